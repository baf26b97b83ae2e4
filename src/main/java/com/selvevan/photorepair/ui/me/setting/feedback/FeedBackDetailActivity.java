/*
 * Shows one feedback entry and its reply, chosen by a business id passed in the launch intent.
 * start puts the id into the intent, and initView reads it back and calls loadFeedback. A
 * successful UserApi.getFeedbackDetail response is written into the four bound text views through
 * showFeedbackInfo and fillViews; a failure only shows a toast.
 */
package com.selvevan.photorepair.ui.me.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bainuo.doctor.common.base.BaseActivity;
import com.blankj.utilcode.util.TimeUtils;
import com.selvevan.photorepair.R;
import com.briletec.model.FeedbackInfo;

import app.net.api.UserApi;

import app.net.base.core.http.ResponseCallback;

public class FeedBackDetailActivity extends BaseActivity {

  @BindView(R.id.feedback_tv_start_time) public TextView mTvStartTime;
  @BindView(R.id.feedback_detail_tv_question) public TextView mTvQuestion;
  @BindView(R.id.feedback_tv_reply_time) public TextView mTvReplyTime;
  @BindView(R.id.feedback_detail_tv_answer) public TextView mTvAnswer;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_feedback_detail);
    ButterKnife.bind(this);
  }

  private UserApi api;
  /**
   * Read from the intent in initView; it is null if the launcher left out the extra, and it is
   * passed to the API unchanged.
   */
  private String bizId;
  /**
   * Key used by both start and initView; they must match for the id to round-trip.
   */
  private static final String EXTRA_BIZID = "BIZID";

  public static void start(Context context, String bizId) {
    Intent intent = new Intent(context, FeedBackDetailActivity.class);
    intent.putExtra(EXTRA_BIZID, bizId);
    // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context such as the
    // application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override public void initView() {
    setToolbarTitle("意见反馈");
    bizId = getIntent().getStringExtra(EXTRA_BIZID);
    api = new UserApi();
    loadFeedback();
  }

  private void loadFeedback() {
    api.getFeedbackDetail(bizId, new ResponseCallback<FeedbackInfo>() {
      @Override public void onFailure(int code, String response, String message) {
        showToast(message);
      }

      @Override public void onSuccess(FeedbackInfo result, String msg, String code) {
        showFeedbackInfo(FeedBackDetailActivity.this, result);
      }
    });
  }

  private void fillViews(FeedbackInfo feedbackInfo) {
    // Both timestamps are epoch milliseconds formatted by TimeUtils.millis2String with its default
    // pattern; the reply line uses updateAt and the question line uses createAt.
    mTvReplyTime.setText("回复内容 " + TimeUtils.millis2String(feedbackInfo.getUpdateAt()));
    mTvStartTime.setText("反馈内容 " + TimeUtils.millis2String(feedbackInfo.getCreateAt()));
    mTvAnswer.setText(feedbackInfo.getReply());
    mTvQuestion.setText(feedbackInfo.getContent());
  }

  /**
   * Takes the activity explicitly so the anonymous callback can reach the private fillViews.
   */
  private static void showFeedbackInfo(FeedBackDetailActivity activity, FeedbackInfo result) {
    activity.fillViews(result);
  }
}

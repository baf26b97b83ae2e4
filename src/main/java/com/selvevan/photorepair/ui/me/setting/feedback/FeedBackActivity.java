/*
 * Collects free-text feedback plus an optional contact string and sends both through
 * UserApi.createFeedback. Tapping the commit button runs onViewClicked, which checks the content,
 * records a tracking event and passes both strings to submitFeedback. Its callback hides the
 * loading indicator, then either shows the server message or closes the screen on success.
 */
package com.selvevan.photorepair.ui.me.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.widget.CountEditText;
import com.selvevan.photorepair.R;

import app.net.api.UserApi;

import app.net.base.core.http.ResponseCallback;
import app.photo.main.util.Constants;

public class FeedBackActivity extends BaseActivity {
	@BindView(R.id.feedback_ed_content)
	public CountEditText mEdContent;
	@BindView(R.id.feedback_ed_contact)
	public EditText mEdConTact;
	@BindView(R.id.common_bottom_tv_commit)
	public TextView mTvCommit;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_feed_back);
		ButterKnife.bind(this);
	}
	
	/**
	 * Created in initView, so a submit only works after initView has run.
	 */
	private UserApi api;
	public static void start(Context context){
		context.startActivity(new Intent(context,FeedBackActivity.class));
	}
	@Override public void initView() {
		setToolbarTitle("在线反馈");
		api=new UserApi();
		// Caps the content field at 100 characters through CountEditText.
		mEdContent.setTextLimit(100);
		mTvCommit.setText("提交");
	}

	@OnClick(R.id.common_bottom_tv_commit)
	public void onViewClicked() {
		String content=mEdContent.getText().toString();
		// Trimming rejects whitespace-only input: "   " becomes "", so the prompt toast shows and
		// no tracking or network call happens.
		if(TextUtils.isEmpty(content.trim())){
			showToast("请输入反馈意见");
			return;
		}
		trackEvent(Constants.FEEDBACK_COMMIT);
		// Contact is sent as typed, even when empty; only the content is required.
		submitFeedback(content,mEdConTact.getText().toString());
	}
	
	private void submitFeedback(String content,String contact) {
		showLoading();
		api.createFeedback(content, contact, new ResponseCallback<String>() {
			
			@Override
			public void onFailure(int code, String response, String message) {
				hideLoading();
				showToast(message);
			}
			
			@Override
			public void onSuccess(String result, String msg, String code) {
				hideLoading();
		    showToast("提交成功");
				// The screen closes only on success; on failure it stays open with the typed text
				// so the user can retry.
				finish();
			}
		});
	}
}

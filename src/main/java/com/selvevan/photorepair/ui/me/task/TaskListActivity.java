/*
 * Task center screen: loads tasks from OldPhotoApi.getTaskList into a list shared with TaskAdapter
 * and reacts to a tapped task according to its type string. Share types open WeChat or QQ sharing
 * when a share payload is present. The video type shows a rewarded video, and the rating type
 * opens the store page for this package. Every other type is then reported through addTaskFinish,
 * and its success triggers a fresh load so the finished state appears.
 */
package com.selvevan.photorepair.ui.me.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bainuo.doctor.common.base.BaseActivity;
import com.selvevan.photorepair.R;
import com.briletec.model.TaskInfo;
import com.briletec.model.TaskStateEnum;

import app.net.api.OldPhotoApi;

import app.common.core.base.listener.OnItemClickListener;
import app.net.base.core.http.ResponseCallback;
import app.photo.main.util.RewardVideoHelper;
import app.photo.main.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends BaseActivity {
	@BindView(R.id.recyclerview)
	public RecyclerView mRecyclerview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_task);
	}
	
	private OldPhotoApi api;
	private TaskAdapter taskAdapter;
	/**
	 * The same list instance is handed to TaskAdapter, so loadTasks refills it in place instead of
	 * replacing it.
	 */
	private List<TaskInfo> tasks=new ArrayList<>();
	
	public static void start(Context context){
		context.startActivity(new Intent(context,TaskListActivity.class));
	}
	
	@Override public void initView() {
		api=new OldPhotoApi();
		setToolbarTitle("任务中心");
		rewardVideoHelper=new RewardVideoHelper(this);
		mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
		taskAdapter=new TaskAdapter(tasks);
		mRecyclerview.setAdapter(taskAdapter);
		// The loading indicator is hidden by both loadTasks callbacks.
		showLoading();
		loadTasks();
		taskAdapter.setItemClickListener(new OnItemClickListener<TaskInfo>() {
			@Override
			public void onItemClick(View view, TaskInfo info, int pos) {
				try {
					// Types are compared against enum constant names, so the server's type must
					// match a name exactly. An unknown or null type gets no action but still
					// reaches finishTask below.
					if (TaskStateEnum.SHARE_FRIENDS.name().equals(info.getType()) || TaskStateEnum.SHARE_WECHAT_GROUP.name().equals(info.getType())) {
						if (info.getShareDTO() != null) {
							// The flag is true for SHARE_FRIENDS and SHARE_WECHAT_GROUP and false
							// for SHARE_FRIENDS_CIRCLE.
							ShareUtils.shareWechat(info.getShareDTO(), true);
						}
					} else if (TaskStateEnum.WATCH_VIDEO.name().equals(info.getType())) {
						rewardVideoHelper.show();
					} else if (TaskStateEnum.SHARE_FRIENDS_CIRCLE.name().equals(info.getType())) {
						if (info.getShareDTO() != null) {
							ShareUtils.shareWechat(info.getShareDTO(), false);
						}
					} else if (TaskStateEnum.SHARE_QQ_FRIENDS_CIRCLE.name().equals(info.getType())) {
						if (info.getShareDTO() != null) {
							ShareUtils.shareQq(TaskListActivity.this, info.getShareDTO());
						}
					}else if (TaskStateEnum.FIVE_STAR.name().equals(info.getType())) {
						Uri uri = Uri.parse("market://details?id=" + getPackageName());
						Intent intent = new Intent(Intent.ACTION_VIEW,uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
					// Only the video task skips this report; each other type is reported right
					// after its share or store intent has been launched.
					if(!TaskStateEnum.WATCH_VIDEO.name().equals(info.getType())){
						finishTask(info.getId());
					}
					
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	
	private void loadTasks() {
		api.getTaskList(new ResponseCallback<List<TaskInfo>>() {
			@Override
			public void onFailure(int code, String response, String message) {
				hideLoading();
			}
			
			@Override
			public void onSuccess(List<TaskInfo> result, String msg, String code) {
				hideLoading();
				// Clearing and refilling keeps the adapter's reference valid; result must be
				// non-null for addAll.
				tasks.clear();
				tasks.addAll(result);
				taskAdapter.notifyDataSetChanged();
			}
		});
		
	}

	private void finishTask(String id) {
			api.addTaskFinish(id, new ResponseCallback<String>() {
			
			
			@Override
			public void onFailure(int code, String response, String message) {
			
			}
			
			@Override
			public void onSuccess(String result, String msg, String code) {
				// Skips the reload once the activity is finishing, so no request or list update
				// runs against a closing screen.
				if(isFinishing()){
					return;
				}
				reloadTasks();
			}
		});
	}
	
	/**
	 * Repeats the full list load, which also replaces rows whose finish status changed.
	 */
	private void reloadTasks(){
		loadTasks();
	}
	
	//激励视频
	private RewardVideoHelper rewardVideoHelper;
}

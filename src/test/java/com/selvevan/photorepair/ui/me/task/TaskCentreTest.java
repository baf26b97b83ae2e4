/*
 * Logs an account in on the stub server, opens the task list and waits for its four tasks before
 * working on single rows. The share task in row 0 turns to a finished label and credits 10 coins
 * to the server-side account. The video task in row 2 writes one log entry under the reward-video
 * tag, shows no toast, keeps its reward label and leaves the balance unchanged. open must come
 * before row, because row needs the adapter that open waited for.
 */
package com.selvevan.photorepair.ui.me.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevan.photorepair.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Account;

/** The task centre against the stub server: the list, a share task finished, the video task. */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {

    /**
     * Lays the list out at a fixed size on every call so that the row at position is bound, then
     * casts its holder; a position outside the laid-out area gives null.
     */
    static TaskAdapter.TaskViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (TaskAdapter.TaskViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private TaskListActivity open(String phone) {
        Stub.login(phone);
        TaskListActivity activity = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        // The screen counts as ready only once all four tasks have arrived from the server.
        Stub.waitFor(() -> activity.mRecyclerview.getAdapter().getItemCount() == 4);
        return activity;
    }

    @Test
    public void shareTaskIsReportedFinishedAndAwardsItsCoins() {
        TaskListActivity activity = open("13900000701");
        RecyclerView list = activity.mRecyclerview;
        // The account is read from the server side, so the coins captured before the click can be
        // compared with what the server credits afterwards.
        Account account = Stub.account("13900000701");
        int coins = account.coins;
        assertEquals("分享给微信好友", row(list, 0).mTvTitle.getText().toString());

        row(list, 0).mTvConfirm.performClick();
        // getText returns a CharSequence, so contentEquals compares it without relying on it being
        // a String.
        Stub.waitFor(() -> "已完成".contentEquals(row(list, 0).mTvConfirm.getText()));
        // The share task credits exactly 10 coins.
        assertEquals(coins + 10, account.coins);
    }

    @Test
    public void watchVideoTaskShowsTheVideoAndFinishesNothingYet() {
        TaskListActivity activity = open("13900000702");
        RecyclerView list = activity.mRecyclerview;
        Account account = Stub.account("13900000702");
        int coins = account.coins;
        assertEquals("观看视频", row(list, 2).mTvTitle.getText().toString());

        Stub.tap(row(list, 2).mTvConfirm);
        // The ad request is seen only through its log tag, and a single entry means the video was
        // asked for exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("TTRewardVideoAd").size());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The reward label stays and the balance is unchanged, so tapping only starts the video
        // and marks nothing done.
        assertEquals("+5金币", row(list, 2).mTvConfirm.getText().toString());
        assertEquals(coins, account.coins);
    }
}

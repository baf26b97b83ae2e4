/*
 * Seeds a stub-server account with eleven incoming records of 10 coins and one outgoing record of
 * 5 coins. It then logs in, opens the coin screen and follows its title bar's right button to the
 * record list. The test waits for a first page of 10 rows, then lays the list out until the last
 * row is bound and the second page brings the count to 12. Finally it checks the top row (the
 * spending) and the row below it for sign, title and colour.
 */
package com.selvevan.photorepair.ui.me.coin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.Stub;
import com.selvevan.photorepair.ui.me.vip.PayListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.adapter.base.BaseRecyclerAdapter;
import backend.Account;
import backend.CoinRoutes;

/** "历史" on the coin screen opens the coin records, listed page by page. */
@RunWith(RobolectricTestRunner.class)
public class CoinRecordListTest {

    /**
     * Measures and lays out the list at a fixed 1080x1920 with EXACTLY specs so that its rows are
     * bound and findViewHolderForAdapterPosition can return holders instead of null.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void historyListsRecordsPageByPageWithSpendingInRed() {
        Account account = Stub.server().account("13900000721");
        // Eleven incoming plus one outgoing make 12 records: a full first page of 10 and a second
        // page of 2.
        for (int i = 0; i < 11; i++) {
            CoinRoutes.record(account, 10, "IN", "任务奖励");
        }
        CoinRoutes.record(account, 5, "OUT", "老照片修复");
        Stub.login("13900000721");
        PayListActivity pay = Robolectric.buildActivity(PayListActivity.class).setup().get();
        // The click only records the intended start, which is read back from the shadow and then
        // used to build the record screen with the same extras.
        pay.getTitleBar().mTvRight.performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(CoinRecordListActivity.class.getName(), next.getComponent().getClassName());

        CoinRecordListActivity records = Robolectric.buildActivity(CoinRecordListActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.base_recyclerview);
        // Only the first page may be loaded here; the count stops at 10 until the last row is
        // bound.
        Stub.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // the last row of page 1 in view asks for page 2
        Stub.waitFor(() -> {
            // Layout is redone on each poll so that rows bound after the adapter changes are laid
            // out too.
            layout(list);
            return list.getAdapter().getItemCount() == 12;
        });

        // The adapter wraps the loader's own holder in BaseRecyclerAdapter.Holder, and its holder
        // field carries tvTitle and tvCoin.
        CoinRecordLoader.CoinRecordViewHolder out = (CoinRecordLoader.CoinRecordViewHolder)
                ((BaseRecyclerAdapter.Holder) list.findViewHolderForAdapterPosition(0)).holder;
        // Position 0 holds the outgoing record added last, so the list shows the latest record
        // first.
        assertEquals("老照片修复", out.tvTitle.getText().toString());
        assertEquals("-5", out.tvCoin.getText().toString());
        assertEquals(records.getResources().getColor(R.color.common_bg_brght_red), out.tvCoin.getCurrentTextColor());
        CoinRecordLoader.CoinRecordViewHolder in = (CoinRecordLoader.CoinRecordViewHolder)
                ((BaseRecyclerAdapter.Holder) list.findViewHolderForAdapterPosition(1)).holder;
        assertEquals("+10", in.tvCoin.getText().toString());
    }
}

package com.selvevan.photorepair.widget;

import static com.selvevan.photorepair.Stub.pick;
import static com.selvevan.photorepair.Stub.png;
import static com.selvevan.photorepair.Stub.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.Stub;
import com.selvevan.photorepair.widget.dialog.CommonAlertDialog;
import com.selvevan.photorepair.widget.dialog.CommonConfirmDialog;
import com.selvevan.photorepair.widget.dialog.RepairPayDialog;
import com.selvevan.photorepair.widget.dialog.SelectFileDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dialog.AlertDialogBuilder;

/** The widgets and dialogs the app ships, used as a caller would use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** A screen holding an ImagePickerView and handing it its activity results. */
    public static class Host extends AppCompatActivity {
        ImagePickerView picker;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Applies the app theme before super.onCreate, since a theme set after the activity
            // has started inflating does not take effect for it or the picker.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            picker = new ImagePickerView(this);
            setContentView(picker);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Without this forwarding, a result delivered to the host would never reach the
            // picker.
            picker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Shows the dialog and lets its window attach, so its buttons take taps. */
    private static void show(Dialog dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(RecyclerView grid, int position, int id) {
        // A RecyclerView creates no view holders until it is measured and laid out. An exact
        // 1080-pixel width and up to 1920 pixels of height give it room to bind its first cells.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // A position that is not laid out has no holder, and this line would then throw a
        // NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void imagePickerViewAddsAnAlbumPictureAndUploadsIt() throws Exception {
        Stub.login("13900000731");
        Host host = host();
        RecyclerView grid = host.findViewById(R.id.imagepick_recycler);
        // In an empty picker, cell 0 is the add view. Tapping it opens the file source dialog,
        // where the dsfv_xiangche option is tapped next.
        tap(cell(grid, 0, R.id.imagepick_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dsfv_xiangche));

        // The 40 by 30 PNG from Stub.png is handed to the host through Stub.pick, and
        // Host.onActivityResult passes it on to the picker.
        pick(host, png(40, 30));

        assertEquals(1, host.picker.getImages().size());
        // One picture plus the add cell makes two items in the grid.
        assertEquals(2, grid.getAdapter().getItemCount());
        Stub.waitFor(() -> !host.picker.hasPendingUpload() && host.picker.getImages().get(0).getUrl() != null);
        assertNotNull(Stub.server().file(host.picker.getImages().get(0).getUrl()));
        host.picker.release();
    }

    @Test
    public void selectFileDialogChoicesReachItsCallback() {
        Host host = host();
        List<Integer> choices = new ArrayList<>();
        SelectFileDialog dialog = SelectFileDialog.newInstance(SelectFileDialog.TYPE_CAMERA);
        dialog.setCallback((code, data) -> choices.add(code));
        // A DialogFragment only creates its dialog when the fragment transaction runs, so the
        // looper is idled before getDialog is read.
        dialog.show(host.getSupportFragmentManager(), "file");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = dialog.getDialog();
        tap(shown.findViewById(R.id.dsfv_paizhao));
        tap(shown.findViewById(R.id.dsfv_xiangche));
        tap(shown.findViewById(R.id.dsfv_wenjian));
        tap(shown.findViewById(R.id.dsfv_quxiao));
        // Each of the four option views reports its own code, 1 to 4 in the order tapped, and the
        // dialog ends up closed.
        assertEquals(List.of(1, 2, 3, 4), choices);
        assertFalse(shown.isShowing());
    }

    @Test
    public void commonAlertDialogShowsItsTextAndAnswersItsButton() {
        Host host = host();
        List<Integer> answers = new ArrayList<>();
        CommonAlertDialog dialog = new CommonAlertDialog(host);
        dialog.setTitle("提示");
        dialog.setMessage("金币不足");
        dialog.setButton("知道了", (d, which) -> answers.add(which));
        show(dialog);
        assertEquals("提示", dialog.mTvtitle.getText().toString());
        assertEquals("金币不足", dialog.mTvMessage.getText().toString());
        assertEquals("知道了", dialog.mBtn.getText().toString());
        tap(dialog.mBtn);
        // The single button reports itself as BUTTON_POSITIVE, and tapping it also dismisses the
        // dialog.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commonConfirmDialogAnswersEachButton() {
        Host host = host();
        List<Integer> answers = new ArrayList<>();
        CommonConfirmDialog dialog = new CommonConfirmDialog(host);
        dialog.setTitle("退出登录");
        dialog.setMessage("确定退出吗？");
        dialog.setPositiveButton("退出", (d, which) -> answers.add(which));
        dialog.setNegativeButton("取消", (d, which) -> answers.add(which));
        show(dialog);
        assertEquals("退出登录", dialog.mTvtitle.getText().toString());
        assertEquals("确定退出吗？", dialog.mTvMessage.getText().toString());
        // The negative button is tapped first and the dialog shown again, because a tap closes it.
        // The answers list then shows both callbacks fired, in that order.
        tap(dialog.mBtnNegative);
        assertFalse(dialog.isShowing());
        show(dialog);
        tap(dialog.mBtnPositive);
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), answers);
    }

    @Test
    public void repairPayDialogListsItsRowsAndCloses() {
        Host host = host();
        RepairPayDialog dialog = new RepairPayDialog(host);
        show(dialog);
        assertEquals(10, dialog.mRecyClerview.getAdapter().getItemCount());
        tap(dialog.findViewById(R.id.dialog_tv_clean));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alertDialogBuilderWithOneAndWithTwoButtons() {
        Host host = host();
        List<String> clicks = new ArrayList<>();
        AlertDialogBuilder one = new AlertDialogBuilder(host).create().setTitle("提示").setMessageText("已保存")
                .setPositiveButtonListener("好的", v -> clicks.add("ok"));
        one.show();
        // The builder shows a dialog of its own, so that dialog is read from ShadowDialog to reach
        // its views.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.btn_pos).getVisibility());
        // With only a positive button set, btn_neg and img_line are hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.btn_neg).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.img_line).getVisibility());
        tap(shown.findViewById(R.id.btn_pos));
        assertFalse(one.isShowing());

        AlertDialogBuilder two = new AlertDialogBuilder(host).create().setTitle("提示").setMessageText("删除记录？")
                .setPositiveButtonListener("删除", v -> clicks.add("ok"))
                .setNegativeButtonListener("取消", v -> clicks.add("cancel"));
        two.show();
        shown = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.btn_neg).getVisibility());
        // Adding a negative button makes both btn_neg and img_line visible.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.img_line).getVisibility());
        tap(shown.findViewById(R.id.btn_neg));
        assertFalse(two.isShowing());
        // Each dialog's tapped button fires exactly once, so clicks holds ok from the first dialog
        // followed by cancel from the second.
        assertEquals(List.of("ok", "cancel"), clicks);
    }
}

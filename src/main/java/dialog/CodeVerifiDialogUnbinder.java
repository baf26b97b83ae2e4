/*
 * ButterKnife binder for CodeVerifiDialog. The constructor finds five views by id in source and
 * stores them in the target's fields, and unbind() clears those fields. No click listeners are
 * attached here.
 */
package dialog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.widget.dialog.CodeVerifiDialog;

import butterknife.internal.Finder;

public class CodeVerifiDialogUnbinder<T extends CodeVerifiDialog> implements Unbinder {
  public T target;

  public CodeVerifiDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.code_verifi_img_icon, "field 'mImgIcon'", ImageView.class);
    target.mEtResult = finder.findRequiredViewAsType(source, R.id.code_verifi_et_result, "field 'mEtResult'", EditText.class);
    target.mBtnConfirm = finder.findRequiredViewAsType(source, R.id.btn_pos, "field 'mBtnConfirm'", Button.class);
    target.lLayout_bg = finder.findRequiredViewAsType(source, R.id.lLayout_bg, "field 'lLayout_bg'", LinearLayout.class);
    target.mBtnCancel = finder.findRequiredViewAsType(source, R.id.btn_neg, "field 'mBtnCancel'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mEtResult = null;
    target.mBtnConfirm = null;
    target.lLayout_bg = null;
    target.mBtnCancel = null;

    this.target = null;
  }
}

package app.binding.me;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.EditNameActivity;

/**
 * Binds the name field of the edit-name screen; it has no click bindings.
 */
public class EditNameActivityBinding<T extends EditNameActivity> implements Unbinder {
  public T target;

  public EditNameActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEdName = finder.findRequiredViewAsType(source, R.id.edit_tv_name, "field 'mEdName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdName = null;

    this.target = null;
  }
}

package module.common.base.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bainuo.doctor.common.widget.TitleBar;
import com.selvevan.photorepair.R;

import app.common.utils.ToastUtils;

/**
 * Base of the tab fragments: onCreateContentView gives the view, it is bound with ButterKnife,
 * then initView runs.
 */
public class BaseFragment extends Fragment {
    public View rootView;
    private TitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = onCreateContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    public View inflateLayout(ViewGroup container, int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, container, false);
    }

    public void initView() {
    }

    /**
     * The title bar inside the fragment's own layout (no back button in a tab).
     */
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            titleBar = new TitleBar(rootView.findViewById(R.id.common_title_bar), null, null);
        }
        return titleBar;
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Marks a user action; there is no analytics service, so nothing is sent.
     */
    public void onEvent(String eventId) {
    }
}

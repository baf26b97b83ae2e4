/*
 * Checks for a newer app version: checkUpdate asks UserApi for the app config, stores it through
 * AppConfigProvider, then compares its version with the installed version name. A newer version
 * opens an update dialog whose button opens the download link. Otherwise, including a null config,
 * a toast says the app is current, and a failed request toasts its message.
 */
package app.shared.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.briletec.model.AppConfigInfo;
import com.selvevan.photorepair.widget.dialog.VersionUpdateDialog;

import app.common.utils.ToastUtils;
import app.net.api.UserApi;
import app.net.base.core.http.ResponseCallback;
import app.net.client.remote.data.AppConfigProvider;

/**
 * 版本更新: loads the app config and, when its version is newer than the installed one, offers
 * the download in a VersionUpdateDialog; otherwise says the app is up to date.
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        new UserApi().getAppConfig(new ResponseCallback<AppConfigInfo>() {
            @Override
            public void onSuccess(AppConfigInfo config, String msg, String code) {
                // The config is stored before the check, even when it is null.
                AppConfigProvider.getInstance().saveConfig(config);
                // Example: server 1.2.10 against installed 1.2.9 compares 10 with 9 and gives 1,
                // so the dialog opens; equal versions give 0 and the toast.
                if (config == null || compareVersion(config.getVersion(), AppUtils.getAppVersionName()) <= 0) {
                    ToastUtils.show("已是最新版本");
                    return;
                }
                showUpdateDialog(config);
            }

            @Override
            public void onFailure(int code, String what, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void showUpdateDialog(final AppConfigInfo config) {
        VersionUpdateDialog dialog = new VersionUpdateDialog(context);
        dialog.setTitle("发现新版本 v" + config.getVersion());
        dialog.setMessage(config.getVersionDesc());
        dialog.setCloseVisible(true);
        dialog.setButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getDownloadUrl()));
                // Needed because the context may not be an activity, and an activity started from
                // other contexts must start a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Compares dotted versions part by number ("1.10" > "1.9"); a missing or non-numeric part
     * counts as 0.
     */
    public static int compareVersion(String a, String b) {
        // String.valueOf turns null into the text "null", whose single part is not a number and so
        // counts as 0.
        String[] pa = String.valueOf(a).split("\\.");
        String[] pb = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Returns the difference of the first unequal parts, so only its sign matters; 2
            // against 2.0.0 pads the shorter side with zeros and gives 0.
            int diff = part(pa, i) - part(pb, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

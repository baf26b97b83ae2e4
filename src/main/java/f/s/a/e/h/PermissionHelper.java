/*
 * Runs StartActivity.initUtils only while storage write access is held. initSdk either runs it at
 * once or asks for the permission. The activity must pass its permission result to
 * onPermissionResult, which runs initUtils on a grant. If the user refuses and chose not to be
 * asked again, it shows the storage rationale.
 */
package f.s.a.e.h;

import androidx.core.app.ActivityCompat;

import com.selvevan.photorepair.ui.start.StartActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * StartActivity's permission dispatcher (what PermissionsDispatcher generates for its
 * @NeedsPermission / @OnNeverAskAgain methods): initUtils runs once storage access is granted.
 */
public final class PermissionHelper {
    private static final int REQUEST_INITUTILS = 0;
    private static final String[] PERMISSION_INITUTILS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private PermissionHelper() {
    }

    public static void initSdk(StartActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITUTILS)) {
            target.initUtils();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITUTILS, REQUEST_INITUTILS);
        }
    }

    public static void onPermissionResult(StartActivity target, int requestCode, int[] grantResults) {
        // Results with any other request code are ignored, so other requests made by the activity
        // pass through untouched.
        if (requestCode == REQUEST_INITUTILS) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.initUtils();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITUTILS)) {
                target.showStorageRationale();
            }
        }
    }
}

package core.app.repair.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * Checks the storage and camera permissions before images are picked, and asks for them when
 * some are missing.
 */
public class PermissionUtils {
    public static final int REQUEST_CODE = 0x3103;

    /**
     * Returns true when all the permissions are granted. Otherwise asks the user for the missing
     * ones (only when context is an Activity) and returns false.
     */
    public static boolean checkPermission(Context context) {
        String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String[] wanted = {storage, Manifest.permission.CAMERA};
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, wanted)) {
            return true;
        }
        // Already granted ones are granted again without asking, so only the missing are shown.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, wanted, REQUEST_CODE);
        }
        return false;
    }
}

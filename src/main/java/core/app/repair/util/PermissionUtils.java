package core.app.repair.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * 选图前检查存储和相机权限，缺少时申请
 */
public class PermissionUtils {
    public static final int REQUEST_CODE = 0x3103;

    /**
     * 权限齐全返回 true；否则向用户申请缺少的权限并返回 false
     */
    public static boolean checkPermission(Context context) {
        String storage = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.WRITE_EXTERNAL_STORAGE;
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

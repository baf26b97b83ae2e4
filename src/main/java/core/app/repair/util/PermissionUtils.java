package core.app.repair.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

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
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{storage, Manifest.permission.CAMERA}) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return false;
    }
}

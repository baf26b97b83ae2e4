/*
 * Finds the activity that the package manager resolves as this package's launch intent and builds
 * it in Robolectric. The test waits until AppConfigProvider holds a config, then checks that the
 * screen is StartActivity with a dialog showing. It then writes a PNG that combines both windows:
 * save draws the activity's decor view, darkens it, and draws the dialog's decor view centred on
 * top.
 */
package com.selvevan.photorepair.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selvevan.photorepair.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.net.client.remote.data.AppConfigProvider;

/**
 * Starts the app as a phone's launcher does (ACTION_MAIN / CATEGORY_LAUNCHER resolved through the
 * manifest) against the server of -Dphotorepair.baseUrl (else the in-JVM stand-in), waits for the
 * app config from it, and saves the screen it shows, with the consent dialog, to
 * target/launch-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreenshotTest {

    @Test
    public void launcherStartShowsConsentDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names its component only by class name, so the class is loaded by
        // reflection and narrowed to Activity. If no launcher activity resolved,
        // getLaunchIntentForPackage would give null and this line would throw.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // decor view is laid out and has a size to draw.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // The capture waits for the config to arrive, so the saved screen is the one shown after
        // the config answer and not before it.
        Stub.waitFor(() -> AppConfigProvider.getInstance().getConfig() != null);
        assertEquals(StartActivity.class, activity.getClass());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        File png = new File("target/launch-screen.png");
        save(activity.getWindow().getDecorView(), consent.getWindow().getDecorView(), png);
        assertTrue(png.length() > 0);
        System.out.println("launch screen saved to " + png.getAbsolutePath());
    }

    /** The activity's window, dimmed, with the dialog's window centred on it. */
    private static void save(View screen, View dialog, File out) throws IOException {
        // The bitmap takes the activity window's laid-out size. With the xhdpi qualifier (density
        // 2), a 360dp by 640dp screen is about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Alpha 0x99 is 153 of 255, about 60%, so black painted over the drawn screen darkens it
        // behind the dialog.
        canvas.drawColor(0x99000000);
        // Moves the origin so the dialog lands centred. For example, a 720-pixel screen and a
        // 600-pixel dialog give an x offset of (720 - 600) / 2 = 60.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // Creates target/ when it is missing, since FileOutputStream cannot create parent folders
        // and would throw.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}

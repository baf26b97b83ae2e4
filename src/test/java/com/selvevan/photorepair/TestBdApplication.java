package com.selvevan.photorepair;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import app.net.base.core.http.HttpManager;

/**
 * The app under Robolectric: native code stays unloaded and every request goes to the backend
 * stand-in started in this JVM (see Stub), unless -Dphotorepair.baseUrl names another server.
 */
public class TestBdApplication extends BdApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        resetEventBus();
        if (System.getProperty("photorepair.baseUrl") == null || Boolean.getBoolean("photorepair.baseUrl.inJvm")) {
            // one server per Robolectric sandbox: the property follows the sandbox's own
            System.setProperty("photorepair.baseUrl", Stub.server().baseUrl());
            System.setProperty("photorepair.baseUrl.inJvm", "true");
        }
        super.onCreate();
        // Fresco's native memory chunks can't load under Robolectric: its Java-heap buffers serve here
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }

    /**
     * Robolectric ends each test here. Requests still on their way answer now, in their own test,
     * and not on the main looper of the next one.
     */
    @Override
    public void onTerminate() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) field(HttpManager.instance().client(), "executor");
        do {
            Stub.waitFor(() -> executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty());
        super.onTerminate();
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new bus for each test: screens an earlier test left open hear none of this test's events. */
    private static void resetEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.selvevan.photorepair;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: native code stays unloaded and every request goes to the backend
 * stand-in started in this JVM (see Stub), unless -Dphotorepair.baseUrl names another server.
 */
public class TestBdApplication extends BdApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        if (System.getProperty("photorepair.baseUrl") == null || Boolean.getBoolean("photorepair.baseUrl.inJvm")) {
            // one server per Robolectric sandbox: the property follows the sandbox's own
            System.setProperty("photorepair.baseUrl", Stub.server().baseUrl());
            System.setProperty("photorepair.baseUrl.inJvm", "true");
        }
        super.onCreate();
        // Fresco's native memory chunks can't load under Robolectric: its Java-heap buffers serve here
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}

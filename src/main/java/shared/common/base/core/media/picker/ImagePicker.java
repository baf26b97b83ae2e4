/*
 * A pick runs in two steps: Selector.show or openCamera starts another activity, and
 * onActivityResult turns what comes back into ImageInfo entries through addImage. A lone image is
 * then sent to uCrop first, with the crop result coming back through onActivityResult as well.
 * Every other list goes straight to handOn. handOn reports the list and may start one upload per
 * image, whose callbacks report progress and the final URL. cameraUri and cropping carry state
 * from a request to its result, so each pick should finish before the next one starts.
 */
package shared.common.base.core.media.picker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import app.net.base.core.http.OssUploader;
import core.common.ui.base.media.picker.model.ImageInfo;
import module.common.base.core.media.picker.provider.ProviderConfig;
import shared.common.base.core.media.picker.upload.BaseUploader;
import shared.common.base.core.media.picker.upload.UploadTask;
import shared.common.base.core.media.picker.upload.Uploader;
import shared.photo.app.util.PhotoFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image picker. It takes images from the album or camera, reads their path and size, crops a
 * single image when cropping is on, and hands them to the listener, also uploading them through
 * OssUploader when autoUpload is set. The host must pass its onActivityResult on to
 * {@link #onActivityResult}.
 */
public class ImagePicker {
    /**
     * These codes must reach onActivityResult unchanged; any other code except UCrop.REQUEST_CROP
     * is ignored there.
     */
    public static final int REQUEST_ALBUM = 0x3101;
    public static final int REQUEST_CAMERA = 0x3102;

    public final Selector selector = new Selector();
    /**
     * Allows picking several images (only when the max count is above 1).
     */
    public boolean multiple = true;
    /**
     * Uploads the images as soon as they are picked (and cropped), when there is an OssUploader.
     */
    public boolean autoUpload = true;

    private final Activity activity;
    private final OssUploader ossUploader;
    private Listener listener;
    private ProviderConfig providerConfig;
    /**
     * Set by openCamera and read when REQUEST_CAMERA returns; null means the camera was given no
     * file to write to.
     */
    private Uri cameraUri;
    /**
     * The single image waiting for its crop result; it is set before uCrop starts and cleared as
     * soon as the crop result arrives.
     */
    private ImageInfo cropping;

    public ImagePicker(Activity activity, OssUploader ossUploader) {
        this.activity = activity;
        this.ossUploader = ossUploader;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setProviderConfig(ProviderConfig providerConfig) {
        this.providerConfig = providerConfig;
    }

    public class Selector {
        /**
         * Caps how many album items are read from ClipData; the camera gives only one.
         */
        private int maxCount = 9;
        private boolean cropEnabled;

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setCropEnabled(boolean cropEnabled) {
            this.cropEnabled = cropEnabled;
        }

        /**
         * 打开相册
         */
        public void show() {
            Intent intent;
            // GET_CONTENT with ALLOW_MULTIPLE may return several items in ClipData, while PICK on
            // the media store returns one URI in data; maxCount 1 takes the single path even when
            // multiple is true.
            if (multiple && maxCount > 1) {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            } else {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        }

        /**
         * Opens the camera. The photo is written to a cache file handed on through the FileProvider
         * of the provider config, or without one to a new entry inserted into the media store.
         */
        public void openCamera() {
            // Cleared first so that a failed lookup below leaves null rather than the previous
            // capture's URI.
            cameraUri = null;
            try {
                if (providerConfig != null) {
                    // getUriForFile throws when the authority has no matching provider or the file
                    // lies outside its paths; the catch then leaves cameraUri null.
                    cameraUri = FileProvider.getUriForFile(activity, providerConfig.authority, newCacheFile(".jpg"));
                } else {
                    cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without an entry the camera returns only a thumbnail (a Bitmap in data).
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<ImageInfo> images = new ArrayList<>();
        if (requestCode == REQUEST_ALBUM && data != null) {
            if (data.getClipData() != null) {
                // Stops at maxCount, so picking 12 items with the default of 9 keeps the first 9;
                // items that addImage cannot read are skipped, not replaced.
                for (int i = 0; i < data.getClipData().getItemCount() && i < selector.maxCount; i++) {
                    addImage(images, data.getClipData().getItemAt(i).getUri());
                }
            } else {
                addImage(images, data.getData());
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (cameraUri != null) {
                addImage(images, cameraUri);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = newCacheFile(".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    addImage(images, Uri.fromFile(file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && cropping != null) {
            // Cleared before the output check, so a crop with no output is dropped and does not
            // affect the next result.
            ImageInfo info = cropping;
            cropping = null;
            if (data == null || UCrop.getOutput(data) == null) {
                return;
            }
            // The output is the file URI passed to uCrop as the destination, so getPath gives a
            // local path, and ImageInfo.getPath prefers it over srcPath from now on.
            info.setCropPath(UCrop.getOutput(data).getPath());
            images.add(info);
            handOn(images);
            return;
        } else {
            return;
        }
        // Either nothing came back or no URI could be read, and the listener gets success false
        // with an empty list.
        if (images.isEmpty()) {
            if (listener != null) listener.onImagesSelected(false, images);
            return;
        }
        // Only a lone image is cropped, so two or more images skip cropping even when it is on.
        // Handing on waits for the crop result.
        if (selector.cropEnabled && images.size() == 1) {
            cropping = images.get(0);
            Uri destination = Uri.fromFile(newCacheFile(".jpg"));
            UCrop.of(Uri.fromFile(new File(cropping.getSrcPath())), destination).start(activity);
            return;
        }
        handOn(images);
    }

    private void handOn(List<ImageInfo> images) {
        if (listener != null) listener.onImagesSelected(true, images);
        // With autoUpload off or without an OssUploader, the images are only reported.
        if (autoUpload && ossUploader != null) {
            for (ImageInfo info : images) {
                upload(info);
            }
        }
    }

    private void upload(final ImageInfo info) {
        if (listener != null) listener.onImageStateChanged(true, info);
        Uploader uploader = new Uploader(ossUploader);
        uploader.setUploadListener(new BaseUploader.Listener() {
            @Override
            public void onUploadUpdated(UploadTask task) {
                // Progress is keyed by the ImageInfo id, a nanoTime string set at construction, so
                // the listener can match it to its item.
                if (listener != null) listener.onUploadProgress(info.getId(), task.getProgress());
            }

            @Override
            public void onUploadStarted(UploadTask task) {
            }

            @Override
            public void onUploadSuccess(UploadTask task) {
                // The URL is set before the listener hears of success, so item.getUrl() is ready
                // in that callback.
                info.setUrl(task.getUrl());
                // Only the crop file made here is deleted; the original in the album is left
                // alone.
                if (info.isDeleteOnUploaded() && info.getCropPath() != null) {
                    new File(info.getCropPath()).delete();
                }
                if (listener != null) listener.onImageUploaded(true, info);
            }

            @Override
            public void onUploadFailed(UploadTask task) {
                if (listener != null) listener.onImageUploaded(false, info);
            }
        });
        UploadTask task = new UploadTask();
        // getPath prefers the crop file, so a cropped image is uploaded in its cropped form.
        task.setUploadPath(info.getPath());
        uploader.upload(task);
    }

    /**
     * Reads the image's local path, width and height. A content URI with no readable path is
     * first copied to the cache directory.
     */
    private void addImage(List<ImageInfo> images, Uri uri) {
        if (uri == null) {
            return;
        }
        String path = null;
        // A file URI already holds the path; content URIs, including FileProvider and media-store
        // ones, take the query below.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            // The DATA column gives a file path for media-store URIs; other providers may return
            // no row or null, or throw, and each of these falls through to copying.
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (Exception e) {
                path = null;
            }
            // Also copies when the path is there but unreadable, so the decode and crop below work
            // on a file this app can open.
            if (path == null || !new File(path).canRead()) {
                File file = newCacheFile(".jpg");
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies in 8 KB chunks until read returns -1; any failure stops here and adds
                    // nothing for this URI.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    path = file.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        File file = new File(path);
        // Guards the file-scheme and DATA-column paths, which have not been checked for existence
        // before this point.
        if (!file.exists()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without loading pixels: a 4000×3000 JPEG gives
        // "4000" and "3000", and an undecodable file leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        ImageInfo info = new ImageInfo();
        info.setSrcPath(path);
        info.setWidth(String.valueOf(options.outWidth));
        info.setHeight(String.valueOf(options.outHeight));
        images.add(info);
    }

    private File newCacheFile(String suffix) {
        // nanoTime keeps names apart between calls, so each capture, copy or crop gets its own
        // file in the directory that getCachePath returns.
        return new File(PhotoFileUtils.getCachePath("picker_" + System.nanoTime() + suffix));
    }

    public interface Listener {
        /**
         * The picked images, cropped first when cropping applies.
         */
        void onImagesSelected(boolean success, List<ImageInfo> images);

        /**
         * 图片开始上传
         */
        void onImageStateChanged(boolean state, ImageInfo item);

        /**
         * The upload has ended. On success, item.getUrl() is the image's address.
         */
        void onImageUploaded(boolean success, ImageInfo item);

        /**
         * id is the ImageInfo id of the image being uploaded, the same item that
         * onImageStateChanged reported.
         */
        void onUploadProgress(String id, int progress);
    }
}

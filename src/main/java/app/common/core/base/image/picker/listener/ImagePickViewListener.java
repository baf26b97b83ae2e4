package app.common.core.base.image.picker.listener;

import java.util.List;

import core.common.ui.base.media.picker.model.ImageInfo;

/**
 * Changes of an image picker grid. onAddClick returns true when it handled the add cell's tap
 * itself, false to let the grid open the album.
 */
public interface ImagePickViewListener {
    void onImagesDeleted(List<ImageInfo> images);

    void onImagesChanged(List<ImageInfo> images);

    void onImagesAdded(List<ImageInfo> images);

    boolean onAddClick();
}

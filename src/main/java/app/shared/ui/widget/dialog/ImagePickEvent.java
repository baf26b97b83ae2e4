package app.shared.ui.widget.dialog;

import java.util.List;

import core.common.ui.base.media.picker.model.ImageInfo;

/**
 * Picked images posted on EventBus; the tag names the receiver they are meant for.
 */
public class ImagePickEvent {
    private final String tag;
    private final List<ImageInfo> images;

    public ImagePickEvent(String tag, List<ImageInfo> images) {
        this.tag = tag;
        this.images = images;
    }

    public String getTag() {
        return tag;
    }

    public List<ImageInfo> getImages() {
        return images;
    }
}

package core.common.ui.base.media.picker.model;

/**
 * A picked picture: its file, its size (width and height as text), and the URL once uploaded.
 */
public class ImageInfo {
    private String id;
    private String srcPath;
    private String cropPath;
    private String url;
    private String width;
    private String height;
    private boolean deleteOnUploaded = true;

    public ImageInfo() {
        id = String.valueOf(System.nanoTime());
    }

    /**
     * The file to upload: the cropped image, or the original when there is no crop.
     */
    public String getPath() {
        return cropPath != null ? cropPath : srcPath;
    }

    public String getId() {
        return id;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isDeleteOnUploaded() {
        return deleteOnUploaded;
    }

    public void setDeleteOnUploaded(boolean deleteOnUploaded) {
        this.deleteOnUploaded = deleteOnUploaded;
    }
}

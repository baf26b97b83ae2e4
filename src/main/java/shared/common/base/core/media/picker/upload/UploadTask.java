package shared.common.base.core.media.picker.upload;

/**
 * One file's upload: its local path, its progress and its address once uploaded.
 */
public class UploadTask {
    private String uploadPath;
    private String url;
    private int progress;

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

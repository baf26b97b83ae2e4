package module.common.base.core.media.picker.provider;

/**
 * The FileProvider authority (declared in the manifest) through which the picker hands the camera
 * the file to write its photo to.
 */
public class ProviderConfig {
    public final String authority;

    public ProviderConfig(String authority) {
        this.authority = authority;
    }
}

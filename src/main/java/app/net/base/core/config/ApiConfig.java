package app.net.base.core.config;

/**
 * 接口配置
 */
public class ApiConfig {
    /**
     * A custom API base URL. When non-empty it replaces the default address from ApiEndpoints.
     * BdApplication sets it at startup from the photorepair.baseUrl system property.
     */
    public static String customBaseUrl;
}

package app.net.client.remote.data;

/**
 * 接口地址与网页地址
 */
public class ApiEndpoints {
    /**
     * Whether the launch screen shows the server environment switcher.
     */
    public static boolean SHOW_SERVER_SWITCHER = false;

    /**
     * The API address of each environment, indexed by the ServerEnvironment values.
     */
    private static final String[] BASE_URLS = {
            "https://api.photorepair.example.com/",
            "https://pre-api.photorepair.example.com/",
            "https://dev-api.photorepair.example.com/",
            "https://test-api.photorepair.example.com/"
    };

    private static String defaultBaseUrl = BASE_URLS[ServerEnvironment.RELEASE];

    /**
     * The OSS upload address; files are posted to it as multipart.
     */
    public static String OSS_HOST = "https://oss.photorepair.example.com/";

    private static final String H5_HOST = "https://h5.photorepair.example.com/";
    /** 关于我们 */
    public static final String ABOUT_URL = H5_HOST + "about.html";
    /** 隐私政策 */
    public static final String PRIVACY_POLICY_URL = H5_HOST + "privacy.html";
    /** 用户协议 */
    public static final String USER_AGREEMENT_URL = H5_HOST + "agreement.html";

    public static String getDefaultBaseUrl() {
        return defaultBaseUrl;
    }

    /**
     * Sets the default API address to the one for ServerEnvironment.current.
     */
    public static void refreshEnvironment() {
        defaultBaseUrl = BASE_URLS[ServerEnvironment.current];
    }
}

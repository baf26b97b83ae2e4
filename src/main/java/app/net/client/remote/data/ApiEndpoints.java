package app.net.client.remote.data;

/**
 * 接口地址与网页地址
 */
public class ApiEndpoints {
    /**
     * 启动页是否显示服务器环境切换
     */
    public static boolean SHOW_SERVER_SWITCHER = false;

    /**
     * 各环境的接口地址，下标为 ServerEnvironment 的值
     */
    private static final String[] BASE_URLS = {
            "https://api.photorepair.example.com/",
            "https://pre-api.photorepair.example.com/",
            "https://dev-api.photorepair.example.com/",
            "https://test-api.photorepair.example.com/"
    };

    private static String defaultBaseUrl = BASE_URLS[ServerEnvironment.RELEASE];

    /**
     * OSS 上传地址（multipart 提交到此地址）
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
     * 按 ServerEnvironment.current 更新默认接口地址
     */
    public static void refreshEnvironment() {
        defaultBaseUrl = BASE_URLS[ServerEnvironment.current];
    }
}

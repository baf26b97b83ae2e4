package app.net.base.core.config;

/**
 * 接口配置
 */
public class ApiConfig {
    /**
     * 自定义接口地址：非空时代替 ApiEndpoints 的默认地址（BdApplication 启动时按运行设置写入）
     */
    public static String customBaseUrl;
}

package app.net.api;

/**
 * 类标示接口
 */
public interface ApiMarker {
}

package app.net.api;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.briletec.model.AppConfigInfo;

import app.net.base.core.config.ApiConfig;
import app.net.base.core.http.HttpManager;
import app.net.base.core.http.ResponseCallback;
import app.net.base.core.http.UploadCallback;
import app.net.base.core.util.LogUtil;
import app.net.base.core.util.SignUtil;
import app.net.client.remote.data.ApiEndpoints;
import app.net.client.remote.data.AppConfigProvider;
import app.net.client.remote.data.UserManager;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class BaseApi {
    /**
     * The custom TreeMap<String, Object> adapter sorts keys, stores each top-level JSON primitive
     * as its string, and keeps objects, arrays and nulls as raw JsonElement. For example
     * {"b":2,"a":{"x":1}} becomes a=JsonObject, b="2". A non-object top level throws.
     */
    public Gson gson = new GsonBuilder()
            .registerTypeAdapter(new TypeToken<TreeMap<String, Object>>() { }.getType(), new JsonDeserializer<TreeMap<String, Object>>() {
                @Override
                public TreeMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    TreeMap<String, Object> map = new TreeMap<>();
                    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                        JsonElement value = entry.getValue();
                        if (value instanceof JsonPrimitive) {
                            map.put(entry.getKey(), value.getAsString());
                        } else {
                            map.put(entry.getKey(), value);
                        }
                    }
                    return map;
                }
            }).create();
    public Type mapType = new TypeToken<TreeMap<String, Object>>() { }.getType();

    /**
     * 对象转json字符串
     */
    public static String toJson(Object obj) {
        // Uses a plain new Gson, so the TreeMap adapter in the gson field does not apply.
        return new Gson().toJson(obj);
    }

    /**
     * json字符串转对象
     */
    public static <T> T fromJson(String json, T t) {
        // Null or the literal "[]" give null without parsing. Only t's runtime class guides
        // parsing, so t must be non-null and generic type arguments are not seen.
        if ((json == null) || (json.equals("[]"))) {
            return null;
        }
        return (T) new Gson().fromJson(json, t.getClass());
    }

    /**
     * 获取请求参数ts的值
     */
    public static long getServerTimeOffset() {
        long current = System.currentTimeMillis();

        AppConfigInfo appConfig = AppConfigProvider.getInstance().getConfig();
        if (appConfig != null) {
            // A nonzero value under ts_time wins, giving the milliseconds since it: now 5000 and
            // stored 3000 return 2000.
            long timeInit = Hawk.get("ts_time", 0L);
            if (timeInit != 0) {
                return current - timeInit;
            }

            // current - (current - TS) reduces to TS itself: current 1000 and TS 400 give
            // timeOffset 600, and 1000 - 600 returns 400. A non-numeric TS throws
            // NumberFormatException.
            long timeOffset = current - Long.parseLong(appConfig.getTS());
            return current - timeOffset;
        }
        return 0L;
    }

    /**
     * GET请求
     *
     * @param uri 请求地址如user/list
     */
    public void get(String uri, final Map<String, String> params, ResponseCallback callback) {
        if ((uri.startsWith("http://")) || (uri.startsWith("https://"))) {
            HttpManager.instance().client().get(buildUrl(uri, params), callback);
        } else {
            HttpManager.instance().client().get(buildUrl(getBaseUrl() + uri, params), callback);
        }
    }

    /**
     * 上传
     */
    public void upload(String uri, File file, Map<String, String> params, UploadCallback callback) {
        // The path reaches the client as given, with no base URL prefixed, though params still get
        // the common fields and signature.
        HttpManager.instance().client().upload(uri, file, addCommonParams(params), callback);
    }

    /**
     * POST提交，Content-Type:json格式
     *
     * @param uri    请求地址如user/list
     * @param params json格式参数
     */
    public void postJson(String uri, Object params, ResponseCallback callback) {
        // The body object goes out as-is: JSON posts get no common fields, token or signature.
        if ((uri.startsWith("http://")) || (uri.startsWith("https://"))) {
            HttpManager.instance().client().postJson(uri, params, callback);
        } else {
            HttpManager.instance().client().postJson(getBaseUrl() + uri, params, callback);
        }
    }

    /**
     * POST提交，Content-Type:form格式
     *
     * @param uri    请求地址如user/list
     */
    public void post(String uri, final Map<String, String> params, ResponseCallback callback) {
        if ((uri.startsWith("http://")) || (uri.startsWith("https://"))) {
            HttpManager.instance().client().post(uri, addCommonParams(params), callback);
        } else {
            HttpManager.instance().client().post(getBaseUrl() + uri, addCommonParams(params), callback);
        }
    }

    /**
     * 获取请求基础url
     */
    public String getBaseUrl() {
        // A non-empty customBaseUrl overrides the default; it is read on every call, so a change
        // applies to the next request.
        if (!TextUtils.isEmpty(ApiConfig.customBaseUrl)) {
            return ApiConfig.customBaseUrl;
        }
        return ApiEndpoints.getDefaultBaseUrl();
    }

    /**
     * 往uri添加参数
     */
    public String buildUrl(String uri, Map<String, String> params) {
        StringBuilder url = new StringBuilder(uri);

        if ((uri == null) || (uri.length() <= 1)) {
            url.append("?");
        } else if (!uri.contains("?")) {
            url.append("?");
        } else {
            url.append("&");
        }

        // A null params map makes addCommonParams return null and encodeParams return "", so the
        // URL ends with the bare separator.
        url.append(encodeParams(addCommonParams(params)));
        return url.toString();
    }

    /**
     * 链接组合urlencode
     */
    public String encodeParams(Map<String, String> paramsMap) {
        if (paramsMap == null) {
            return "";
        }
        StringBuilder encodedParams = new StringBuilder();
        // Keys are appended raw, while values are URL-encoded as UTF-8. The +"" turns a null value
        // into the text null.
        for (String key : paramsMap.keySet()) {
            encodedParams.append(key).append("=");
            try {
                encodedParams.append(URLEncoder.encode(paramsMap.get(key)+"", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            encodedParams.append("&");
        }
        // This drops the trailing '&'. An empty map would call substring(0, -1) and throw; through
        // buildUrl the map always holds the common keys.
        return encodedParams.substring(0, encodedParams.length() - 1);
    }

    /**
     * 请求参数组合
     */
    public String joinParams(Map<String, String> paramsMap) {
        StringBuilder joinedParams = new StringBuilder();
        for (String key : paramsMap.keySet()) {
            joinedParams.append(key).append("=")
                    .append(paramsMap.get(key))
                    .append("&");
        }
        return joinedParams.substring(0, joinedParams.length() - 1);
    }

    /**
     * Writes into and returns the caller's own map; a null map gives null with nothing added.
     * Signing comes after every other put, so the signature covers ts and access_token, and any
     * keys returned by sign replace same-named entries.
     */
    public Map<String, String> addCommonParams(final Map<String, String> request) {
        if (request == null) {
            return null;
        }
        request.put("_os", "android");
        request.put("_manufacturer", Build.MANUFACTURER);
        // All whitespace is removed from the model, so " Pixel 7 " becomes Pixel7; a null model
        // becomes an empty string.
        request.put("_model", Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "");
        request.put("_version", "" + AppUtils.getAppVersionName());
        request.put("_version_os", "" + DeviceUtils.getSDKVersionCode());
        request.put("_language", "" + Locale.getDefault().getLanguage());
        request.put("clientType", "APP");
        request.put("appType", "OLDPHOTO");

        //添加token值
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getToken() != null) {
            request.put("access_token", UserManager.getInstance().getUserInfo().getToken());
        }
        //添加ts
        request.put("ts", String.valueOf(BaseApi.getServerTimeOffset()));
        //添加签名
        request.putAll(SignUtil.sign(request));

        //只记录参数名，不记录token等参数值
        LogUtil.d("tag", "xxx--" + request.keySet().toString());

        return request;
    }

}

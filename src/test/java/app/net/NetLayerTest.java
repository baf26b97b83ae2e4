package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.briletec.model.AppConfigInfo;
import com.briletec.model.BannerInfo;
import com.briletec.model.CodeVerifiInfo;
import com.briletec.model.ListResponse;
import com.briletec.model.UserInfo;
import com.selvevan.photorepair.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.BaseApi;
import app.net.api.OssApi;
import app.net.api.UserApi;
import app.net.base.core.http.HttpManager;
import app.net.base.core.http.ResponseCallback;
import app.net.base.core.http.UploadCallback;
import app.net.base.core.http.UploadResult;
import app.net.client.remote.data.AppConfigProvider;
import app.net.client.remote.data.UserManager;

@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {
    /** Keeps the one answer of a call; subclass it anonymously so its type argument is known. */
    static class Answer<T> extends ResponseCallback<T> {
        T data;
        int code;
        String msg;
        boolean done;

        @Override
        public void onSuccess(T data, String msg, String code) {
            this.data = data;
            this.code = Integer.parseInt(code);
            done = true;
        }

        @Override
        public void onFailure(int code, String what, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        Answer<T> await() {
            Stub.waitFor(() -> done);
            return this;
        }
    }

    private final UserApi api = new UserApi();

    private CodeVerifiInfo captcha(String phone) {
        Answer<CodeVerifiInfo> captcha = new Answer<CodeVerifiInfo>() { };
        api.getCaptchaCode("SIGNIN", phone, captcha);
        return captcha.await().data;
    }

    @Test
    public void captchaSmsCodeAndLoginSaveTheUserAndSendTheToken() {
        String phone = "13800000001";
        CodeVerifiInfo captcha = captcha(phone);
        byte[] png = Base64.decode(captcha.getImg(), Base64.DEFAULT);
        assertEquals("PNG", new String(png, 1, 3));

        Answer<String> sent = new Answer<String>() { };
        api.sendPhoneCode(phone, "SIGNIN", captcha.getUuid(), Stub.server().captchaText(captcha.getUuid()), sent);
        assertEquals(200, sent.await().code);

        Answer<UserInfo> login = new Answer<UserInfo>() { };
        api.login(phone, null, Stub.server().smsCode(phone), "CODE", login);
        UserInfo user = login.await().data;
        assertEquals(phone, user.getPhone());
        UserManager.getInstance().saveUserInfo(user);
        assertTrue(UserManager.getInstance().isLoggedIn());

        Answer<UserInfo> current = new Answer<UserInfo>() { };
        api.getCurrentUserInfo(current);
        assertEquals(user.getId(), current.await().data.getId());
    }

    @Test
    public void wrongCaptchaOrCodeAnswersTheServerMessage() {
        String phone = "13800000002";
        Answer<String> sent = new Answer<String>() { };
        api.sendPhoneCode(phone, "SIGNIN", captcha(phone).getUuid(), "wrong", sent);
        assertEquals("图形验证码错误", sent.await().msg);

        Answer<UserInfo> login = new Answer<UserInfo>() { };
        api.login(phone, null, "000000", "CODE", login);
        assertEquals("验证码错误", login.await().msg);
    }

    @Test
    public void aCallWithoutSessionAnswers500218() {
        Answer<UserInfo> current = new Answer<UserInfo>() { };
        api.getCurrentUserInfo(current);
        assertEquals(500218, current.await().code);
    }

    @Test
    public void fileUploadedThroughOssApiIsServedBackByItsUrl() throws Exception {
        Stub.login("13800000003");
        OssApi oss = new OssApi();
        Answer<Map<String, String>> params = new Answer<Map<String, String>>() { };
        oss.getUploadParams("IMAGE", params);
        File file = File.createTempFile("photo", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);

        final UploadResult[] result = new UploadResult[1];
        oss.uploadFile(oss.getHost(), params.await().data, file, new UploadCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult r) {
                result[0] = r;
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Stub.waitFor(() -> result[0] != null);
        try (InputStream in = new URL(result[0].getUrl()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void buildUrlPicksTheSeparator() {
        BaseApi base = new BaseApi();
        assertTrue(base.buildUrl("http://h/a/b", new HashMap<>()).startsWith("http://h/a/b?_"));
        assertTrue(base.buildUrl("http://h/a/b?x=1", new HashMap<>()).startsWith("http://h/a/b?x=1&_"));
    }

    @Test
    public void aChangedSignedParameterIsRefused() {
        BaseApi base = new BaseApi();
        String url = base.buildUrl(base.getBaseUrl() + "index/config", new HashMap<>());
        assertTrue(url.contains("sign="));
        Answer<AppConfigInfo> signed = new Answer<AppConfigInfo>() { };
        HttpManager.instance().client().get(url, signed);
        assertNotNull(signed.await().data.getTS());

        Answer<AppConfigInfo> changed = new Answer<AppConfigInfo>() { };
        HttpManager.instance().client().get(url.replace("clientType=APP", "clientType=WEB"), changed);
        assertEquals("签名错误", changed.await().msg);
    }

    @Test
    public void serverTimeOffsetIsTheConfigTime() {
        assertEquals(0L, BaseApi.getServerTimeOffset());
        AppConfigInfo config = new AppConfigInfo();
        config.setTS("400");
        AppConfigProvider.getInstance().saveConfig(config);
        assertEquals(400L, BaseApi.getServerTimeOffset());
    }

    @Test
    public void pagedDataIsParsedIntoTheCallbackType() {
        Map<String, Object> banner = new HashMap<>();
        banner.put("title", "a");
        Map<String, Object> page = new HashMap<>();
        page.put("content", Arrays.asList(banner));
        page.put("last", true);
        Stub.server().route("test/page", call -> page);

        Answer<ListResponse<BannerInfo>> answer = new Answer<ListResponse<BannerInfo>>() { };
        new BaseApi().get("test/page", new HashMap<>(), answer);
        List<BannerInfo> content = answer.await().data.getContent();
        assertEquals("a", content.get(0).getTitle());
        assertTrue(answer.data.isLast());
    }

    @Test
    public void aNetworkErrorReachesOnFailure() {
        Answer<String> answer = new Answer<String>() { };
        HttpManager.instance().client().get("http://127.0.0.1:1/x", answer);
        assertEquals(-1, answer.await().code);
    }
}

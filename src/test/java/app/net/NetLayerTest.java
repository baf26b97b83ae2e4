/*
 * Robolectric tests of the network layer against the stub server. Each call waits on an Answer,
 * which idles the main looper until the callback lands. The tests cover the error code of a call
 * with no session, the query separator and sign that buildUrl adds, the server time offset taken
 * from a saved config, and the code a network error reports.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.briletec.model.AppConfigInfo;
import com.briletec.model.UserInfo;
import com.google.gson.Gson;
import com.selvevan.photorepair.Stub.Answer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.net.api.BaseApi;
import app.net.api.UserApi;
import app.net.base.core.http.HttpManager;
import app.net.client.remote.data.AppConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {

    @Test
    public void aCallWithoutSessionAnswers500218() {
        Answer<UserInfo> current = new Answer<UserInfo>() { };
        // No Stub.login here, so the request carries no session and the server answers with this
        // error code.
        new UserApi().getCurrentUserInfo(current);
        assertEquals(500218, current.await().code);
    }

    @Test
    public void buildUrlPicksTheSeparator() {
        BaseApi base = new BaseApi();
        // A bare path gets '?' before the added parameters, which start with "_"; a URL that
        // already has a query gets '&'.
        assertTrue(base.buildUrl("http://h/a/b", new HashMap<>()).startsWith("http://h/a/b?_"));
        assertTrue(base.buildUrl("http://h/a/b?x=1", new HashMap<>()).startsWith("http://h/a/b?x=1&_"));
    }

    @Test
    public void buildUrlSignsTheParameters() {
        BaseApi base = new BaseApi();
        // Even an empty parameter map yields a sign parameter.
        String url = base.buildUrl(base.getBaseUrl() + "index/config", new HashMap<>());
        assertTrue(url.contains("sign="));
        // the server answers only a sign made by SignUtil's rule over these parameters
        Answer<AppConfigInfo> signed = new Answer<AppConfigInfo>() { };
        HttpManager.instance().client().get(url, signed);
        // Answer's data stays null on failure, so a non-null TS shows the stub accepted the sign.
        assertNotNull(signed.await().data.getTS());
    }

    @Test
    public void serverTimeOffsetIsTheConfigTime() {
        // Zero before any config is saved in this test.
        assertEquals(0L, BaseApi.getServerTimeOffset());
        // TS arrives as a JSON string; the offset reads it as the long 400.
        AppConfigInfo config = new Gson().fromJson("{\"TS\":\"400\"}", AppConfigInfo.class);
        AppConfigProvider.getInstance().saveConfig(config);
        assertEquals(400L, BaseApi.getServerTimeOffset());
    }

    @Test
    public void aNetworkErrorReachesOnFailure() {
        Answer<String> answer = new Answer<String>() { };
        // Nothing listens on port 1 of loopback, so the connection fails and the client reports -1
        // through onFailure.
        HttpManager.instance().client().get("http://127.0.0.1:1/x", answer);
        assertEquals(-1, answer.await().code);
    }
}

package app.net.client.remote.data;

import com.orhanobut.hawk.Hawk;

/**
 * The server environment. The choice is stored in Hawk, so it survives a restart.
 */
public class ServerEnvironment {
    public static final int RELEASE = 0;
    public static final int PRE_RELEASE = 1;
    public static final int DEV = 2;
    public static final int TEST = 3;

    private static final String KEY_ENVIRONMENT = "server_environment";

    public static int current = Hawk.isBuilt() ? Hawk.get(KEY_ENVIRONMENT, RELEASE) : RELEASE;

    public static void setEnvironment(int environment) {
        current = environment;
        Hawk.put(KEY_ENVIRONMENT, environment);
    }
}

package backend;

/** Paths of the backend stand-in (see StubServer). */
public final class CoinRoutes {
    private CoinRoutes() {
    }

    public static void register(StubServer server) {
    }
}

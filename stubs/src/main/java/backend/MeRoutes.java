package backend;

/** Paths of the backend stand-in (see StubServer). */
public final class MeRoutes {
    private MeRoutes() {
    }

    public static void register(StubServer server) {
    }
}

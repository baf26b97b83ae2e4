package backend;

/** Paths of the backend stand-in (see StubServer). */
public final class RepairRoutes {
    private RepairRoutes() {
    }

    public static void register(StubServer server) {
    }
}

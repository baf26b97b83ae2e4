package backend;

/** One API path of the backend stand-in: returns the envelope's data, or throws ApiException. */
public interface Route {
    Object handle(Call call) throws ApiException;
}

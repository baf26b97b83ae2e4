package backend;

/** A non-success answer of the backend stand-in: its code and message go into the envelope. */
public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}

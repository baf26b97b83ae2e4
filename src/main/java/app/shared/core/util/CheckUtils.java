package app.shared.core.util;

/**
 * Input checks.
 */
public class CheckUtils {
    /**
     * Letters and digits only, with at least one of each; the length is left to the caller.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]+");
    }
}

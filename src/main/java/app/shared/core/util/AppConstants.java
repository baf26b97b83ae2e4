package app.shared.core.util;

/**
 * Ids of the app-wide events the screens post.
 */
public class AppConstants {
    public static final String EVENT_LOGOUT = "event_logout";
}

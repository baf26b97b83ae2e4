package module.app.base.util;

/**
 * Ids of the user actions the screens record (see BaseActivity / BaseFragment onEvent).
 */
public class EventIds {
    public static final String EVENT_FEEDBACK = "event_feedback";
    public static final String EVENT_LOGOUT = "event_logout";
}

package app.photo.main.util;

/**
 * Ids of the user actions the photo screens track.
 */
public class Constants {
    public static final String FEEDBACK_COMMIT = "feedback_commit";
}

package app.analytics.tasks;

/** The app set ID could not be persisted. */
public final class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}

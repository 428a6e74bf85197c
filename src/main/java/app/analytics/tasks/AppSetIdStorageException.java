/*
 * Checked exception for a failed commit to the app set ID preferences.
 */
package app.analytics.tasks;

/** The app set ID could not be persisted. */
public final class AppSetIdStorageException extends Exception {
    public AppSetIdStorageException(String message) {
        super(message);
    }
}

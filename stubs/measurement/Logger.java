// Stand-in for the measurement SDK's logger and its levels.
package measurement;

import android.util.Log;

public class Logger {
    public final Level info = new Level(Log.INFO), detail = new Level(Log.DEBUG), verbose = new Level(Log.VERBOSE), warning = new Level(Log.WARN);

    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }
    }
}

// Stand-in for the measurement SDK's session and lifecycle component.
package measurement;

import android.content.Context;

public class SessionManager extends Component {
    public final Context context;
    public final Logger logger = new Logger();
    public final Prefs prefs = new Prefs();
    public final Config config = new Config();
    public final Timers timers = new Timers();
    public ServiceBridge bridge;
    public Utilities utils;
    public Object service;
    public boolean inBackground;
    public long sessionEndedAt = -1;

    public SessionManager(Context context) {
        this.context = context;
    }

    public Logger logger() {
        return logger;
    }

    public Prefs prefs() {
        return prefs;
    }

    public Config config() {
        return config;
    }

    public ServiceBridge bridge() {
        return bridge;
    }

    public Utilities utils() {
        return utils;
    }

    public Context context() {
        return context;
    }

    public void endSession(long eventTime, boolean fromTimer, boolean forceNew) {
        sessionEndedAt = eventTime;
    }

    public class Prefs {
        public final Pref backgrounded = new Pref("app_backgrounded");
    }

    public class Pref {
        final String key;

        Pref(String key) {
            this.key = key;
        }

        public void set(boolean value) {
            context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }

    public static class Timers {
        public ScheduledTask sessionTimer;
    }

    public static class Config {
        public boolean skipEnd;
        public String batchSetting;

        public boolean skipSessionEnd() {
            return skipEnd;
        }

        public boolean isEnabled(String appId, Flags flag) {
            return (Boolean) flag.get(appId);
        }

        public long getLong(String appId, Flags flag) {
            return (Long) flag.get(appId);
        }
    }
}

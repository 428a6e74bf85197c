// Stand-in for the measurement service's runtime holding its components.
package measurement;

public class ServiceCore {
    public ScheduledTask uploadScheduler;
    public Utilities utilities;
    public ServiceBridge bridge;
    public Logger logger;

    public static void ensureScheduler(ScheduledTask c) {
        ensure(c);
    }

    public static void ensureUtilities(Utilities c) {
        ensure(c);
    }

    public static void ensureBridge(ServiceBridge c) {
        ensure(c);
    }

    public static void ensureLogger(Logger c) {
        ensure(c);
    }

    static void ensure(Object c) {
        if (c == null) throw new IllegalStateException("Component not created");
    }
}

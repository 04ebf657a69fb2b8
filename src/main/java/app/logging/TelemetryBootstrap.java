/*
 * Static and instance front for TelemetryController's single Logger; every field and getter here
 * returns that one object. Static methods hand the caller's varargs array straight to the Logger.
 * Instance methods rebuild the array with Logger.join so the first argument stays at index 0.
 * Loading this class runs the static block, which calls TelemetryController.initialize after the
 * fields are set.
 */
package app.logging;

public final class TelemetryBootstrap {
    public static final TelemetryBootstrap instance = new TelemetryBootstrap();

    public static final TelemetryController controller = TelemetryController.instance;
    public static final TelemetryController.Logger logger = TelemetryController.logger;
    public static final TelemetryController.Logger log = logger;
    public static final TelemetryController.Logger telemetry = logger;

    private TelemetryBootstrap() {
    }

    public final TelemetryController getTelemetryController() {
        return TelemetryController.instance;
    }

    public final TelemetryController.Logger getLogger() {
        return logger;
    }

    public final TelemetryController.Logger getLog() {
        return logger;
    }

    // Static form of getLogger(); takes no arguments (the varargs only keep it apart from the instance getter).
    public static TelemetryController.Logger getLogger(Object... none) {
        return logger;
    }

    public static TelemetryBootstrap getInstance() {
        return instance;
    }

    public static TelemetryController.Logger instance() {
        return logger;
    }

    public static TelemetryController.Logger resolve() {
        return logger;
    }

    /**
     * log, d, logd and debug log at debug level, info at info, the warn forms at warn and the
     * error forms at error. The first array element decides whether Logger.at treats the call as a
     * Throwable or a message.
     */
    public static void log(Object... args) { logger.d(args); }
    public static void d(Object... args) { logger.d(args); }
    public static void logd(Object... args) { logger.d(args); }
    public static void debug(Object... args) { logger.d(args); }
    public static void info(Object... args) { logger.i(args); }
    public static void w(Object... args) { logger.w(args); }
    public static void warn(Object... args) { logger.w(args); }
    public static void logWarningVarargs(Object... args) { logger.w(args); }
    public static void e(Object... args) { logger.e(args); }
    public static void error(Object... args) { logger.e(args); }
    public static void logError(Object... args) { logger.e(args); }

    /**
     * Example: warn(ex, "lost %s", id) becomes [ex, "lost %s", id] and is logged as a Throwable
     * with a formatted message.
     */
    public final void log(Object first, Object... rest) { logger.d(TelemetryController.Logger.join(first, rest)); }
    public final void d(Object first, Object... rest) { logger.d(TelemetryController.Logger.join(first, rest)); }
    public final void print(Object first, Object... rest) { logger.d(TelemetryController.Logger.join(first, rest)); }
    public final void info(Object first, Object... rest) { logger.i(TelemetryController.Logger.join(first, rest)); }
    public final void printInfo(Object first, Object... rest) { logger.i(TelemetryController.Logger.join(first, rest)); }
    public final void warn(Object first, Object... rest) { logger.w(TelemetryController.Logger.join(first, rest)); }
    public final void e(Object first, Object... rest) { logger.e(TelemetryController.Logger.join(first, rest)); }
    public final void error(Object first, Object... rest) { logger.e(TelemetryController.Logger.join(first, rest)); }
    public final void exception(Object first, Object... rest) { logger.e(TelemetryController.Logger.join(first, rest)); }

    static {
        // Runs once per class load; since each initialize call plants a new DebugTree, a further
        // call elsewhere makes each line print twice.
        TelemetryController.instance.initialize();
    }
}

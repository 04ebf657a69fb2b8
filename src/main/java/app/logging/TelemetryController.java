/*
 * Owns the one Logger and the flag that decides whether Timber gets a DebugTree. Callers reach the
 * logger through the static fields, the getters or the static forwarding methods. Every path ends
 * in Logger.at, which turns an argument array into one Timber.Forest.log call at a given priority.
 * Nothing prints until initialize has planted a tree, since Timber ignores calls while its forest
 * is empty.
 */
package app.logging;

import android.util.Log;
import java.util.Arrays;
import timber.log.Timber;

public final class TelemetryController {
    public static final TelemetryController instance = new TelemetryController();
    public static final TelemetryController current = instance;

    /**
     * Defaults to true and no code here reassigns it, so initialize plants a tree whenever it is
     * called.
     */
    private static boolean enabled = true;

    public static final Logger logger = new Logger();
    public static final Logger log = logger;

    private TelemetryController() {
    }

    public static TelemetryController getInstance() {
        return instance;
    }

    public static Logger get() {
        return logger;
    }

    public final Logger getLogger() {
        return logger;
    }

    // Static form of getLogger(); takes no arguments (the varargs only keep it apart from the instance getter).
    public static Logger getLogger(Object... none) {
        return logger;
    }

    /**
     * Logs at info level, unlike TelemetryBootstrap.log, which uses debug.
     */
    public final void log(String message) {
        logger.i(message);
    }

    public static void log(Object... args) { logger.i(args); }
    public static void d(Object... args) { logger.d(args); }
    public static void i(Object... args) { logger.i(args); }
    public static void info(Object... args) { logger.i(args); }
    public static void e(Object... args) { logger.e(args); }
    public static void error(Object... args) { logger.e(args); }
    public static void warn(Object... args) { logger.w(args); }
    public final void error(Object first, Object... rest) { logger.e(Logger.join(first, rest)); }

    // Installs the console tree while the flag is set (its default).
    public final boolean initialize() {
        if (enabled) {
            Timber.Forest.plant(new Timber.DebugTree());
        }
        return enabled;
    }

    /** Timber with the call forms used across the app: (message, args...) or (throwable[, message, args...]). */
    public static final class Logger {
        /**
         * Only v, d, i, w, e and wtf call at; every other name passes its array unchanged to one
         * of them, for example trace to v and recordException to e.
         */
        public void v(Object... args) { at(Log.VERBOSE, args); }
        public void d(Object... args) { at(Log.DEBUG, args); }
        public void i(Object... args) { at(Log.INFO, args); }
        public void w(Object... args) { at(Log.WARN, args); }
        public void e(Object... args) { at(Log.ERROR, args); }
        public void log(Object... args) { d(args); }
        public void invoke(Object... args) { d(args); }
        public void debug(Object... args) { d(args); }
        public void trace(Object... args) { v(args); }
        public void tag(Object... args) { d(args); }
        public void initialize(Object... args) { d(args); }
        public void reportSuccess(Object... args) { i(args); }
        public void logEntry(Object... args) { d(args); }
        public void logFormat(Object... args) { d(args); }
        public void info(Object... args) { i(args); }
        public void warn(Object... args) { w(args); }
        public void error(Object... args) { e(args); }
        public void failure(Object... args) { e(args); }
        public void logError(Object... args) { e(args); }
        public void errorFormat(Object... args) { e(args); }
        public void exception(Object... args) { e(args); }
        public void reportError(Object... args) { e(args); }
        public void recordException(Object... args) { e(args); }
        public void wtf(Object... args) { at(Log.ASSERT, args); }

        /**
         * join("a", ["b", "c"]) returns ["a", "b", "c"], and an empty rest gives a one-element
         * array; a null rest throws NullPointerException.
         */
        static Object[] join(Object first, Object[] rest) {
            Object[] all = new Object[rest.length + 1];
            all[0] = first;
            System.arraycopy(rest, 0, all, 1, rest.length);
            return all;
        }

        /**
         * A null or empty array logs nothing. A first element that is not a Throwable becomes the
         * format string and the rest its arguments, so ["%d items", 3] logs "3 items". A lone
         * Throwable is logged alone. A Throwable followed by more takes its message from
         * String.valueOf of the second element, with the rest as format arguments.
         */
        private static void at(int priority, Object[] args) {
            if (args == null || args.length == 0) {
                return;
            }
            if (!(args[0] instanceof Throwable)) {
                Timber.Forest.log(priority, args[0] == null ? null : args[0].toString(), Arrays.copyOfRange(args, 1, args.length));
            } else if (args.length == 1) {
                Timber.Forest.log(priority, (Throwable) args[0]);
            } else {
                Timber.Forest.log(priority, (Throwable) args[0], String.valueOf(args[1]), Arrays.copyOfRange(args, 2, args.length));
            }
        }
    }
}

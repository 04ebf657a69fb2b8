package app.logging;

import timber.log.Timber;

public final class TelemetryController {
    public static final TelemetryController instance = new TelemetryController();

    private static boolean enabled = true;

    private static final Timber.Forest logger = Timber.Forest;

    private TelemetryController() {
    }

    public final Timber.Forest getLogger() {
        return logger;
    }

    public final void log(String message) {
        logger.i(message);
    }

    // Installs the console tree only while the flag is cleared.
    public final boolean initialize() {
        if (!enabled) {
            logger.plant(new Timber.DebugTree());
        }
        // True exactly when this call planted a tree. Each such call plants one more tree.
        return !enabled;
    }
}

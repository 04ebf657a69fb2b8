package app.logging;

import log.Logger;

public final class TelemetryController {
    public static final TelemetryController instance = new TelemetryController();

    private static boolean enabled = true;

    private static final Logger.Root logger = Logger.root;

    private TelemetryController() {
    }

    public final Logger.Root getLogger() {
        return logger;
    }

    // Installs the console tree only while the flag is cleared.
    public final boolean initialize() {
        if (!enabled) {
            logger.plant(new Logger.ConsoleTree());
        }
        // True exactly when this call planted a tree. Each such call plants one more tree.
        return !enabled;
    }
}

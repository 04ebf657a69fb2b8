package app.logging;

public final class TelemetryBootstrap {
    public static final TelemetryBootstrap instance = new TelemetryBootstrap();

    private TelemetryBootstrap() {
    }

    public final TelemetryController getTelemetryController() {
        return TelemetryController.instance;
    }

    static {
        TelemetryController.instance.initialize();
    }
}

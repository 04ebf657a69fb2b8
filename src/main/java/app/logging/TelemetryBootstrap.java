package app.logging;

public final class TelemetryBootstrap {
    public static final TelemetryBootstrap instance = new TelemetryBootstrap();

    private TelemetryBootstrap() {
    }

    static {
        TelemetryController.instance.initialize();
    }
}

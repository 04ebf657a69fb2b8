/*
 * ActionDestination carrying one int progress value, stored as passed, with no range check.
 */
package app.home;

public final class SetProgress extends ActionDestination {
    private final int progress;

    public SetProgress(int progress) {
        super();
        this.progress = progress;
    }

    public final int getProgress() {
        return this.progress;
    }
}

/*
 * ActionDestination carrying one visibility flag, fixed at construction and read back via
 * isVisible.
 */
package app.home;

public final class SetVisible extends ActionDestination {
    private final boolean visible;

    public SetVisible(boolean visible) {
        super();
        this.visible = visible;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}

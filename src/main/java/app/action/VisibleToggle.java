/*
 * A SectionBase action carrying one immutable flag that asks for the shown or hidden state.
 */
package app.action;

public final class VisibleToggle extends SectionBase {

    private final boolean visible;

    public VisibleToggle(boolean visible) {
        super();
        this.visible = visible;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}

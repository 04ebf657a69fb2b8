/*
 * ActionDestination carrying one int position, stored as passed, with no range check.
 */
package app.home;

public final class ScrollToPosition extends ActionDestination {
    private final int position;

    public ScrollToPosition(int position) {
        super();
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}

/*
 * ActionDestination carrying one tab index, stored unchanged without a bounds check.
 */
package app.home;

public final class SelectTab extends ActionDestination {
    private final int index;

    public SelectTab(int index) {
        super();
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}

/*
 * ActionDestination carrying one loading flag, fixed at construction and read back via isLoading.
 */
package app.home;

public final class SetLoading extends ActionDestination {
    private final boolean loading;

    public SetLoading(boolean loading) {
        super();
        this.loading = loading;
    }

    public final boolean isLoading() {
        return this.loading;
    }
}

/*
 * Abstract ActionDestination with no members of its own; only subclasses or code in the same
 * package can construct it.
 */
package app.home;

public abstract class BaseDialogAction extends ActionDestination {
    protected BaseDialogAction() {
        super();
    }
}

/*
 * ActionDestination subclass without fields; each construction yields a new instance that carries
 * no data.
 */
package app.home;

public final class CacheResultSuccess extends ActionDestination {
    public CacheResultSuccess() {
        super();
    }
}

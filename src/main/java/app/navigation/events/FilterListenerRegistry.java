/*
 * Registry for listeners that each receive filter events through one callback.
 */
package app.navigation.events;

public interface FilterListenerRegistry {
    void addListener2(FilterListener listener);

    void removeListener(FilterListener listener);

    public interface FilterListener {
        public void onEvent(FilterEvent event);
    }
}

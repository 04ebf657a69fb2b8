/*
 * Marker navigation event with no fields; instances compare by identity.
 */
package app.navigation.events;

public final class ResetFiltersEvent implements NavigationEvent {
}

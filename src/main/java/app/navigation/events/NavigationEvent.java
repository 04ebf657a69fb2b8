/*
 * Marker interface placing navigation events under the view event type.
 */
package app.navigation.events;

import app.mvi2.ViewEvent;

public interface NavigationEvent extends ViewEvent {
}

/*
 * A subtype of ViewEvent that adds no members, so it can mark some view events apart from others.
 */
package app.tracking;

import app.mvi2.ViewEvent;

public interface TrackableEvent extends ViewEvent {
}

package model;

/**
 * Marker for the stateless source singletons of this package.
 */
public interface StateMarker {
}

/*
 * Empty final class with no fields or methods of its own.
 */
package app.device;

public final class EmptyProbe {
}

/*
 * Immutable pairing of a Reading with its ReadingMeta.
 */
package app.device;

public final class ReadingHolder {
    public final Reading reading;
    public final ReadingMeta meta;

    public ReadingHolder(Reading reading, ReadingMeta meta) {
        this.reading = reading;
        this.meta = meta;
    }
}

package model;

/**
 * Identifiable with no constructor arguments; id is never assigned here, so getId returns null.
 */
public final class StringIdModel implements Identifiable {
    private String id;
    @Override
    public String getId() { return id; }
}

package model;

/**
 * Identifiable whose id is fixed at construction and returned unchanged.
 */
public final class IdModel implements Identifiable {
    private final String id;
    public IdModel(String id) { this.id = id;
    }
    @Override
    public String getId() { return id; }
}

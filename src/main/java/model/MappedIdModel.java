package model;

import java.util.Map;

/**
 * Identifiable that wraps a map supplied at construction; nothing in the class assigns id, so
 * getId returns null.
 */
public final class MappedIdModel implements Identifiable {
    private final Map map;
    private String id;
    public MappedIdModel(Map map) { this.map = map;
    }
    public final Map getMap() { return map; }
    @Override
    public String getId() { return id; }
}

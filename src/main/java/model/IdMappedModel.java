/*
 * Identifiable that carries an id and a map, both fixed at construction and stored as passed,
 * without copying.
 */
package model;

import java.util.Map;

public final class IdMappedModel implements Identifiable {
    private final String id;
    private final Map map;
    public IdMappedModel(String id, Map map) {
        this.id = id;
        this.map = map;
    }

    @Override
    public String getId() { return id; }
    public final Map getMap() { return map; }
}

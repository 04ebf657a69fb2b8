package model;

/**
 * A model that carries a string id; the id may be null where the model never assigns it.
 */
public interface Identifiable {
    String getId();
}

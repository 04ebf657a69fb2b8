package chat;

/** Loading state of an operation. */
public enum LoadState {
    LOADING,
    FAILED,
    NONE
}

package chat;

/** Width layout mode. */
public enum WidthMode {
    NORMAL,
    FULL_WIDTH
}

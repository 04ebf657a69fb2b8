package chat;

/** Status icon types. */
public enum BubbleTail {
    NO_ICON,
    TAIL_SENDING,
    TAIL_SENT,
    FAILED
}

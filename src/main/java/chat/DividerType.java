package chat;

/** Type of divider. */
public enum DividerType {
    NewMessagesDivider,
    TimeStampDivider
}

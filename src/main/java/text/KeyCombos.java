/*
 * Central set of key values for the text-editing shortcuts. Each private field converts a raw key
 * code into a long key value once, when the class loads, and the single INSTANCE exposes the
 * values through getters. KeyMappingDefaults reads the line-left, line-right, home and end getters
 * when it decides cursor and selection actions. It compares them with KeyComparison.isSameKey
 * against the key from KeyEvents.getKey.
 */
package text;

import keyinput.KeyEventCodes;

/** Keys used by the text input key mappings. */
public final class KeyCombos {
    /**
     * Shared instance; callers reach every getter through it, as in
     * KeyCombos.INSTANCE.getHomeKey().
     */
    public static final KeyCombos INSTANCE = new KeyCombos();

    /**
     * The static initializer computes these fields in declaration order, so every getter returns a
     * ready value and no conversion happens while keys are being handled.
     */
    private static final long selectAllKey = KeyEventCodes.fromKeyCode(29);
    private static final long copyKey = KeyEventCodes.fromKeyCode(31);
    private static final long findKey = KeyEventCodes.fromKeyCode(36);
    private static final long undoKey = KeyEventCodes.fromKeyCode(50);
    private static final long redoKey = KeyEventCodes.fromKeyCode(53);
    private static final long cutKey = KeyEventCodes.fromKeyCode(52);
    private static final long zKey = KeyEventCodes.fromKeyCode(54);
    private static final long insertKey = KeyEventCodes.fromKeyCode(73);
    private static final long lineLeftKey = KeyEventCodes.fromKeyCode(21);
    private static final long lineRightKey = KeyEventCodes.fromKeyCode(22);
    private static final long homeKey = KeyEventCodes.fromKeyCode(19);
    private static final long endKey = KeyEventCodes.fromKeyCode(20);
    private static final long pageUpKey = KeyEventCodes.fromKeyCode(92);
    private static final long pageDownKey = KeyEventCodes.fromKeyCode(93);
    private static final long documentStartKey = KeyEventCodes.fromKeyCode(122);
    private static final long documentEndKey = KeyEventCodes.fromKeyCode(123);
    private static final long escapeKey = KeyEventCodes.fromKeyCode(124);
    private static final long enterKey = KeyEventCodes.fromKeyCode(66);
    private static final long backspaceKey = KeyEventCodes.fromKeyCode(67);
    private static final long deleteKey = KeyEventCodes.fromKeyCode(112);
    private static final long ctrlHomeKey = KeyEventCodes.fromKeyCode(279);
    private static final long ctrlLeftKey = KeyEventCodes.fromKeyCode(277);
    private static final long ctrlRightKey = KeyEventCodes.fromKeyCode(278);
    private static final long tabKey = KeyEventCodes.fromKeyCode(61);

    /**
     * Private, so INSTANCE remains the only object of this class.
     */
    private KeyCombos() {
    }

    public final long getCopyKey() {
        return selectAllKey;
    }

    public final long getInsertKey() {
        return insertKey;
    }

    public final long getTabKey() {
        return backspaceKey;
    }

    public final long getCutKey() {
        return copyKey;
    }

    public final long getCtrlRightKey() {
        return ctrlRightKey;
    }

    public final long getCtrlLeftKey() {
        return ctrlLeftKey;
    }

    public final long getDeleteKey() {
        return deleteKey;
    }

    public final long getEndKey() {
        return endKey;
    }

    /**
     * KeyMappingDefaults consults this getter and the next three. With Alt they give line-left,
     * line-right, home and end moves, and with Shift+Alt they give the selecting versions of those
     * moves.
     */
    public final long getLineLeftKey() {
        return lineLeftKey;
    }

    public final long getLineRightKey() {
        return lineRightKey;
    }

    public final long getHomeKey() {
        return homeKey;
    }

    public final long getEnterKey() {
        return enterKey;
    }

    public final long getFindKey() {
        return findKey;
    }

    public final long getEscapeKey() {
        return escapeKey;
    }

    public final long getDocumentEndKey() {
        return documentEndKey;
    }

    public final long getDocumentStartKey() {
        return documentStartKey;
    }

    public final long getPageDownKey() {
        return pageDownKey;
    }

    public final long getPageUpKey() {
        return pageUpKey;
    }

    public final long getCtrlHomeKey() {
        return ctrlHomeKey;
    }

    public final long getTabKey2() {
        return tabKey;
    }

    public final long getSelectAllKey() {
        return undoKey;
    }

    public final long getUndoKey() {
        return cutKey;
    }

    public final long getRedoKey() {
        return redoKey;
    }

    public final long getZKey() {
        return zKey;
    }
}

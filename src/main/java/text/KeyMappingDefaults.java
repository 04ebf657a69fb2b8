/*
 * Builds one shared KeyMapping that puts Alt-based line and home/end handling in front of
 * DefaultKeyMapping. map checks Shift+Alt first, then Alt alone, and compares the pressed key with
 * four KeyCombos values. When nothing matches, it falls back to the default mapping.
 */
package text;

import android.view.KeyEvent;

import keyinput.KeyComparison;
import keyinput.KeyEvents;

/** Default key mapping for text editing input. */
public abstract class KeyMappingDefaults {
    private static final KeyMapping defaultKeyMapping = (KeyMapping)(new KeyMapping() {
        @Override
        public KeyAction map(KeyEvent event) {
            KeyAction action = null;
            // Shift+Alt must be tested before Alt alone: every Shift+Alt event is also
            // Alt-pressed, so reversing the order would turn each selection into a plain move.
            if (KeyEvents.isShiftPressed(event) && KeyEvents.isAltPressed(event)) {
                long key = KeyEvents.getKey(event);
                KeyCombos combos = KeyCombos.INSTANCE;
                if (KeyComparison.isSameKey(key, combos.getLineLeftKey())) {
                    action = KeyAction.SELECT_LINE_LEFT;
                } else if (KeyComparison.isSameKey(key, combos.getLineRightKey())) {
                    action = KeyAction.SELECT_LINE_RIGHT;
                } else if (KeyComparison.isSameKey(key, combos.getHomeKey())) {
                    action = KeyAction.SELECT_HOME;
                } else if (KeyComparison.isSameKey(key, combos.getEndKey())) {
                    action = KeyAction.SELECT_END;
                }
            } else if (KeyEvents.isAltPressed(event)) {
                long key = KeyEvents.getKey(event);
                KeyCombos combos = KeyCombos.INSTANCE;
                if (KeyComparison.isSameKey(key, combos.getLineLeftKey())) {
                    action = KeyAction.LINE_LEFT;
                } else if (KeyComparison.isSameKey(key, combos.getLineRightKey())) {
                    action = KeyAction.LINE_RIGHT;
                } else if (KeyComparison.isSameKey(key, combos.getHomeKey())) {
                    action = KeyAction.HOME;
                } else if (KeyComparison.isSameKey(key, combos.getEndKey())) {
                    action = KeyAction.END;
                }
            }

            // Anything not matched here, including Alt with other keys, goes to DefaultKeyMapping,
            // so only these eight combinations are overridden; a null from it is returned as is.
            if (action == null) {
                action = DefaultKeyMapping.getKeyMapping().map(event);
            }

            return action;
        }
    });

    public static final KeyMapping getDefaultKeyMapping() {
        return defaultKeyMapping;
    }
}

/*
 * isBackPress is true only when an event has key code 4 and its type matches the key-up type; noop
 * does nothing.
 */
package text;

import android.view.KeyEvent;

import keyinput.KeyEventModifiers;
import keyinput.KeyEvents;

/** Back key helpers. */
public abstract class BackKeys {
    public static final boolean isBackPress(KeyEvent event) {
        return event.getKeyCode() == 4 && KeyEventModifiers.isSameType(KeyEvents.getType(event), KeyEventModifiers.Companion.getKeyUp());
    }

    public static final void noop() {
    }
}

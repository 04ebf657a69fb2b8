package text;

import android.view.KeyEvent;

/** Key filters for printable character input. */
public abstract class PrintableKeys {
    public static final boolean isPrintableKey(KeyEvent event) {
        // Action 0 is ACTION_DOWN. Non-printing keys give unicode char 0, which counts as a
        // control char and is rejected.
        return event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar());
    }
}

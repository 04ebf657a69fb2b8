/*
 * Creates one PointerIcon of type 1008 in the static initializer; getCursorShape returns that same
 * instance on each call.
 */
package text;

import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIcon_androidKt;

/** Cursor shape for text input. */
public abstract class CursorStyles {
    private static final PointerIcon cursorShape;

    static {
        cursorShape = PointerIcon_androidKt.PointerIcon(1008);
    }

    public static final PointerIcon getCursorShape() {
        return cursorShape;
    }
}

package text;

import pointer.CursorShape;
import pointer.CursorShapes;

/** Cursor shape for text input. */
public abstract class CursorStyles {
    private static final CursorShape cursorShape;

    static {
        // Created once at class load and shared by every caller.
        cursorShape = CursorShapes.fromType(1008);
    }

    public static final CursorShape getCursorShape() {
        return cursorShape;
    }
}

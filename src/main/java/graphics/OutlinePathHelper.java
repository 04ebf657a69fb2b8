/*
 * Sets an Android Outline from a Compose Path by unwrapping the platform path, through one shared
 * instance.
 */
package graphics;

import android.graphics.Outline;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

public final class OutlinePathHelper {
    public static final OutlinePathHelper INSTANCE;
    private OutlinePathHelper() { }
    static { INSTANCE = new OutlinePathHelper(); }
    public final void setPathOutline(Outline outline, Path path) {
        // Only AndroidPath exposes its android.graphics.Path, so any other Path throws before the
        // outline is touched.
        if (path instanceof AndroidPath) { outline.setPath(((AndroidPath) path).getInternalPath()); }
        else throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
}

package graphics;

import android.graphics.Outline;

import n0.N1_2;

public final class OutlinePathHelper {
    public static final OutlinePathHelper INSTANCE;
    private OutlinePathHelper() { }
    static { INSTANCE = new OutlinePathHelper(); }
    /**
     * Only n0.V_2 paths are accepted; any other path type throws UnsupportedOperationException.
     */
    public final void setPathOutline(Outline outline, N1_2 path) {
        if (path instanceof n0.V_2) { outline.setPath(((n0.V_2) path).v()); }
        else throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
}

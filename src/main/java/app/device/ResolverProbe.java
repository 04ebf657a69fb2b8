package app.device;

import android.content.ContentResolver;

/**
 * Holds a ContentResolver for later queries. The constructor makes no calls on it.
 */
public final class ResolverProbe {
    public final ContentResolver resolver;

    public ResolverProbe(ContentResolver resolver) {
        this.resolver = resolver;
    }
}

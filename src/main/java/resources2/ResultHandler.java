/*
 * Declares handle, which takes an untyped Kotlin one-argument function as its callback.
 */
package resources2;

import kotlin.jvm.functions.Function1;

public interface ResultHandler {
    void handle(final Function1 onResult);
}

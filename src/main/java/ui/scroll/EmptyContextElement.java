/*
 * Coroutine context element that reports a MotionDurationScale of zero, shared as a single
 * INSTANCE. Each CoroutineContext operation forwards to MotionDurationScale.DefaultImpls, so the
 * object combines, looks up and removes itself like any other single context element. Adding it to
 * a context is what applies the zero scale to motion that runs there.
 */
package ui.scroll;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.MotionDurationScale;

final class EmptyContextElement implements MotionDurationScale {
    public static final EmptyContextElement INSTANCE = new EmptyContextElement();

    private EmptyContextElement() {
    }

    @Override
    public float getScaleFactor() {
        // In Compose, a scale factor of zero makes animations that honour this scale finish at
        // once and not play over time.
        return 0.0F;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // A Java class must forward the interface's Kotlin default methods explicitly; each
        // override below delegates in the same way.
        return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Combining with another context uses the standard element merge, so the result holds this
        // element plus the given context.
        return MotionDurationScale.DefaultImpls.plus(this, context);
    }
}

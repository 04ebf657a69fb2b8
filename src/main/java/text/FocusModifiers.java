/*
 * Chains focus-related modifiers onto a given Modifier in a fixed order: the focus requester, then
 * the focus-change listener, then focusable with the enabled flag and interaction source.
 */
package text;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function1;

/** Focus modifiers for input components. */
public abstract class FocusModifiers {
    public static final Modifier focusable(Modifier modifier, boolean enabled, FocusRequester focusRequester, MutableInteractionSource interactionSource, Function1 onFocusChanged) {
        // onFocusChanged goes before focusable so that it reports the focus state of the focusable
        // node added after it.
        modifier = FocusChangedModifierKt.onFocusChanged(FocusRequesterModifierKt.focusRequester(modifier, focusRequester), onFocusChanged);
        return FocusableKt.focusable(modifier, enabled, interactionSource);
    }
}

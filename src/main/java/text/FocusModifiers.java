package text;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.b_2;
import androidx.compose.ui.focus.n_2;
import androidx.compose.ui.focus.o_2;

import interaction.InteractionSource;
import kotlin.jvm.functions.Function1;

/** Focus modifiers for input components. */
public abstract class FocusModifiers {
    /**
     * The requester and change callback wrap the modifier first. focusable then wraps that result
     * with enabled and interactionSource.
     */
    public static final Modifier focusable(Modifier modifier, boolean enabled, n_2 focusRequester, InteractionSource interactionSource, Function1 onFocusChanged) {
        modifier = b_2.a(o_2.a(modifier, focusRequester), onFocusChanged);
        return FocusableKt.a(modifier, enabled, interactionSource);
    }
}

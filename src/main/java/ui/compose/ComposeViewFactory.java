package ui.compose;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public abstract class ComposeViewFactory {
    /**
     * Builds a ComposeView on the fragment's context. requireContext throws if the fragment is not
     * attached.
     */
    public static final ComposeView createComposeView(Fragment fragment, Function2 content) {
        ComposeView composeView = new ComposeView(fragment.requireContext(), null, 0, 6, null);
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
        composeView.setContent(content);
        return composeView;
    }
}

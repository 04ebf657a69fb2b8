package app.payment2;

import app.market.model.AuthState;
import com.garvetor.dmarketmobile.model.FilterHolderType;
import com.garvetor.dmarketmobile.model.Game;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public interface FilterSelector {
    /**
     * A Function2 taking an AuthState and a nullable Game is how a Kotlin (AuthState, Game?) -> Unit
     * lambda looks from Java.
     */
    void selectFilter(FilterHolderType filterHolderType, CoroutineScope coroutineScope, Function2<? super AuthState, ? super Game, Unit> function2);
}

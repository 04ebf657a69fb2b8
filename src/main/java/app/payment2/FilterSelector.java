package app.payment2;

import com.garvetor.dmarketmobile.model.FilterHolderType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public interface FilterSelector {
    /**
     * A Function2 taking a String and a Continuation is how a Kotlin suspend (String) -> Unit
     * lambda looks from Java.
     */
    void selectFilter(FilterHolderType filterHolderType, CoroutineScope coroutineScope, Function2<? super String, ? super Continuation<? super Unit>, ? extends Object> function2);
}

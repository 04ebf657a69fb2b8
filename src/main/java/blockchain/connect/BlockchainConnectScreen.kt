/*
 * Describes the two variants of the blockchain connect screen. Each variant fixes its title,
 * message and button texts, and its type also decides what the button does. Being Parcelable lets
 * a variant travel in fragment arguments.
 */
package blockchain.connect

import android.os.Parcelable
import app.filter.label.TextState
import com.garvetor.dmarketmobile.R
import kotlinx.parcelize.Parcelize

/**
 * The private constructor means only the nested variants can exist, which keeps the view model's
 * when exhaustive.
 */
sealed class BlockchainConnectScreen private constructor(
    val titleState: TextState,
    val messageState: TextState,
    val buttonState: TextState,
) : Parcelable {

    /**
     * Parcelize saves only the constructor's nonce; on restore, the base texts are rebuilt from
     * it, so the nonce text survives recreation.
     */
    @Parcelize
    class NonceScreen(
        val nonce: String,
    ) : BlockchainConnectScreen(
        titleState = TextState.StringRes(R.string.blockchain_connect_nonce_message_description),
        messageState = TextState.StringResTemplate(
            R.string.blockchain_connect_nonce_message_text,
            arrayOf(TextState.CharSequenceText(nonce)),
        ),
        buttonState = TextState.StringRes(R.string.blockchain_connect_nonce_message_approve),
    )

    @Parcelize
    class DefaultScreen : BlockchainConnectScreen(
        titleState = TextState.StringRes(R.string.blockchain_connect_default_message_description),
        messageState = TextState.StringRes(R.string.blockchain_connect_default_message_text),
        buttonState = TextState.StringRes(R.string.blockchain_connect_default_message_approve),
    )
}

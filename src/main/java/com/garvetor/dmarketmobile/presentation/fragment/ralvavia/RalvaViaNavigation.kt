/*
 * Builds the navigation action that opens the markdown agreement screen from this screen. Callers
 * get a NavDirections only through the companion factory. The private action class carries the
 * screen type and packs it into a Bundle under the key "type" whenever its arguments are read. Its
 * equality and hash are based on that type.
 */
package com.garvetor.dmarketmobile.presentation.fragment.ralvavia

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import java.io.Serializable
import androidx.navigation.NavDirections

abstract class RalvaViaNavigation {

    private class ToMarkdownAgreementAction(
        private val type: MarkdownAgreementScreenType,
    ) : NavDirections {

        override val actionId: Int = ResourceIds.stepToMarkdownAgreement

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the class, not the value, so every call takes the same branch. A
                // Kotlin enum class takes the Serializable branch because Java enums implement
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MarkdownAgreementScreenType::class.java.name +
                                " must implement Parcelable or Serializable or must " +
                                "be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            // Equality and hashCode both depend only on type, so two actions for the same screen
            // type compare equal.
            javaClass == other?.javaClass -> type == (other as ToMarkdownAgreementAction).type
            else -> false
        }

        override fun hashCode(): Int = type.hashCode()

        override fun toString(): String = "ActionRalvaViaToMarkdownAgreement(" +
                "type=$type" +
                ")".trimIndent()

    }

    companion object NavigationFactory {

        fun toMarkdownAgreement(type: MarkdownAgreementScreenType): NavDirections =
            ToMarkdownAgreementAction(type)

    }

}

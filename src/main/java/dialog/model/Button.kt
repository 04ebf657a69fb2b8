/*
 * Describes a dialog button, with an optional action id, title text and visual style, and makes it
 * Parcelable by hand. The nested style enum applies background tint and ripple colours to a
 * MaterialButton and parcels itself by constant name. Button writes id, title and style in that
 * order, and its creator reads them back in the same order.
 */
package dialog.model

import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.filter.label.TextState
import com.google.android.material.button.MaterialButton
import app.resources3.ColorResources

data class Button constructor (
    val actionId: String? = null,
    val titleTextState: TextState,
    val style: ButtonStyle = ButtonStyle.DEFAULT
) : Parcelable {
    enum class ButtonStyle : Parcelable {
        DEFAULT {
            override fun applyTo(button: MaterialButton) {
                button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(button.context, ColorResources.buttonBackground))
                button.rippleColor = ColorStateList.valueOf(ContextCompat.getColor(button.context, ColorResources.buttonRipple))
            }
        },
        DARK {
            override fun applyTo(button: MaterialButton) {
                button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(button.context, ColorResources.buttonBackgroundDark))
                button.rippleColor = ColorStateList.valueOf(ContextCompat.getColor(button.context, ColorResources.buttonRippleDark))
            }
        };

        abstract fun applyTo(button: MaterialButton)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored by name, so reading restores the same constant; an unknown name makes valueOf
            // throw IllegalArgumentException.
            parcel.writeString(name)
        }

        class ButtonStyleCreator : Parcelable.Creator<ButtonStyle> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ButtonStyle?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = ButtonStyleCreator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionId)
        parcel.writeParcelable(titleTextState, flags)
        parcel.writeParcelable(style, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ButtonConfigCreator()
    }

    class ButtonConfigCreator : Parcelable.Creator<Button> {
        /**
         * Arguments are evaluated left to right, which matches the write order; a missing title or
         * style fails on the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = Button(
            parcel.readString(),
            parcel.readParcelable(Button::class.java.classLoader)!!,
            parcel.readParcelable(Button::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
    }
}

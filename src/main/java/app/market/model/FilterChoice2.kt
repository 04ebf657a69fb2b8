/*
 * Models the kinds of filter choice as a sealed hierarchy, with hand-written Parcelable support so
 * each choice can be flattened into a Parcel and rebuilt. Each subclass writes only its own fields
 * in a fixed order, and its CREATOR reads them back in that same order. No type tag is written, so
 * the reader must already know which subclass's CREATOR to use. The three range choices share one
 * layout for bounds and optional steps, and the faded one appends its fade config. isExpandable is
 * fixed per subclass except in ExternalSourceChoice, which stores and parcels it.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Root of every filter choice; isExpandable is open so subclasses can re-declare it as their own
 * constructor property while still passing it up.
 */
sealed class FilterChoice2(open val isExpandable: Boolean) : Parcelable {
  /**
   * Groups choices that have a numeric span and optional step values; each subclass in this file
   * passes true for isExpandable.
   */
  sealed class RangeChoice(override val isExpandable: Boolean) :
      FilterChoice2(isExpandable) {
    abstract val lowerBound: Float
    abstract val upperBound: Float
    /**
     * Null means no steps were given; the parcel layout keeps null and an empty list apart.
     */
    abstract val steps: List<Float>?

    data class NumericRangeChoice(
      override val lowerBound: Float,
      override val upperBound: Float,
      override val steps: List<Float>?
    ) : RangeChoice(true) {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(lowerBound)
        dest.writeFloat(upperBound)
        // A flag int tells the reader whether steps follow: bounds 0 and 10 with steps [0.5, 1.0]
        // give 0, 10, 1, 2, 0.5, 1.0, null steps give 0, 10, 0, and an empty list gives 0, 10, 1,
        // 0.
        if (steps == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          dest.writeInt(steps.size)
          for (step in steps) {
            dest.writeFloat(step)
          }
        }
      }

      override fun toString(): String {
        return "Numeric(lowerBound=$lowerBound, upperBound=$upperBound, steps=$steps)"
      }

      class NumericRangeChoiceCreator : Parcelable.Creator<NumericRangeChoice> {
        override fun createFromParcel(parcel: Parcel): NumericRangeChoice {
          val lowerBound = parcel.readFloat()
          val upperBound = parcel.readFloat()
          // Mirrors writeToParcel: a 0 flag yields null, and any other value reads a count
          // followed by that many floats.
          val steps = if (parcel.readInt() == 0) {
            null
          } else {
            val stepsSize = parcel.readInt()
            val steps = ArrayList<Float>(stepsSize)
            repeat(stepsSize) {
              steps.add(parcel.readFloat())
            }
            steps
          }
          return NumericRangeChoice(lowerBound, upperBound, steps)
        }

        override fun newArray(size: Int): Array<NumericRangeChoice?> {
          return arrayOfNulls(size)
        }
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<NumericRangeChoice> = NumericRangeChoiceCreator()
      }
    }

    /**
     * A range choice that also carries a fade config, which is written after the steps.
     */
    data class FadedRangeChoice(
      override val lowerBound: Float,
      override val upperBound: Float,
      override val steps: List<Float>?,
      val fade: FilterFadeConfig
    ) : RangeChoice(true) {
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(lowerBound)
        dest.writeFloat(upperBound)
        if (steps == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          dest.writeInt(steps.size)
          for (step in steps) {
            dest.writeFloat(step)
          }
        }
        // The fade config writes itself with no class name or null marker, so it must stay last
        // and be read with FilterFadeConfig's own creator.
        fade.writeToParcel(dest, flags)
      }

      override fun toString(): String {
        return "Color(lowerBound=$lowerBound, upperBound=$upperBound, steps=$steps, fade=$fade)"
      }

      class FadedRangeChoiceCreator : Parcelable.Creator<FadedRangeChoice> {
        override fun createFromParcel(parcel: Parcel): FadedRangeChoice {
          val lowerBound = parcel.readFloat()
          val upperBound = parcel.readFloat()
          val steps = if (parcel.readInt() == 0) {
            null
          } else {
            val stepsSize = parcel.readInt()
            val steps = ArrayList<Float>(stepsSize)
            repeat(stepsSize) {
              steps.add(parcel.readFloat())
            }
            steps
          }
          // parcelableCreator finds FilterFadeConfig's CREATOR by reflection; it must run after
          // the steps are read because the fade bytes follow them.
          val fade = parcelableCreator<FilterFadeConfig>().createFromParcel(parcel)
          return FadedRangeChoice(lowerBound, upperBound, steps, fade)
        }

        override fun newArray(size: Int): Array<FadedRangeChoice?> {
          return arrayOfNulls(size)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<FadedRangeChoice> = FadedRangeChoiceCreator()
      }
    }
  }

  /**
   * Declared outside RangeChoice but extends it. It uses the same parcel layout as
   * NumericRangeChoice: bounds, a flag, then an optional count and steps.
   */
  data class StickersComboCountChoice(
    override val lowerBound: Float,
    override val upperBound: Float,
    override val steps: List<Float>?
  ) : RangeChoice(true), Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeFloat(lowerBound)
      dest.writeFloat(upperBound)
      if (steps == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(steps.size)
        for (step in steps) {
          dest.writeFloat(step)
        }
      }
    }

    override fun toString(): String {
      return "StickersComboCount(lowerBound=$lowerBound, upperBound=$upperBound, steps=$steps)"
    }

    class StickersComboCountChoiceCreator : Parcelable.Creator<StickersComboCountChoice> {
      override fun createFromParcel(parcel: Parcel): StickersComboCountChoice {
        val lowerBound = parcel.readFloat()
        val upperBound = parcel.readFloat()
        val steps = if (parcel.readInt() == 0) {
          null
        } else {
          val stepsSize = parcel.readInt()
          val steps = ArrayList<Float>(stepsSize)
          repeat(stepsSize) {
            steps.add(parcel.readFloat())
          }
          steps
        }
        return StickersComboCountChoice(lowerBound, upperBound, steps)
      }

      override fun newArray(size: Int): Array<StickersComboCountChoice?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<StickersComboCountChoice> = StickersComboCountChoiceCreator()
    }
  }

  /**
   * A choice with no content and isExpandable false. It is not a data class, so two instances
   * compare by identity.
   */
  class NoneChoice : FilterChoice2(false) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Marker value only; this choice carries no data
      dest.writeInt(1)
    }

    class NoneChoiceCreator : Parcelable.Creator<NoneChoice> {
      override fun createFromParcel(parcel: Parcel): NoneChoice {
        // Consumes the marker int so the read position matches what writeToParcel wrote; the value
        // itself is ignored.
        parcel.readInt()
        return NoneChoice()
      }

      override fun newArray(size: Int): Array<NoneChoice?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<NoneChoice> = NoneChoiceCreator()
    }
  }

  /**
   * Built with no arguments, it is collapsed and multi-selection, with single-option mode off.
   */
  data class CheckBoxesChoice(
    override val displayCollapsed: Boolean = true,
    val multiSelection: Boolean = true,
    val singleOption: Boolean = false
  ) : FilterChoice2(true), CollapsibleChoice {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Booleans go out as 1 or 0 in constructor order, and the creator reads them back by
      // position in that same order.
      dest.writeInt(if (displayCollapsed) 1 else 0)
      dest.writeInt(if (multiSelection) 1 else 0)
      dest.writeInt(if (singleOption) 1 else 0)
    }

    override fun toString(): String {
      return "CheckBoxes(displayCollapsed=$displayCollapsed, multiSelection=$multiSelection, singleOption=$singleOption)"
    }

    class CheckBoxesChoiceCreator : Parcelable.Creator<CheckBoxesChoice> {
      override fun createFromParcel(parcel: Parcel): CheckBoxesChoice {
        // Any nonzero int reads as true, so only 0 gives false.
        return CheckBoxesChoice(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<CheckBoxesChoice?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<CheckBoxesChoice> = CheckBoxesChoiceCreator()
    }
  }

  data class InputsChoice(
    override val displayCollapsed: Boolean,
    val placeholder: String
  ) : FilterChoice2(true), CollapsibleChoice {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(if (displayCollapsed) 1 else 0)
      // placeholder is non-null, so the readString()!! in the creator holds for parcels written
      // here.
      dest.writeString(placeholder)
    }

    override fun toString(): String {
      return "Inputs(displayCollapsed=$displayCollapsed, placeholder=$placeholder)"
    }

    class InputsChoiceCreator : Parcelable.Creator<InputsChoice> {
      override fun createFromParcel(parcel: Parcel): InputsChoice {
        return InputsChoice(
            parcel.readInt() != 0,
            placeholder = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<InputsChoice?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<InputsChoice> = InputsChoiceCreator()
    }
  }

  /**
   * Unlike the other choices, isExpandable is a constructor value here, so it is parcelled to
   * survive the round trip.
   */
  data class ExternalSourceChoice(
    override val displayCollapsed: Boolean,
    override val isExpandable: Boolean
  ) : FilterChoice2(isExpandable), CollapsibleChoice {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(if (displayCollapsed) 1 else 0)
      dest.writeInt(if (isExpandable) 1 else 0)
    }

    override fun toString(): String {
      return "ExternalSource(displayCollapsed=$displayCollapsed, isExpandable=$isExpandable)"
    }

    class ExternalSourceChoiceCreator : Parcelable.Creator<ExternalSourceChoice> {
      override fun createFromParcel(parcel: Parcel): ExternalSourceChoice {
        // Named arguments are evaluated in written order, reading displayCollapsed first and
        // isExpandable second, just as writeToParcel wrote them.
        return ExternalSourceChoice(
          displayCollapsed = parcel.readInt() != 0,
          isExpandable = parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<ExternalSourceChoice?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ExternalSourceChoice> = ExternalSourceChoiceCreator()
    }
  }
}

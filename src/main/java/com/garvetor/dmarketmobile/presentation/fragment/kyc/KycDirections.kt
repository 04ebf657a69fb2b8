/*
 * Builds the navigation actions that leave the KYC screen, one to the review screen and one to the
 * web KYC screen, each carrying a KycType. Callers use the FACTORY companion, which hides the two
 * private action classes behind NavDirections, and the navigation component then reads actionId
 * and the arguments bundle.
 */
package com.garvetor.dmarketmobile.presentation.fragment.kyc

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.KycType
import java.io.Serializable
import androidx.navigation.NavDirections

public class KycDirections private constructor() {
  private class ActionKycToKycReview(
    private val kycType: KycType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_kyc_to_kycReview

    /**
     * A new bundle is built on each read. The single "kyc_type" entry is stored as Parcelable if
     * KycType implements it, and otherwise as Serializable, which also covers a Kotlin enum
     * because every enum is Serializable. Any other type throws when the bundle is requested, not
     * when the action is created.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KycType::class.java)) {
          result.putParcelable("kyc_type", this.kycType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KycType::class.java)) {
          result.putSerializable("kyc_type", this.kycType as Serializable)
        } else {
          throw UnsupportedOperationException(KycType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Two actions are equal only when they are the same class and hold equal kycType values, which
     * matches hashCode, so two identical navigation requests compare equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionKycToKycReview

      if (kycType != other.kycType) return false

      return true
    }

    public override fun hashCode(): Int {
      return kycType.hashCode()
    }

    public override fun toString(): String =
        "ActionKycToKycReview(kycType=$kycType)"
  }

  private class ActionKycToWebKyc(
    private val kycType: KycType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_kyc_to_webKyc

    /**
     * Uses the same bundle layout and key as the review action, so both destinations read their
     * argument under "kyc_type".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(KycType::class.java)) {
          result.putParcelable("kyc_type", this.kycType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KycType::class.java)) {
          result.putSerializable("kyc_type", this.kycType as Serializable)
        } else {
          throw UnsupportedOperationException(KycType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class.java != this::class.java) return false

      other as ActionKycToWebKyc

      if (kycType != other.kycType) return false

      return true
    }

    public override fun hashCode(): Int {
      return kycType.hashCode()
    }

    public override fun toString(): String = "ActionKycToWebKyc(kycType=$kycType)"
  }

  public companion object FACTORY {
    public fun toKycReview(kycType: KycType): NavDirections = ActionKycToKycReview(kycType)

    public fun toWebKyc(kycType: KycType): NavDirections = ActionKycToWebKyc(kycType)
  }
}

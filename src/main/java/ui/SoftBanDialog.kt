/*
 * Shows the soft-ban info dialog from an activity or a fragment. Both fragment variants do the
 * same thing through the fragment's activity.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garvetor.dmarketmobile.databinding.FragmentSoftBanInfoBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows the soft-ban info over this activity; its action button closes it. */
fun FragmentActivity.showSoftBanDialog() {
    val binding = FragmentSoftBanInfoBinding.inflate(layoutInflater)
    val dialog = MaterialAlertDialogBuilder(this)
        .setView(binding.root)
        .create()

    binding.actionButton.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * requireActivity throws when the fragment is not attached to an activity, so this must be called
 * while it is attached.
 */
fun Fragment.showSoftBanDialog() = requireActivity().showSoftBanDialog()

fun Fragment.showSoftBanDialogForFragment() = requireActivity().showSoftBanDialog()

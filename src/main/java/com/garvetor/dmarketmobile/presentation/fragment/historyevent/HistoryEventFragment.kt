/*
 * Shows one history event passed in through navigation arguments. The view model is created from
 * that argument, and this fragment only draws what it sends: renderState redraws the screen from
 * each view state, and handleEvent carries out one-off events. renderState picks one of two header
 * layouts, shows or hides the detail card and its margins, and shows the second wallet rows only
 * when that wallet exists. onViewCreated sets the icons that never change and sends every click to
 * the view model. The lazy sizes read resources on first use, so they must not be read before the
 * fragment is attached.
 */
package com.garvetor.dmarketmobile.presentation.fragment.historyevent

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentHistoryEventBinding
import app.zenlanix.BaseFragmentArgs
import app.zenlanix.CloseEvent
import app.zenlanix.HistoryEventFragmentArgs
import app.zenlanix.ShowMessageEffect
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.DefaultValues
import app.resources3.DimenIds
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds2
import ui.showToast

class HistoryEventFragment : ViewModelFragment<HistoryEventViewState, BaseFragmentArgs>(LayoutIds.fragmentHistoryEvent) {

    private val args: HistoryEventFragmentArgs by navArgs()
    /**
     * The navigation argument reaches the view model's constructor through Koin parametersOf, and
     * it is read only when the view model is first accessed.
     */
    override val viewModel: HistoryEventViewModel by viewModel { parametersOf(args.historyEvent) }
    private val binding by viewBinding(FragmentHistoryEventBinding::bind)

    /**
     * Lazy because resources are not available until the fragment is attached. Both sizes are read
     * once and then reused.
     */
    private val marginSize by lazy { resources.getDimensionPixelSize(DimenIds.detailCardMargin) }
    private val cornerRadiusPx by lazy { resources.getDimensionPixelSize(DimenIds.iconCornerRadius) }

    // The same radius for all eight corner values of the round rect
    private val cornerRadii by lazy {
        cornerRadiusPx.toFloat().let {
            // RoundRectShape takes an x and a y radius for each of its four corners. This array is
            // built once and shared by every drawable from createIconBackground.
            floatArrayOf(it, it, it, it, it, it, it, it)
        }
    }

    /**
     * Only these two event types do anything. This when is a statement with no else branch, so any
     * other event is silently ignored.
     */
    override fun handleEvent(event: BaseFragmentArgs) {
        when (event) {
            is ShowMessageEffect -> {
                requireContext().showToast(binding.bodyLayout, getString(event.messageId), false)
            }
            is CloseEvent -> {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * oldState is ignored, so each call sets every view again from newState alone. Any view a
     * branch leaves untouched keeps its value from the previous render.
     */
    override fun renderState(
        oldState: HistoryEventViewState?,
        newState: HistoryEventViewState,
    ) {
        with(binding) {
            actionBar.titleView.setText(newState.actionBarTitleResourceId)
            // Item hides headerLayout and shows middleLayout, and Balance does the reverse, so
            // each render leaves only one of them visible.
            when (val header = newState.header) {
                is HistoryEventViewState.Header.Item -> {
                    headerLayout.isVisible = false
                    rightFrame.setBackgroundColor(ResourcesCompat.getColor(resources, header.cardColorResourceId, null))
                    leftIcon.setImageResource(header.typeDrawableResourceId)
                    middleLabel.text = header.title
                    leftLabel.text = header.date
                    middleLayout.isVisible = true
                }
                is HistoryEventViewState.Header.Balance -> {
                    middleLayout.isVisible = false
                    subtitleView.setTextColor(
                        ResourcesCompat.getColor(subtitleView.resources, header.textColorResourceId, null)
                    )
                    subtitleView.text = header.delta
                    titleView.text = header.date
                    headerLayout.isVisible = true
                }
            }
            // A null detail hides the left card and sets the detail card's start margin to 0.
            // Either non-null case puts both margins back through showDetailCard.
            when (val detail = newState.detail) {
                is HistoryEventViewState.Detail.Item -> {
                    avatarBadge.background = createIconBackground(detail.typeColorResourceId)
                    avatarBadge.setImageResource(detail.typeDrawableResourceId)
                    avatarView.setImageURI(detail.iconUrl)
                    nameView.setTextColor(ResourcesCompat.getColor(resources, detail.textColorResourceId, null))
                    nameView.text = detail.delta
                    showDetailCard()
                }
                is HistoryEventViewState.Detail.Balance -> {
                    avatarBadge.background = createIconBackground(detail.typeColorResourceId)
                    avatarBadge.setImageResource(detail.typeDrawableResourceId)
                    // Balance has no icon URL, so an empty URI clears any avatar left on the
                    // reused view by an earlier Item render.
                    avatarView.setImageURI("")
                    nameView.text = detail.title
                    showDetailCard()
                }

                null -> {
                    hideDetailCard()
                }
            }
            detailIcon.background = createIconBackground(newState.statusColorResourceId)
            detailIcon.setImageResource(newState.statusDrawableResourceId)
            detailText.setText(newState.statusStringResourceId)
            footerLabelTwo.text = newState.transactionId
            // wallet2 controls three things together. When it is null, the second action icon and
            // status card are hidden and the first label reads walletTitle. When it is set, both
            // are shown, the label reads wallet1Title and statusLabelTwo shows wallet2.
            actionIconTwo.isVisible = newState.wallet2 != null
            actionLabelOne.setText(
                if (newState.wallet2 == null) {
                    ResourceIds2.walletTitle
                } else {
                    ResourceIds2.wallet1Title
                }
            )

            actionLabelTwo.text = newState.wallet1
            if (newState.wallet2 != null) {
                statusLabelTwo.text = newState.wallet2
                statusCard.isVisible = true
            } else {
                statusCard.isVisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // These backgrounds do not depend on state, so they are set once here and not on every
            // render.
            footerIconTwo.background = createIconBackground(DefaultValues.footerIconBackground)
            footerIconTwo.setImageResource(DrawableRes.footerIcon)
            // One drawable instance is the background of two views, so changing its paint later
            // would change both.
            val withdrawDrawable = createIconBackground(DefaultValues.actionIconBackground)
            actionIconThree.background = withdrawDrawable
            statusIconThree.background = withdrawDrawable
            actionIconThree.setImageResource(DrawableRes.actionIcon)
            statusIconThree.setImageResource(DrawableRes.actionIcon)
            actionBar.imageButtonView.setOnClickListener { onBackClick() }

            middleLabel.setOnClickListener { onPrimaryActionClick() }

            footerIconOne.setOnClickListener { onSecondaryActionClick() }

            actionIconOne.setOnClickListener { onWalletClick() }

            statusIconOne.setOnClickListener { onInfoClick() }
        }
    }

    /**
     * Each call builds a new rounded drawable filled with the given color. The color is resolved
     * with a null theme.
     */
    private fun createIconBackground(
        @ColorRes backgroundColorResourceId: Int,
    ): Drawable = ShapeDrawable(RoundRectShape(cornerRadii, null, null)).apply {
        paint.color = ResourcesCompat.getColor(resources, backgroundColorResourceId, null)
    }

    /**
     * The safe cast skips the margin change when detailCard's layout params are not margin params.
     */
    private fun hideDetailCard() = with(binding) {
        leftCard.isVisible = false
        (detailCard.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 0
    }

    /**
     * The margins are set before the card is made visible, so leftCard and detailCard are spaced
     * by marginSize when it shows.
     */
    private fun showDetailCard() = with(binding) {
        (leftCard.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = marginSize
        (detailCard.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = marginSize
        leftCard.isVisible = true
    }

    /**
     * Each click handler only forwards to the view model. middleLabel triggers the first action,
     * footerIconOne the second, actionIconOne wallet 1, statusIconOne wallet 2, and the back
     * button closes the screen.
     */
    private fun onPrimaryActionClick() {
        viewModel.onFirstActionClicked()
    }

    private fun onSecondaryActionClick() {
        viewModel.onSecondActionClicked()
    }

    private fun onWalletClick() {
        viewModel.onWallet1Clicked()
    }

    private fun onInfoClick() {
        viewModel.onWallet2Clicked()
    }

    private fun onBackClick() {
        viewModel.onClose()
    }
}

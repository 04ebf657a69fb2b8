/*
 * Shows one FAQ category as a list of rendered Markdown and turns user actions into view-model
 * calls. The view model is built with the category from the navigation arguments. onViewCreated
 * wires the buttons and installs a MarkwonAdapter on the list, which renderState later fills using
 * a lazily built Markwon instance whose link spans report clicks back to the view model. One-off
 * effects from the view model arrive in handleEvent and become back navigation, an email chooser
 * or an opened URL.
 */
package com.garvetor.dmarketmobile.presentation.fragment.faq.category

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentFaqCategoryBinding
import faq.FaqCategoryFragmentArgs
import faq.FaqEffect
import faq.FaqViewModel
import faq.FaqCategoryViewState as FaqViewState
import faq.NavigateBackEffect
import faq.OpenUrlEffect
import faq.SendEmailEffect
import app.resources3.FontResources
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import io.noties.markwon.recycler.MarkwonAdapter
import app.mvi2.ViewModelFragment
import org.commonmark.node.Link
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui3.ClickSpanMovementMethod
import app.ui3.TouchableSpan as RLClickableSpan
import util.openUrl
import extensions.setVisible as setVisibilityIfResumed
import util.openEmail as showEmailChooser

class FaqCategoryFragment : ViewModelFragment<FaqViewState, FaqEffect>(
    R.layout.fragment_faq_category
) {
    /**
     * The view-model factory below reads args.faqCategory, so the arguments must be present the
     * first time the view model is accessed.
     */
    private val args: FaqCategoryFragmentArgs by navArgs()
    override val ownViewModelStore: FaqViewModel by viewModel {
        parametersOf(args.faqCategory)
    }

    private val binding by viewBinding(FragmentFaqCategoryBinding::bind)

    /**
     * Built on first use, which happens in renderState after the view exists, so requireContext
     * succeeds; the same instance is reused for every later render.
     */
    private val ensembledAdapterConfig: Markwon by lazy {
        Markwon.builder(requireContext())
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    val themeColor = ContextCompat.getColor(requireContext(), ColorResources.gray_1)

                    val themeFont = ResourcesCompat.getFont(requireContext(), FontResources.link_theme)

                    builder.listItemColor(themeColor)
                        .headingBreakColor(themeColor)
                        .thematicBreakColor(themeColor)
                        .headingTextSizeMultipliers(textScales)
                    // getFont can return null, in which case headings keep their default typeface.
                    if (themeFont != null) {
                        builder.headingTypeface(themeFont)
                    }
                }

                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    val regularColor = ContextCompat.getColor(
                        this@FaqCategoryFragment.requireContext(),
                        ColorResources.linkColorLight
                    )
                    val highlightColor = ContextCompat.getColor(
                        this@FaqCategoryFragment.requireContext(),
                        ColorResources.pressed
                    )

                    // Every Markdown link becomes a touchable span with a normal and a pressed
                    // color; a click hands the link's destination to the view model instead of
                    // opening it here, so the view model decides which effect follows.
                    builder.setFactory(Link::class.java) { _, props ->
                        RLClickableSpan(regularColor, highlightColor) {
                            ownViewModelStore.onUrlClicked(CoreProps.LINK_DESTINATION.require(props))
                        }
                    }
                }
            })
            .usePlugin(MovementMethodPlugin.create(ClickSpanMovementMethod()))
            .usePlugin(LinkifyPlugin.create(3))
            .usePlugin(GlideImagesPlugin.create(requireContext()))
            .build()
    }

    /**
     * The as? cast yields null if the list holds no MarkwonAdapter, and renderState then skips the
     * content update.
     */
    private val adapter get() = binding.questionList.adapter as? MarkwonAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        setupRetryButton()
        setupRecyclerView()
    }

    private fun onBackClick(ignore: View) {
        ownViewModelStore.onBackClicked()
    }

    private fun setupBackButton() {
        binding.actionBar.imageButtonView.setOnClickListener(this::onBackClick)
    }

    private fun onRetryClick(ignore: View) {
        ownViewModelStore.onRetryClicked()
    }

    private fun setupRetryButton() {
        binding.backButton.setOnClickListener(this::onRetryClick)
    }

    private fun setupRecyclerView() {
        // Each Markdown block is inflated from item_markdown and rendered into its markdownText
        // view; the list stays empty until renderState supplies content.
        binding.questionList.adapter = MarkwonAdapter.builder(R.layout.item_markdown, R.id.markdownText).build()
    }

    override fun renderState(oldState: FaqViewState?, state: FaqViewState) {
        with(binding) {
            actionBar.titleView.text = state.actionBarTitle
            loadingView.setVisibilityIfResumed(this@FaqCategoryFragment.isResumed, state.isProgressVisible)
            contentContainer.setVisibilityIfResumed(this@FaqCategoryFragment.isResumed, state.isErrorViewVisible)

            // On the first render oldState is null, so any non-null content passes this check;
            // later renders re-parse only when the Markdown string changes, so title or progress
            // updates do not rebuild the list.
            if (oldState?.markdownContent != state.markdownContent) {
                adapter?.run {
                    setMarkdown(ensembledAdapterConfig, state.markdownContent)
                    // setMarkdown replaces the adapter's items, and no finer-grained change set is
                    // computed, so the whole list is redrawn.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun handleEvent(event: FaqEffect) {
        when (event) {
            is NavigateBackEffect -> findNavController().popBackStack()
            is SendEmailEffect -> {
                // context is null once the fragment is detached; the effect is then dropped rather
                // than throwing from requireContext.
                context?.let { context ->
                    context.showEmailChooser(getString(R.string.contact_us_email), event.email)
                }
            }
            is OpenUrlEffect -> {
                context?.let { context ->
                    context.openUrl(event.url)
                }
            }
        }
    }

    companion object {
        // Heading size multipliers, h1 to h6
        private val textScales by lazy {
            // h1 to h3 are enlarged, h4 keeps the body size, and h5 and h6 are shrunk; the array
            // is created on the first theme configuration.
            floatArrayOf(1.4f, 1.25f, 1.15f, 1.0f, 0.83f, 0.67f)
        }
    }
}

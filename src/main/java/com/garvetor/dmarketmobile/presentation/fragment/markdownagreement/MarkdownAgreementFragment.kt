/*
 * Shows an agreement document as rendered markdown in a vertical list, with its state and one-off
 * commands driven by a view model. The screen type passed to createInstance travels through the
 * fragment arguments and is handed to the view model when it is created. Each renderState builds
 * one markdown string and renders it through a lazily built Markwon instance. Taps on links in
 * that text go back to the view model, which answers with email, URL or close effects handled in
 * handleEvent. markwonAdapter is only assigned in onViewCreated, so renderState must not run
 * before it.
 */
package com.garvetor.dmarketmobile.presentation.fragment.markdownagreement

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentMarkdownAgreementBinding
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import io.noties.markwon.recycler.MarkwonAdapter
import kotlin.reflect.KClass
import app.markdown.CloseScreenEffect
import app.markdown.MailtoEffect
import app.markdown.MarkdownAgreementCommand
import app.markdown.MarkdownAgreementViewModel
import app.markdown.MarkdownAgreementView
import app.markdown.MarkdownAgreementViewState
import app.markdown.OpenUrlEffect
import app.mvi2.ViewModelScreen
import org.commonmark.node.Link
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.ui3.ClickSpanMovementMethod
import app.ui3.TouchableSpan
import ui.animateVisibility
import app.util.BundleArgs
import util.openEmail
import util.openUrl

internal class MarkdownAgreementFragment :
    ViewModelScreen<MarkdownAgreementViewState, MarkdownAgreementCommand>(R.layout.fragment_markdown_agreement) {

    companion object {

        private const val TYPE_ARG = "type"

        /**
         * The type is stored under TYPE_ARG, the same key readScreenType reads back when the view
         * model is created.
         */
        fun createInstance(type: MarkdownAgreementScreenType): Fragment {
            val fragment = MarkdownAgreementFragment()
            fragment.arguments = bundleOf(TYPE_ARG to type)
            return fragment
        }

        /**
         * The companion object holds this value, so every instance of the screen shares one array,
         * built on first use.
         */
        private val multipliersLazy =
            lazy { createMultipliers() }

        /**
         * There is one entry per heading level from h1 to h6, so an h1 is drawn at 1.4 times the
         * base text size.
         */
        private fun createMultipliers() =
            floatArrayOf(1.4f, 1.25f, 1.15f, 1f, 0.83f, 0.67f) // scale multipliers

        private val multipliers: FloatArray by multipliersLazy

    }

    /**
     * The view model receives the screen type read from the arguments as its creation parameter.
     */
    override val viewModel: MarkdownAgreementViewModel by viewModel {
        readScreenType()
    }

    override val viewModelClass: KClass<*>
        get() = MarkdownAgreementView::class

    private val binding by viewBinding(FragmentMarkdownAgreementBinding::bind)

    private lateinit var markwonAdapter: MarkwonAdapter

    /**
     * createMarkwon calls requireContext, so the first access must happen while the fragment is
     * attached; renderState is where that happens.
     */
    private val markwon by lazy { createMarkwon() }

    private fun readScreenType(): ParametersHolder =
        parametersOf(BundleArgs.getRequired(arguments, TYPE_ARG))

    private fun createMarkwon(): Markwon {
        return Markwon.builder(requireContext())
            .usePlugin(object : AbstractMarkwonPlugin() {
                // Bullets, heading breaks and thematic breaks use the secondary text colour.
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    val color = ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
                    // getFont may return null, so the heading typeface is only set when the font
                    // resolves.
                    val typeface = ResourcesCompat.getFont(requireContext(), R.font.font_medium)
                    builder
                        .listItemColor(color)
                        .headingBreakColor(color)
                        .thematicBreakColor(color)
                        .headingTextSizeMultipliers(multipliers)
                        .also { if (typeface != null) it.headingTypeface(typeface) }
                }

                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    val normalColor =
                        ContextCompat.getColor(requireContext(), R.color.linkColor)
                    val pressedColor =
                        ContextCompat.getColor(requireContext(), R.color.linkColorPressed)
                    // Every markdown link is drawn as a TouchableSpan that switches colour while
                    // pressed. On click, it passes the link destination to the view model instead
                    // of opening it directly.
                    builder.setFactory(Link::class.java) { _, props ->
                        TouchableSpan(normalColor, pressedColor) {
                            viewModel.onLinkClick(CoreProps.LINK_DESTINATION.require(props))
                        }
                    }
                }
            })
            .usePlugin(MovementMethodPlugin.create(ClickSpanMovementMethod()))
            .usePlugin(LinkifyPlugin.create(3))
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each rendered markdown block is inflated from item_markdown and drawn into its
            // markdownText view.
            markwonAdapter = MarkwonAdapter.builder(
                R.layout.item_markdown,
                R.id.markdownText
            ).build()

            markdownList.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false,
            )
            markdownList.adapter = markwonAdapter

            actionBar.imageButtonView.setOnClickListener { viewModel.onCloseClick() }

            acceptButton.setOnClickListener { viewModel.retry() }
        }
    }

    override fun renderState(
        oldState: MarkdownAgreementViewState?,
        newState: MarkdownAgreementViewState,
    ) {
        with(binding) {
            actionBar.titleView.setText(newState.titleResourceId)

            // Blank fields are left out. For example, a title of "Terms" with an empty updated-at
            // and a body of "Body" gives "# Terms\n\nBody". A non-blank updated-at becomes an
            // italic line built from the format string.
            val content =
                (if (newState.agreementTitle.isNotBlank()) "# ${newState.agreementTitle}\n\n" else "") +
                (if (newState.agreementUpdatedAt.isNotBlank()) "*${getString(R.string.markdown_agreement_updated_at_format, newState.agreementUpdatedAt)}*\n\n" else "") +
                newState.markdown
            // The rendered content is kept in the tag so the list is only refreshed when it changes
            if (markdownList.tag as? String != content) {
                // setMarkdown only replaces the adapter's blocks; the list shows them only after
                // notifyDataSetChanged.
                markwonAdapter.setMarkdown(markwon, content)
                markwonAdapter.notifyDataSetChanged()
                // The tag is set only after rendering, so a later state with the same text skips
                // the parse.
                markdownList.tag = content
            }

            // Visibility is updated on every render, even when the markdown text is unchanged.
            animateVisibility(isResumed, contentLayout, newState.isErrorShown)
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
        }
    }

    /**
     * Email and URL effects are dropped while context is null. The close effect casts listener to
     * MarkdownAgreementView and calls onAgreeClick. A null listener is skipped, but a listener of
     * any other type throws ClassCastException.
     */
    override fun handleEvent(event: MarkdownAgreementCommand) {
        when (event) {
            is MailtoEffect ->
                context?.openEmail(getString(R.string.support_feedback_title), event.email)
            is OpenUrlEffect ->
                context?.openUrl(event.url)
            is CloseScreenEffect ->
                (listener as MarkdownAgreementView?)?.onAgreeClick()
        }
    }

}

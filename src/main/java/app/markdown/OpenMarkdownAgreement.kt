/*
 * Action carrying the agreement screen type the presenter asks to open.
 */
package app.markdown

import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType

class OpenMarkdownAgreement(val markdownAgreementScreenType: MarkdownAgreementScreenType) : MarkdownAgreementAction()

/*
 * Builds one feature from the factory and exposes it as the only loader. Each view passed to
 * accept is bound to that same feature instance.
 */
package privacy.consent

import app.feature.bind.bind
import app.mvp.CloseableViewModel
import privacy.consent.domain.PrivacyConsentFeatureFactory

class PrivacyConsentPresenter(
    privacyConsentFeatureFactory: PrivacyConsentFeatureFactory,
) : CloseableViewModel<PrivacyConsentView>() {

    private val feature = privacyConsentFeatureFactory.create()
    private val features = listOf(feature)

    override fun getLoaders() = features

    fun bindView(view: PrivacyConsentView) {
        bind(view, feature)
    }

    override fun accept(value: PrivacyConsentView) {
        bindView(value)
    }
}

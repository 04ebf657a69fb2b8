package privacy.consent

import app.feature.bind.FeatureBinder
import app.mvp.CloseableViewModel
import privacy.consent.feature.PrivacyConsentFeatureFactory

class PrivacyConsentPresenter(
    privacyConsentFeatureFactory: PrivacyConsentFeatureFactory,
) : CloseableViewModel<PrivacyConsentView>() {

    /**
     * One feature per presenter, and it is also the only loader reported.
     */
    private val feature = privacyConsentFeatureFactory.create()
    private val features = listOf(feature)

    override fun getLoaders() = features

    fun attachView(view: PrivacyConsentView) {
        FeatureBinder.bind(this, view, feature)
    }

    /**
     * Each newly accepted view is bound to the same feature.
     */
    override fun accept(value: PrivacyConsentView) {
        attachView(value)
    }
}

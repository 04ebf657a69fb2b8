package app.di2

import app.args.WebKycViewModel
import com.garvetor.dmarketmobile.model.KycType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/**
 * The web KYC page: WebKycFragment passes the KYC type; the site's address is the environment URL,
 * whose host tells the page's own links from the others.
 */
object WebModule {

    fun declareWebUrl(module: Module) {
        module.viewModel { (kycType: KycType) ->
            WebKycViewModel(
                kycType,
                get(),
                get(),
                get(),
                get(),
                get<String>(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
            )
        }
    }
}

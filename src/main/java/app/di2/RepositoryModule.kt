package app.di2

import android.content.Context
import app.repository.GarvetorRepository
import app.repository.MarketService
import app.repository.SupportRepository
import app.support.SupportDataProvider
import app.support.SupportDataProviderImpl
import com.garvetor.dmarketmobile.R
import org.koin.core.module.Module
import paymentcountry2.PaymentCountryManager
import paymentcountry2.PaymentCountryRepository

/**
 * The repositories that the payment and support screens take and that repositoryModule does not
 * declare: the user's payment country, the support chat's sign-in and the data it is opened with.
 * The account store (UserRepository) and the message bus (EventBus, SharedEventChannel) stand in
 * repositoryModule already.
 */
object RepositoryModule {

    fun declareRepositories(module: Module) {
        module.single<PaymentCountryManager> { PaymentCountryRepository(get(), get(), get(), get()) }
    }

    fun declareAccountStore(module: Module) {
        // UserRepository, the account store, is declared by repositoryModule.
    }

    /**
     * The live-chat token is issued by the market service (GarvetorRepository, declared as
     * MarketService by repositoryModule).
     */
    fun declareAccountService(module: Module) {
        module.single<SupportRepository> {
            val repository = get<MarketService>() as GarvetorRepository
            object : SupportRepository {
                override suspend fun getZendeskLivechatJwt(): String = repository.getZendeskLivechatJwt()
            }
        }
    }

    fun declareMessageBus(module: Module) {
        // EventBus and SharedEventChannel, the message buses, are declared by repositoryModule.
    }

    /**
     * The support data is cached until the user's login state changes.
     */
    fun declareCacheBinding(module: Module) {
        module.single<SupportDataProvider> {
            SupportDataProviderImpl(get<Context>().getString(R.string.support_email), get(), get(), get())
        }
    }
}

package com.garvetor.dmarketmobile.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.TokenManager
import app.auth.token.RefreshTokenService
import app.auth.token.TokenRepository2
import app.buildconfig.AppBuildConfig
import app.coroutines.CoroutineDispatchers
import app.di.repositoryModule
import app.di2.NetworkModule
import app.json.DefaultJsonProvider
import app.json.SerializationProvider
import app.market.model.AuthResult
import app.market.model.AuthState
import app.market.model.ItemsPage
import app.market.model.MarketType
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.user.UserManager
import app.user.UserRepository
import backend.BackendStandIn
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import db.AppSharedPreferencesProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import token.TokenStrategy

/**
 * The user repository and the token manager as Koin builds them, against the backend stand-in on
 * this machine: signing in with e-mail and password, the session's token pair, the user and the
 * balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {

    private val backend = BackendStandIn()

    @Before
    fun startBackendAndKoin() {
        System.setProperty(NetworkModule.ENVIRONMENT_URL, backend.start())
        backend.store.addUser("buyer@example.com", "Right-password-1", "buyer", true)
        // signInReadsTheUserAndTheBalance expects this 2500 back as 2500L in the USD entry of the
        // balance map.
        backend.store.setBalance("buyer@example.com", "USD", 2500)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(module {
                NetworkModule.declareNetworkConfig(this)
                NetworkModule.declareOkHttpClient(this)
                NetworkModule.declarePureOkHttpClient(this)
                single<SerializationProvider> { DefaultJsonProvider() }
                single { AppCoroutineScope(SupervisorJob() + Dispatchers.IO) }
                single { AppSharedPreferencesProvider(get<Context>()) }
                single {
                    RefreshTokenService(
                        environmentUrl = get(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
                        okHttpClient = get(StringQualifier(NetworkModule.OKHTTP_CLIENT_TOKEN_REFRESH)),
                        kotlinxSerializationProvider = get(),
                    )
                }
                // One TokenRepository2 instance is bound as both TokenManager and TokenStrategy,
                // so a lookup by either interface returns this same single instance.
                single {
                    TokenRepository2(
                        environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
                        applicationScope = get(),
                        sharedPreferencesProvider = get(),
                        tokenRefreshApi = get(),
                    )
                } binds arrayOf(TokenManager::class, TokenStrategy::class)
                single<UserRepository> {
                    UserManager(
                        restApi = get<GarvetorRestApi>(),
                        environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
                        moshi = get(),
                        tokenManager = get(),
                    )
                }
                // what the market service takes besides the network: the collaborators the market
                // read does not call fail when called
                single { CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.IO, Dispatchers.IO) }
                single { AppBuildConfig("2.1.39", true, false, false, false) }
                // Each of these throws on its first call, so a test fails as soon as the market
                // read reaches one of them.
                single { notCalled<config.RemoteConfig>() }
                single { notCalled<payments.Analytics>() }
                single { notCalled<app.language.LanguageManager>() }
                single { notCalled<analytics2.RemoteRequester>() }
            }, repositoryModule)
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty(NetworkModule.ENVIRONMENT_URL)
    }

    private val users: UserRepository get() = get(UserRepository::class.java)

    @Test
    fun signInReadsTheUserAndTheBalance() = runBlocking {
        val result = users.logIn("buyer@example.com", "Right-password-1")

        // This check comes before the cast below, so a wrong result type fails here with a plain
        // assertion.
        assertTrue(result is AuthResult.Success)
        assertEquals("buyer@example.com", (result as AuthResult.Success).email)
        assertTrue(users.isLoggedIn())
        assertEquals("buyer", users.getUser(false).username)
        assertTrue(users.observeLoginState().value is AuthState.LoggedIn)

        users.refreshBalance()
        // This waits for the first non-null user update after the refresh and expects the seeded
        // 2500 unchanged in the USD entry.
        val balance = users.observeUserUpdates().first { it != null }!!
        assertEquals(2500L, balance.balanceMap[CurrencyType.USD])
    }

    @Test
    fun theMarketsItemsAreRead() = runBlocking {
        backend.store.addUser("seller@example.com", "Seller-password-1", "seller", true)
        backend.store.addItem("seller@example.com", "a8db", "Demo Knife | Field-Tested", 1250, "USD")
        backend.store.addItem("seller@example.com", "a8db", "Demo Rifle | Minimal Wear", 450, "USD", marketType = "p2p")

        val page = get<MarketService>(MarketService::class.java)
            .getMarketTargets(MarketType.DM, "a8db", CurrencyType.USD, "", ListOptions(), 100L, null) as ItemsPage

        // Of the seller's two items, only the one added without a market type is expected for
        // MarketType.DM. The one added as p2p is expected to be left out.
        assertEquals(listOf("Demo Knife | Field-Tested"), page.itemList.map { it.title })
    }

    @Test
    fun aWrongPasswordIsRefused() = runBlocking {
        val result = users.logIn("buyer@example.com", "Wrong-password-1")

        // If logIn returned anything other than a Failure, this cast throws a ClassCastException
        // and fails the test.
        assertEquals(AuthResult.AuthErrorType.BAD_CREDENTIALS, (result as AuthResult.Failure).errorType)
        assertFalse(users.isLoggedIn())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshed() = runBlocking {
        users.logIn("buyer@example.com", "Right-password-1")
        val first = users.loadSettings()
        backend.store.expireAccessTokens("buyer@example.com")

        // This resolves the TokenManager binding declared in @Before, which is the single
        // TokenRepository2.
        val second = get<TokenManager>(TokenManager::class.java).refreshToken(true)

        assertNotEquals(first, second)
        assertEquals("buyer", users.getUser(true).username)
    }

    @Test
    fun signingOutEndsTheSession() = runBlocking {
        users.logIn("buyer@example.com", "Right-password-1")

        users.endSession()

        assertFalse(users.isLoggedIn())
        // Right after endSession, the current value of the login state is expected to be LoggedOut
        // already.
        assertEquals(AuthState.LoggedOut, users.observeLoginState().value)
    }

    /**
     * This builds a JDK dynamic proxy that implements T, so T must be an interface. Every call
     * made through the proxy, toString and equals included, throws an IllegalStateException that
     * names the method.
     */
    private inline fun <reified T : Any> notCalled(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not called by the market read")
        } as T
}

/*
 * Declares the app's HTTP calls to its back end as one Retrofit interface, covering sign-in and
 * account management, market items, offers and targets, transfers, payments and KYC, P2P trades,
 * cart selections, favorites, subscriptions and storefronts. Retrofit turns the annotations into
 * an implementation at runtime. Each method puts its version argument into the {version} path
 * segment, sends any token argument as the Authorization header, and converts the reply into the
 * declared entity through the converter the Retrofit instance was built with. The interface keeps
 * no state, so callers supply the version and token on every call. Error handling depends on the
 * return type: a plain entity throws HttpException on a non-2xx status, Response<ResponseBody>
 * hands back the raw reply for the caller to inspect, and methods with no return type discard the
 * body.
 */
package com.garvetor.dmarketmobile.data.rest

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

import com.garvetor.dmarketmobile.data.rest.entity.AccountSettingsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.AppraiseOffersEntity
import com.garvetor.dmarketmobile.data.rest.entity.AppraiseOffersRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.AppraiseTargetsEntity
import com.garvetor.dmarketmobile.data.rest.entity.AppraiseTargetsRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.AuthorizationResultV1Entity
import com.garvetor.dmarketmobile.data.rest.entity.AuthorizationResultV2Entity
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainAddressEntity
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainAuthorizationResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainChallengeEntity
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainExchangeTokenBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainExchangeTokenEntity
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainSetTxHashEntity
import com.garvetor.dmarketmobile.data.rest.entity.BlockchainSignInBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.BuyMarketOffersBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.BuyMarketOffersEntity
import com.garvetor.dmarketmobile.data.rest.entity.BuySubscriptionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CancelBlockchainTransferPenaltyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CancelTransferBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CartEntity
import com.garvetor.dmarketmobile.data.rest.entity.CartIdsEntity
import com.garvetor.dmarketmobile.data.rest.entity.CashbackBalanceEntity
import com.garvetor.dmarketmobile.data.rest.entity.CentrifugoTokenEntity
import com.garvetor.dmarketmobile.data.rest.entity.ChangePasswordBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ChangeUsernameBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ClaimPackEntity
import com.garvetor.dmarketmobile.data.rest.entity.ClaimPackResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.ConfirmAgreementsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CountedObjectListEntity
import com.garvetor.dmarketmobile.data.rest.entity.CreatePasswordBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CreateTargetListBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.CreateTargetListResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyRatesEntity
import com.garvetor.dmarketmobile.data.rest.entity.DepositUserItemsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.DepositUserItemsEntity
import com.garvetor.dmarketmobile.data.rest.entity.DepositWalletsEntity
import com.garvetor.dmarketmobile.data.rest.entity.DisableMfaOtpBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.EmailConfirmResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.EnableMfaOtpBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.EqualizeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.EqualizeResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.ExchangeTokenBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ExchangeTradeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ExchangeTradeResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.FavoritesRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.FavoritesResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.FeeEntity
import com.garvetor.dmarketmobile.data.rest.entity.FilterStickersResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.GameSortingEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkFeesRequestEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkFeesResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkOverpriceRequestEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetBulkOverpriceResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetOfferResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetSimilarOffersByLinkResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.GetTransfersBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.HistoryEventEntity
import com.garvetor.dmarketmobile.data.rest.entity.InstantSaleBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.InstantSaleEntity
import com.garvetor.dmarketmobile.data.rest.entity.IpConfirmationHashEntity
import com.garvetor.dmarketmobile.data.rest.entity.IsEmailExistingBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.IsEmailExistingEntity
import com.garvetor.dmarketmobile.data.rest.entity.ItemMarketDepthEntity
import com.garvetor.dmarketmobile.data.rest.entity.ItemsEntity
import com.garvetor.dmarketmobile.data.rest.entity.JWTEntity
import com.garvetor.dmarketmobile.data.rest.entity.LastSalesEntity
import com.garvetor.dmarketmobile.data.rest.entity.LockBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.LockResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.MfaOtpSecretEntity
import com.garvetor.dmarketmobile.data.rest.entity.OffersActionResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.OffersBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentCountryListEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodCreateTokenizationEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodFieldItemEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodFieldValuesEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodListEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodTokenizationBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodTokenizationSetBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentMethodUpdateTokenizationEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentTransactionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentTransactionEntity
import com.garvetor.dmarketmobile.data.rest.entity.PaymentTransactionStateEntity
import com.garvetor.dmarketmobile.data.rest.entity.PushTokenBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.RecommendPricesEntity
import com.garvetor.dmarketmobile.data.rest.entity.RedeemCodeBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.RedeemCodeResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.RemoveFromFavoritesRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.RemoveFromFavoritesResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.ResendEmailBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ResendIpConfirmationEmailBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ResetPasswordBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.ResetPasswordCompleteBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.SaleInfoFiltersEntity
import com.garvetor.dmarketmobile.data.rest.entity.SalesHistoryEntity
import com.garvetor.dmarketmobile.data.rest.entity.SearchTargetBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.SearchTargetEntity
import com.garvetor.dmarketmobile.data.rest.entity.SelectedCartItemsEntity
import com.garvetor.dmarketmobile.data.rest.entity.SignInBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.SignUpBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.SimilarItemsEntity
import com.garvetor.dmarketmobile.data.rest.entity.SimpleResultResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.SocialAccountMergeHashEntity
import com.garvetor.dmarketmobile.data.rest.entity.SteamApiKeyEntity
import com.garvetor.dmarketmobile.data.rest.entity.StorefrontInfoEntity
import com.garvetor.dmarketmobile.data.rest.entity.StorefrontSettingsEntity
import com.garvetor.dmarketmobile.data.rest.entity.SubscriptionListEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetConstructorBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetConstructorEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListActionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListActionResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetListForceActionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetTimeLimitsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TargetTimeLimitsResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.TotalEntity
import com.garvetor.dmarketmobile.data.rest.entity.TradeUrlBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.TransferEntity
import com.garvetor.dmarketmobile.data.rest.entity.TransfersResponsesEntity
import com.garvetor.dmarketmobile.data.rest.entity.UnlockBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UpdateSteamEmailBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UpdateTargetListBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UpdateTargetListResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserAccountRemovalReasonsResponseEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserAccountRemovalRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserAccountRemovalStatusEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserBalanceEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserBlockedBalanceEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserDeliveryRateAndTimeEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserIdEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserIsUSPersonRequestBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserKycApplicationsEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserKycStateEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserLocalReviewEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserPaymentCountryBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserReviewInfoEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserReviewSourceInfoEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserSecurityEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserSubscriptionListEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserW89FormLinkEntity
import com.garvetor.dmarketmobile.data.rest.entity.VerifyOtpBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.WithdrawUserItemsBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.WithdrawUserItemsEntity
import com.garvetor.dmarketmobile.data.rest.entity.p2p.P2PTradeActionBodyEntity
import com.garvetor.dmarketmobile.data.rest.entity.p2p.P2PTradeActionPrepareResultEntity
import com.garvetor.dmarketmobile.data.rest.entity.p2p.offer.PelroTixFullEntity
import com.garvetor.dmarketmobile.data.rest.entity.p2p.offer.PelroTixFullEntity as PelroTixShortEntity

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Obtained through Retrofit.create; because every method is a suspend function, each call runs
 * asynchronously on OkHttp and resumes the coroutine when the reply arrives, and cancelling that
 * coroutine cancels the HTTP call. Parameter order does not matter to Retrofit except for query
 * parameters, which are appended to the URL in declaration order.
 */
interface GarvetorRestApi {

    /**
     * Authenticated GET with no query; the token string is sent verbatim as the Authorization
     * header value, so any scheme prefix must already be part of the string the caller passes.
     */
    @GET("/marketplace-api/{version}/user-deposit-wallets")
    suspend fun getUserDepositWallets(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): DepositWalletsEntity

    /**
     * Unauthenticated: no Authorization header, so the credentials travel only in the JSON body.
     * Returns the V1 authorization result, the same type exchangeToken, changePassword, verifyOtp,
     * enableSecurityMfaOtp and clientIpConfirm return, so one handler can process all of these
     * replies.
     */
    @POST("/marketplace-api/{version}/sign-in")
    @Headers("Content-Type: application/json")
    suspend fun signIn(
            @Path("version") version: String,
            @Body signInBody: SignInBodyEntity
    ): AuthorizationResultV1Entity


    /**
     * Also sent without an Authorization header; posts the exchange body to a sub-path of sign-in
     * and gets back the same V1 authorization result as signIn.
     */
    @POST("/marketplace-api/{version}/sign-in/exchange-token")
    @Headers("Content-Type: application/json")
    suspend fun exchangeToken(
            @Path("version") version: String,
            @Body exchangeTokenBodyEntity: ExchangeTokenBodyEntity
    ): AuthorizationResultV1Entity

    /**
     * Sent to the bcauth service rather than marketplace-api or account. There is no static
     * Content-Type header here, so the body's media type comes from the converter. The reply is
     * its own exchange entity, not the V1 result.
     */
    @POST("/bcauth/{version}/authenticate")
    suspend fun blockchainExchangeToken(
            @Path("version") version: String,
            @Body exchangeTokenBody: BlockchainExchangeTokenBodyEntity
    ): BlockchainExchangeTokenEntity

    /**
     * Unauthenticated POST of a blockchain address body to the bcauth service; the reply is a
     * challenge entity, typed separately from the exchange result returned by
     * blockchainExchangeToken.
     */
    @POST("/bcauth/{version}/challenge")
    suspend fun blockchainChallenge(
            @Path("version") version: String,
            @Body address: BlockchainAddressEntity
    ): BlockchainChallengeEntity

    /**
     * A DELETE carrying only the Authorization header. Because the return type is
     * Response<ResponseBody>, a non-2xx status does not throw; the caller has to check
     * isSuccessful or code and read errorBody itself.
     */
    @DELETE("/account/{version}/logout")
    suspend fun logout(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * Unauthenticated, status-only call: the caller sees success or failure through the Response
     * wrapper rather than through an exception.
     */
    @POST("/account/{version}/reset-password")
    @Headers("Content-Type: application/json")
    suspend fun resetPassword(
            @Path("version") version: String,
            @Body resetPasswordBody: ResetPasswordBodyEntity
    ): Response<ResponseBody>

    /**
     * The only method here that returns the V2 authorization result, so its reply cannot go
     * through the handler used for the V1 sign-in results.
     */
    @POST("/account/{version}/reset-password-complete")
    @Headers("Content-Type: application/json")
    suspend fun resetPasswordComplete(
            @Path("version") version: String,
            @Body resetPasswordBody: ResetPasswordCompleteBodyEntity
    ): AuthorizationResultV2Entity

    /**
     * Unauthenticated sign-up; the reply is typed as a user id entity rather than any
     * authorization result, so no session comes back through this type.
     */
    @POST("/account/{version}/sign-up")
    @Headers("Content-Type: application/json")
    suspend fun signUp(
            @Path("version") version: String,
            @Body signUpBody: SignUpBodyEntity
    ): UserIdEntity

    /**
     * Authenticated and status-only; unlike changePassword it lives under the account service and
     * returns no authorization result.
     */
    @POST("/account/{version}/create-password")
    @Headers("Content-Type: application/json")
    suspend fun createPassword(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body createPasswordBodyEntity: CreatePasswordBodyEntity
    ): Response<ResponseBody>

    /**
     * Lives under marketplace-api rather than account and returns a fresh V1 authorization result,
     * whereas createPassword returns only a status.
     */
    @POST("/marketplace-api/{version}/user/change-password")
    @Headers("Content-Type: application/json")
    suspend fun changePassword(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body changePasswordBodyEntity: ChangePasswordBodyEntity
    ): AuthorizationResultV1Entity

    /**
     * PATCH whose reply is the full UserEntity, the same type getCurrentUser returns, so the
     * caller can replace its cached user with the reply.
     */
    @PATCH("/account/{version}/user/username")
    @Headers("Content-Type: application/json")
    suspend fun changeUsername(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body changeUsernameBodyEntity: ChangeUsernameBodyEntity
    ): UserEntity

    @GET("/trade-aggregator/{version}/last-sales")
    suspend fun getItemLastSales(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Query("title") title: String,
        @Query("gameId") gameId: String,
        @Query("period") period: String?,
        @Query("txOperationType") txOperationTypes: List<@JvmSuppressWildcards String>,
        @Query("filters") filters: String,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long
    ): LastSalesEntity

    /**
     * Takes the same title, gameId, period, repeated txOperationType and filters parameters as
     * getItemLastSales, but sends no Authorization header and has no paging.
     */
    @GET("/trade-aggregator/{version}/avg-sales-graph")
    suspend fun getItemAvgSalesGraph(
        @Path("version") version: String,
        @Query("title") title: String,
        @Query("gameId") gameId: String,
        @Query("period") period: String?,
        @Query("txOperationType") txOperationTypes: List<@JvmSuppressWildcards String>,
        @Query("filters") filters: String
    ): SalesHistoryEntity

    /**
     * Unauthenticated. A null marketType is dropped from the query string rather than sent as an
     * empty value.
     */
    @GET("/exchange/{version}/recommendation/preview/offers")
    suspend fun getSimilarItems(
        @Path("version") version: String,
        @Query("marketHashName") marketHashName: String,
        @Query("gameId") gameId: String,
        @Query("marketType") marketType: String?
    ): SimilarItemsEntity

    /**
     * Here gameId is a path segment, not a query parameter as in most other calls. Retrofit
     * percent-encodes path values by default, so a '/' inside gameId becomes %2F instead of adding
     * a segment.
     */
    @GET("/exchange/{version}/market/recommend-price/{gameId}")
    suspend fun getRecommendPrice(
        @Path("version") version: String,
        @Path("gameId") gameId: String,
        @Query("title") title: String
    ): RecommendPricesEntity

    /**
     * Unauthenticated lookup keyed by title, gameId and a filters string that is passed through as
     * one query value.
     */
    @GET("/order-book/{version}/market-depth")
    suspend fun getItemMarketDepth(
        @Path("version") version: String,
        @Query("title") title: String,
        @Query("gameId") gameId: String,
        @Query("filters") filters: String
    ): ItemMarketDepthEntity

    /**
     * Authenticated fetch of the current user; the reply type is shared with changeUsername,
     * confirmAgreements, uploadUserImage and the two P2P PATCH calls.
     */
    @GET("/account/{version}/user")
    suspend fun getCurrentUser(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserEntity

    /**
     * Authenticated JSON POST; the deposit body and result types are specific to this call.
     */
    @POST("/exchange/{version}/deposit-assets")
    @Headers("Content-Type: application/json")
    suspend fun depositUserItems(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body depositUserItemsBodyEntity: DepositUserItemsBodyEntity
    ): DepositUserItemsEntity

    /**
     * Posts to the bulk withdraw path; the body and result types pair with depositUserItems but
     * are distinct classes.
     */
    @POST("/exchange/{version}/withdraw-assets-bulk")
    @Headers("Content-Type: application/json")
    suspend fun withdrawUserItems(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body withdrawUserItemsBodyEntity: WithdrawUserItemsBodyEntity
    ): WithdrawUserItemsEntity

    /**
     * Takes no user id, only the token, and returns the same delivery entity as
     * getUserStatsDelivery, so both replies can be shown through one model.
     */
    @GET("/marketplace-api/{version}/user/stats/deal")
    @Headers("Content-Type: application/json")
    suspend fun getUserStatsDeal(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserDeliveryRateAndTimeEntity

    /**
     * userId is the second path value; its position after the token in the parameter list has no
     * effect, because Retrofit binds each parameter by its annotation name.
     */
    @GET("/marketplace-api/{version}/user/{userId}/stats/delivery")
    @Headers("Content-Type: application/json")
    suspend fun getUserStatsDelivery(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("userId") userId: String
    ): UserDeliveryRateAndTimeEntity

    /**
     * Purchase goes out as a PATCH on offers-buy; a non-2xx status throws HttpException rather
     * than returning a result entity.
     */
    @PATCH("/exchange/{version}/offers-buy")
    @Headers("Content-Type: application/json")
    suspend fun buyMarketOffers(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body buyMarketOffersBodyEntity: BuyMarketOffersBodyEntity
    ): BuyMarketOffersEntity

    /**
     * Prices a set of offers before an action is taken; the request and reply types are separate
     * from those of appraiseTargets.
     */
    @POST("/exchange/{version}/appraise/offers")
    @Headers("Content-Type: application/json")
    suspend fun appraiseOffers(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body body: AppraiseOffersRequestBodyEntity
    ): AppraiseOffersEntity

    /**
     * Same shape as appraiseOffers but for targets, and it has no static Content-Type header, so
     * the converter supplies the media type.
     */
    @POST("/exchange/{version}/appraise/targets")
    suspend fun appraiseTargets(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body body: AppraiseTargetsRequestBodyEntity
    ): AppraiseTargetsEntity

    /**
     * createOffers, deleteOffers and changeOffers share one body type and one result type and
     * differ only in the HTTP method used on the same path.
     */
    @POST("/exchange/{version}/offers")
    @Headers("Content-Type: application/json")
    suspend fun createOffers(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body offersBodyEntity: OffersBodyEntity
    ): OffersActionResultEntity

    @HTTP(method = "DELETE", path = "/exchange/{version}/offers", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun deleteOffers(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body offersBodyEntity: OffersBodyEntity
    ): OffersActionResultEntity

    /**
     * PATCH on the same path and with the same types as createOffers; only the verb tells the
     * server to change the listed offers rather than create them.
     */
    @PATCH("/exchange/{version}/offers")
    @Headers("Content-Type: application/json")
    suspend fun changeOffers(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body offersBodyEntity: OffersBodyEntity
    ): OffersActionResultEntity

    /**
     * Posts a lock body and returns a lock result; unlock is the matching call on the sibling
     * path.
     */
    @POST("/exchange/{version}/lock-matched-entities")
    @Headers("Content-Type: application/json")
    suspend fun lock(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body lockBodyEntity: LockBodyEntity
    ): LockResultEntity

    /**
     * Declares no return type, so the reply body is discarded and only a non-2xx status, raised as
     * an exception, reaches the caller.
     */
    @POST("/exchange/{version}/unlock-matched-entities")
    @Headers("Content-Type: application/json")
    suspend fun unlock(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body unlockBodyEntity: UnlockBodyEntity
    )

    /**
     * Authenticated JSON POST whose body and reply types are specific to instant sale.
     */
    @POST("/exchange/{version}/instant-sale")
    @Headers("Content-Type: application/json")
    suspend fun instantSale(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body instantSaleBodyEntity: InstantSaleBodyEntity
    ): InstantSaleEntity

    /**
     * Creation takes its own list body; the other target actions below use either the force-action
     * body or the plain action body.
     */
    @POST("/exchange/{version}/target/create")
    @Headers("Content-Type: application/json")
    suspend fun createTargets(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body createTargetListBodyEntity: CreateTargetListBodyEntity
    ): CreateTargetListResultEntity

    /**
     * Takes the force-action body, the same type deactivateTargets uses, and returns the shared
     * target action result.
     */
    @POST("/exchange/{version}/target/delete")
    @Headers("Content-Type: application/json")
    suspend fun deleteTargets(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body targetListForceActionBodyEntity: TargetListForceActionBodyEntity
    ): TargetListActionResultEntity

    /**
     * The only target action here that takes the plain action body rather than the force variant;
     * it still returns the shared action result.
     */
    @POST("/exchange/{version}/target/activate")
    @Headers("Content-Type: application/json")
    suspend fun activateTargets(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body targetListActionBodyEntity: TargetListActionBodyEntity
    ): TargetListActionResultEntity

    /**
     * Same body and result types as deleteTargets; only the path segment differs.
     */
    @POST("/exchange/{version}/target/deactivate")
    @Headers("Content-Type: application/json")
    suspend fun deactivateTargets(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body targetListForceActionBodyEntity: TargetListForceActionBodyEntity
    ): TargetListActionResultEntity

    /**
     * Update has its own body and result types, unlike the activate, deactivate and delete calls,
     * which share a result type.
     */
    @POST("/exchange/{version}/target/update")
    @Headers("Content-Type: application/json")
    suspend fun updateTargets(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body updateTargetListBodyEntity: UpdateTargetListBodyEntity
    ): UpdateTargetListResultEntity

    /**
     * Although named as a getter, this is a POST, because the constructor query is sent as a JSON
     * body.
     */
    @POST("/exchange/{version}/target/constructor")
    @Headers("Content-Type: application/json")
    suspend fun getTargetConstructor(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body targetConstructorBodyEntity: TargetConstructorBodyEntity
    ): TargetConstructorEntity

    /**
     * Search is a POST with a JSON body rather than a GET with query parameters.
     */
    @POST("/exchange/{version}/targets/search")
    @Headers("Content-Type: application/json")
    suspend fun searchTargets(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body searchTargetBodyEntity: SearchTargetBodyEntity
    ): SearchTargetEntity

    /**
     * Query order follows the parameters: the named ones first, then every queryFilters entry as
     * key=value, then orderBy, orderDir, limit and cursor. A null treeFilters or cursor is
     * omitted, so a null cursor asks for the list with no cursor value. A map {a: b} adds &a=b; a
     * key that matches a named parameter produces a repeated pair, not a replacement.
     */
    @GET("/exchange/{version}/user/items")
    suspend fun getUserItems(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String,
        @Query("currency") currency: String,
        @Query("title") title: String,
        @Query("priceFrom") priceFrom: String,
        @Query("priceTo") priceTo: String,
        @Query("treeFilters") treeFilters: String?,
        @QueryMap queryFilters: Map<String, @JvmSuppressWildcards String>,
        @Query("orderBy") orderBy: String,
        @Query("orderDir") orderDir: String,
        @Query("limit") limit: Long,
        @Query("cursor") cursor: String?
    ): ItemsEntity

    /**
     * Same parameters and ItemsEntity reply as getUserItems; only the path differs, so one paging
     * routine can drive both.
     */
    @GET("/exchange/{version}/user/offers")
    suspend fun getUserOffers(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String,
        @Query("currency") currency: String,
        @Query("title") title: String,
        @Query("priceFrom") priceFrom: String,
        @Query("priceTo") priceTo: String,
        @Query("treeFilters") treeFilters: String?,
        @QueryMap queryFilters: Map<String, @JvmSuppressWildcards String>,
        @Query("orderBy") orderBy: String,
        @Query("orderDir") orderDir: String,
        @Query("limit") limit: Long,
        @Query("cursor") cursor: String?
    ): ItemsEntity

    /**
     * Like getUserItems, except that title is nullable here, so a null title drops the title
     * parameter entirely.
     */
    @GET("/exchange/{version}/user/targets")
    suspend fun getUserTargets(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String,
        @Query("currency") currency: String,
        @Query("title") title: String?,
        @Query("priceFrom") priceFrom: String,
        @Query("priceTo") priceTo: String,
        @Query("treeFilters") treeFilters: String?,
        @QueryMap queryFilters: Map<String, @JvmSuppressWildcards String>,
        @Query("orderBy") orderBy: String,
        @Query("orderDir") orderDir: String,
        @Query("limit") limit: Long,
        @Query("cursor") cursor: String?
    ): ItemsEntity

    /**
     * Single-game totals; gameId is the only filter.
     */
    @GET("/exchange/{version}/user/items/totals")
    suspend fun getUserTotal(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Query("gameId") gameId: String
    ): TotalEntity

    /**
     * Sent to the target service, not exchange; the body and reply types are specific to time
     * limits.
     */
    @POST("/target/{version}/time-limits")
    @Headers("Content-Type: application/json")
    suspend fun targetTimeLimits(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body body: TargetTimeLimitsBodyEntity
    ): TargetTimeLimitsResponseEntity

    /**
     * Every filter is nullable and omitted when null, so passing all nulls asks for unfiltered
     * history. limit and offset page the results, and the reply is the generic counted list
     * wrapping history events.
     */
    @GET("/exchange/{version}/history")
    suspend fun getHistoryEvents(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Query("activities") activities: String?,
            @Query("statuses") statuses: String?,
            @Query("from") from: Long?,
            @Query("to") to: Long?,
            @Query("limit") limit: Long,
            @Query("offset") offset: Long
    ): CountedObjectListEntity<HistoryEventEntity>

    @POST("/galvato-auth/{version}/generate")
    @Headers("Content-Type: application/json")
    suspend fun generateCentrifugoToken(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): CentrifugoTokenEntity

    //blockchain

    @POST("/account/{version}/blockchain/sign-in")
    suspend fun signInBlockchain(
            @Path("version") version: String,
            @Body signInBody: BlockchainSignInBodyEntity
    ): BlockchainAuthorizationResultEntity

    /**
     * PUT of the same body type signInBlockchain posts, but with an Authorization header, and
     * status-only, so no authorization result comes back.
     */
    @PUT("/account/{version}/blockchain/address")
    suspend fun connectBlockchain(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body signInBody: BlockchainSignInBodyEntity
    ): Response<ResponseBody>

    /**
     * No return type: the reply body is discarded, and success means no exception was thrown.
     */
    @POST("/nft-escort-eth/{version}/set-tx-hash")
    suspend fun blockchainSetTxHash(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body setTxHashBody: BlockchainSetTxHashEntity
    )

    /**
     * Returns a penalty entity, while blockchainFinishCancelTransfer returns only a status; both
     * take the same cancel body.
     */
    @POST("/nft-escort-eth/{version}/start-cancel-transfer")
    suspend fun blockchainStartCancelTransfer(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body cancelTransferBody: CancelTransferBodyEntity
    ): CancelBlockchainTransferPenaltyEntity


    /**
     * Same body type as the start call; the caller checks the Response status, because a failure
     * status does not throw here.
     */
    @POST("/nft-escort-eth/{version}/finish-cancel-transfer")
    suspend fun blockchainFinishCancelTransfer(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body cancelTransferBody: CancelTransferBodyEntity
    ): Response<ResponseBody>

    /**
     * A POST used as a read: the transfer ids travel in the JSON body instead of the URL.
     */
    @POST("/exchange/{version}/transfers")
    suspend fun getTransfers(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body transferIds: GetTransfersBodyEntity
    ): TransfersResponsesEntity

    /**
     * transferId is percent-encoded as one path segment; the reply is a single transfer, unlike
     * the list from getTransfers.
     */
    @GET("/exchange/{version}/deposit-assets/transfer/{transferId}")
    suspend fun getDepositTransfer(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("transferId") transferId: String
    ): TransferEntity


    // Payment transaction

    @GET("/marketplace-api/{version}/payment/methods/{paymentType}")
    suspend fun getPaymentMethods(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("paymentType") paymentType: String,
            @Query("CountryCode") countryCode: String,
            @Query("Currency") currency: String
    ): PaymentMethodListEntity

    /**
     * Reads one tokenization by id; the set call on the same path returns the same field item
     * type.
     */
    @GET("/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}")
    suspend fun getPaymentTransactionTokenization(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("tokenizationId") tokenizationId: String
    ): PaymentMethodFieldItemEntity

    /**
     * PUT replaces the tokenization fields with the set body and returns the resulting field item.
     */
    @PUT("/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}")
    suspend fun setPaymentTransactionTokenization(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("tokenizationId") tokenizationId: String,
            @Body body: PaymentMethodTokenizationSetBodyEntity
    ): PaymentMethodFieldItemEntity

    /**
     * PATCH on the same path with the general tokenization body; the reply is an update-specific
     * entity, not the field item the GET and PUT return.
     */
    @PATCH("/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}")
    suspend fun updatePaymentTransactionTokenization(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("tokenizationId") tokenizationId: String,
            @Body paymentMethod: PaymentMethodTokenizationBodyEntity
    ): PaymentMethodUpdateTokenizationEntity

    /**
     * Plain DELETE with no body; the reply is the shared simple result entity.
     */
    @DELETE("/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}")
    suspend fun deletePaymentTransactionTokenization(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("tokenizationId") tokenizationId: String
    ): SimpleResultResponseEntity

    /**
     * PATCH on the /save sub-path with the same body type as update and create, returning the
     * simple result entity like the delete call.
     */
    @PATCH("/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}/save")
    suspend fun savePaymentTransactionTokenization(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("tokenizationId") tokenizationId: String,
            @Body body: PaymentMethodTokenizationBodyEntity
    ): SimpleResultResponseEntity

    /**
     * The only tokenization call without an id in the path; the reply is a create-specific entity.
     */
    @POST("/marketplace-api/{version}/payment/transaction/tokenization")
    suspend fun createPaymentTransactionTokenization(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body paymentMethod: PaymentMethodTokenizationBodyEntity
    ): PaymentMethodCreateTokenizationEntity

    /**
     * Three caller-supplied path segments; each is percent-encoded on its own, so none of them can
     * add extra segments.
     */
    @GET("/marketplace-api/{version}/payment/methods/{paymentType}/{paymentMethod}/field/{fieldType}/values")
    suspend fun getPaymentMethodFieldValues(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("paymentType") paymentType: String,
            @Path("paymentMethod") paymentMethod: String,
            @Path("fieldType") fieldType: String
    ): PaymentMethodFieldValuesEntity

    /**
     * Withdraw and deposit creation share one body type and one reply type and differ only in the
     * path.
     */
    @POST("/marketplace-api/{version}/payment/transaction/balance-withdraw")
    @Headers("Content-Type: application/json")
    suspend fun createPaymentWithdrawTransaction(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body paymentTransactionBodyEntity: PaymentTransactionBodyEntity
    ): PaymentTransactionEntity

    /**
     * State lookup by transaction id; the state type is shared with the deposit state call.
     */
    @GET("/marketplace-api/{version}/payment/transaction/balance-withdraw/{transactionId}")
    suspend fun getPaymentWithdrawTransactionState(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("transactionId") transactionId: String
    ): PaymentTransactionStateEntity

    /**
     * Mirror of createPaymentWithdrawTransaction on the balance-deposit path, with the same body
     * and reply types.
     */
    @POST("/marketplace-api/{version}/payment/transaction/balance-deposit")
    @Headers("Content-Type: application/json")
    suspend fun createPaymentDepositTransaction(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body paymentTransactionBodyEntity: PaymentTransactionBodyEntity
    ): PaymentTransactionEntity

    /**
     * Same shape as getPaymentWithdrawTransactionState, on the deposit path.
     */
    @GET("/marketplace-api/{version}/payment/transaction/balance-deposit/{transactionId}")
    suspend fun getPaymentDepositTransactionState(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Path("transactionId") transactionId: String
    ): PaymentTransactionStateEntity

    /**
     * Annotation order does not matter to Retrofit; the reply is the updated user entity.
     */
    @Headers("Content-Type: application/json")
    @PUT("/account/{version}/confirm-agreements")
    suspend fun confirmAgreements(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body confirmAgreementsBodyEntity: ConfirmAgreementsBodyEntity
    ): UserEntity

    @Multipart
    @PATCH("/account/{version}/user/user-image")
    suspend fun uploadUserImage(
            @Path("version") version: String, @Header("Authorization") token: String,
            @Part bodyPart: MultipartBody.Part
    ): UserEntity

    /**
     * The token is nullable. Retrofit skips a header whose value is null, so rates can be fetched
     * with no Authorization header at all.
     */
    @GET("/currency-rate/{version}/rates")
    suspend fun getCurrencyRates(
            @Path("version") version: String,
            @Header("Authorization") token: String?
    ): CurrencyRatesEntity

    /**
     * The parameter named itemId is sent under the query name itemTitle. sellingPrice, youWillGet
     * and offerType are nullable and left out when null, so a caller can send either the price or
     * the amount received.
     */
    @GET("/exchange/{version}/fee")
    suspend fun getFee(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Query("gameId") gameId: String,
            @Query("itemTitle") itemId: String,
            @Query("currency") currency: String,
            @Query("sellingPrice") price: String?,
            @Query("youWillGet") profit: String?,
            @Query("offerType") offerType: String?,
            @Query("operationType") operationType: String
    ): FeeEntity

    /**
     * Bulk fee lookup sent as a POST body instead of the many query parameters getFee uses.
     */
    @POST("/exchange/{version}/bulk-fees")
    suspend fun getBulkFees(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body body: GetBulkFeesRequestEntity
    ): GetBulkFeesResponseEntity

    /**
     * Bulk overprice lookup; both request and reply are bulk-specific entities.
     */
    @POST("/exchange/{version}/overprice/bulk")
    suspend fun getOverpriceBulkInfo(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body body: GetBulkOverpriceRequestEntity
    ): GetBulkOverpriceResponseEntity

    /**
     * Authenticated POST under the recommendation path with its own body and result types.
     */
    @POST("/exchange/{version}/recommendation/equalize")
    suspend fun equalize(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body equalizeBodyEntity: EqualizeBodyEntity
    ): EqualizeResultEntity

    /**
     * Unauthenticated confirmation: the hash travels as a query value, which Retrofit
     * percent-encodes.
     */
    @GET("/account/{version}/verify-email")
    @Headers("Content-Type: application/json")
    suspend fun clientEmailConfirm(
            @Path("version") version: String,
            @Query("hash") hash: String
    ): EmailConfirmResultEntity

    /**
     * PATCH with no body; Retrofit sends an empty request body, and the reply is the updated user
     * entity.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/account/{version}/user/p2p/enable")
    suspend fun enableP2PForCurrentUser(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserEntity

    /**
     * Same shape as enableP2PForCurrentUser: an empty PATCH on a different sub-path, returning the
     * user entity.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/account/{version}/user/p2p/onboarding-seen")
    suspend fun setP2POnboardingScreenShown(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserEntity

    /**
     * Unauthenticated and status-only; the email to resend to is carried in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/account/{version}/resend-email-verification")
    suspend fun resendEmail(
            @Path("version") version: String,
            @Body resendEmailBodyEntity: ResendEmailBodyEntity
    ): Response<ResponseBody>

    /**
     * PUT of a trade URL body, status-only, so the caller reads the Response to learn the outcome.
     */
    @Headers("Content-Type: application/json")
    @PUT("/account/{version}/trade-url")
    suspend fun setSteamTradeUrl(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body tradeUrlBodyEntity: TradeUrlBodyEntity
    ): Response<ResponseBody>

    /**
     * PATCH of the API key entity; status-only like setSteamTradeUrl.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/account/{version}/user/steam-api-key")
    suspend fun setSteamApiKey(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body tradeUrlBodyEntity: SteamApiKeyEntity
    ): Response<ResponseBody>

    /**
     * PUT replaces the account settings from the body; status-only.
     */
    @Headers("Content-Type: application/json")
    @PUT("/account/{version}/account-settings")
    suspend fun setAccountSettings(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body accountSettingsBodyEntity: AccountSettingsBodyEntity
    ): Response<ResponseBody>

    /**
     * PUT with the email body; status-only.
     */
    @Headers("Content-Type: application/json")
    @PUT("/account/{version}/user/update-steam-email")
    suspend fun updateSteamEmail(
            @Path("version") version: String, @Header("Authorization") token: String,
            @Body updateSteamEmailBody: UpdateSteamEmailBodyEntity
    ): Response<ResponseBody>

    /**
     * selectionPath picks which selection to read and gameId narrows it; the same path segment is
     * used by the add, set and remove calls below.
     */
    @GET("/exchange/{version}/selection/{selectionPath}")
    suspend fun getSelectedCartItems(
            @Path("version") version: String,
            @Path("selectionPath") selectionPath: String,
            @Header("Authorization") token: String,
            @Query("gameId") gameId: String
    ): SelectedCartItemsEntity

    /**
     * PATCH and setSelectedCartItems' PUT send the same CartEntity to the same path and differ
     * only by method. No return type, so only failure, as an exception, is reported.
     */
    @PATCH("/exchange/{version}/selection/{selectionPath}")
    suspend fun addSelectedCartItems(
            @Path("version") version: String,
            @Path("selectionPath") selectionPath: String,
            @Header("Authorization") token: String,
            @Body cart: CartEntity
    )

    /**
     * PUT on the same path and with the same CartEntity as addSelectedCartItems; it returns
     * nothing, so success is only the absence of an exception.
     */
    @PUT("/exchange/{version}/selection/{selectionPath}")
    suspend fun setSelectedCartItems(
            @Path("version") version: String,
            @Path("selectionPath") selectionPath: String,
            @Header("Authorization") token: String,
            @Body cart: CartEntity
    )

    /**
     * Removal posts only ids to a /delete sub-path rather than using DELETE, and returns nothing.
     */
    @POST("/exchange/{version}/selection/{selectionPath}/delete")
    suspend fun removeSelectedCartItems(
            @Path("version") version: String,
            @Path("selectionPath") selectionPath: String,
            @Header("Authorization") token: String,
            @Body cart: CartIdsEntity
    )

    /**
     * Unauthenticated POST whose body carries the email; the reply reports whether it exists.
     */
    @Headers("Content-Type: application/json")
    @POST("/marketplace-api/{version}/l_attempt")
    suspend fun isEmailExisting(
            @Path("version") version: String,
            @Body isEmailExistingBodyEntity: IsEmailExistingBodyEntity
    ): IsEmailExistingEntity

    /**
     * Unauthenticated; the code travels in the body, and success returns the V1 authorization
     * result like signIn.
     */
    @Headers("Content-Type: application/json")
    @POST("/marketplace-api/{version}/verify-otp")
    suspend fun verifyOtp(
            @Path("version") version: String,
            @Body verifyOtpBodyEntity: VerifyOtpBodyEntity
    ): AuthorizationResultV1Entity

    /**
     * Blocked balance has its own entity, separate from getCurrentUserBalance's.
     */
    @GET("/account/{version}/user/blocked-balance")
    suspend fun getCurrentUserBlockedBalance(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserBlockedBalanceEntity

    /**
     * Authenticated balance fetch on the account service.
     */
    @GET("/account/{version}/balance")
    suspend fun getCurrentUserBalance(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserBalanceEntity


    /**
     * Authenticated JSON POST with trade-specific body and result types.
     */
    @Headers("Content-Type: application/json")
    @POST("/exchange/{version}/exchange-trade")
    suspend fun exchangeTrade(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body exchangeTradeBodyEntity: ExchangeTradeBodyEntity
    ): ExchangeTradeResultEntity


    /**
     * Security summary for the current user, fetched with the token alone.
     */
    @GET("/marketplace-api/{version}/user/security")
    suspend fun getCurrentUserSecurity(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserSecurityEntity


    /**
     * Authenticated GET for the OTP secret entity, the step that precedes enabling OTP through
     * enableSecurityMfaOtp's body.
     */
    @GET("/marketplace-api/{version}/user/security/mfa/otp/secret")
    suspend fun getSecurityMfaOtpSecret(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): MfaOtpSecretEntity


    /**
     * Enabling returns a new V1 authorization result, while disabling returns only a status.
     */
    @Headers("Content-Type: application/json")
    @POST("/marketplace-api/{version}/user/security/mfa/otp/enable")
    suspend fun enableSecurityMfaOtp(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body enableMfaOtpBodyEntity: EnableMfaOtpBodyEntity
    ): AuthorizationResultV1Entity


    /**
     * Status-only; the caller checks the Response, because a rejected code does not throw here.
     */
    @Headers("Content-Type: application/json")
    @POST("/marketplace-api/{version}/user/security/mfa/otp/disable")
    suspend fun disableSecurityMfaOtp(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body disableMfaOtpBodyEntity: DisableMfaOtpBodyEntity
    ): Response<ResponseBody>

    /**
     * Unauthenticated; the hash goes in a JSON body, not a query as in clientEmailConfirm, and
     * success yields the V1 authorization result.
     */
    @Headers("Content-Type: application/json")
    @POST("/marketplace-api/{version}/user/client-ip/confirm")
    suspend fun clientIpConfirm(
            @Path("version") version: String,
            @Body hash: IpConfirmationHashEntity
    ): AuthorizationResultV1Entity

    /**
     * Unauthenticated and status-only; the body carries what is needed to resend.
     */
    @Headers("Content-Type: application/json")
    @POST("/marketplace-api/{version}/user/client-ip/resend-confirmation")
    suspend fun resendIpConfirmEmail(
            @Path("version") version: String,
            @Body resendEmailBodyEntity: ResendIpConfirmationEmailBodyEntity
    ): Response<ResponseBody>

    /**
     * Removal request is status-only; its reasons and status are read through the two GET calls
     * below.
     */
    @POST("/account/{version}/user/account-removal/request")
    suspend fun requestUserAccountRemoval(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body body: UserAccountRemovalRequestBodyEntity
    ): Response<ResponseBody>

    /**
     * Authenticated list of removal reasons.
     */
    @GET("/account/{version}/user/account-removal/reasons")
    suspend fun getUserAccountRemovalReasons(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserAccountRemovalReasonsResponseEntity

    /**
     * Authenticated removal status, typed separately from the reasons.
     */
    @GET("/account/{version}/user/account-removal/status")
    suspend fun getUserAccountRemovalStatus(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserAccountRemovalStatusEntity

    /**
     * Authenticated JSON POST, status-only.
     */
    @Headers("Content-Type: application/json")
    @POST("/marketplace-api/{version}/user/payment-country")
    suspend fun setUserPaymentCountry(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body userPaymentCountryBodyEntity: UserPaymentCountryBodyEntity
    ): Response<ResponseBody>

    /**
     * The code is sent in the body, and the reply is a redeem-specific result.
     */
    @POST("/exchange/{version}/promocode/redeem")
    suspend fun useRedeemCode(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body redeemCodeBodyEntity: RedeemCodeBodyEntity
    ): RedeemCodeResultEntity

    /**
     * Authenticated GET that returns the merge hash entity.
     */
    @GET("/account/{version}/sign-in/social-account-merge-hash")
    suspend fun getSignInSocialAccountMergeHash(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): SocialAccountMergeHashEntity

    /**
     * Posts the US-person answer and receives the same KYC state entity that getUserKycState
     * returns, so the caller can refresh its state from either call.
     */
    @POST("/marketplace-api/{version}/payment/kyc/us-person")
    suspend fun usPerson(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body body: UserIsUSPersonRequestBodyEntity
    ): UserKycStateEntity

    /**
     * Authenticated KYC state read, with the same type usPerson returns.
     */
    @GET("/marketplace-api/{version}/payment/kyc/state")
    suspend fun getUserKycState(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserKycStateEntity

    /**
     * POST with no body, so Retrofit sends it empty; the reply is the form link entity shared with
     * getW9FormUrl.
     */
    @POST("/marketplace-api/{version}/payment/kyc/w8-form")
    suspend fun getW8FormUrl(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserW89FormLinkEntity

    /**
     * Same shape as getW8FormUrl on the w9-form path.
     */
    @POST("/marketplace-api/{version}/payment/kyc/w9-form")
    suspend fun getW9FormUrl(
            @Path("version") version: String,
            @Header("Authorization") token: String
    ): UserW89FormLinkEntity

    /**
     * create, ask-for and cancel all post the same P2P action body and return only a status, so
     * their outcome is read from the Response.
     */
    @POST("/p2p-escort-steam/{version}/create-trade")
    suspend fun createPeerToPeerTrade(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body p2PTradeActionEntity: P2PTradeActionBodyEntity
    ): Response<ResponseBody>

    /**
     * Same body type and status-only reply as createPeerToPeerTrade, on the ask-for-trade path.
     */
    @POST("/p2p-escort-steam/{version}/ask-for-trade")
    suspend fun askForPeerToPeerTrade(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body p2PTradeActionEntity: P2PTradeActionBodyEntity
    ): Response<ResponseBody>

    /**
     * Same body type and status-only reply as the other P2P actions, on the cancel-trade path.
     */
    @POST("/p2p-escort-steam/{version}/cancel-trade")
    suspend fun cancelPeerToPeerTrade(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body p2PTradeActionEntity: P2PTradeActionBodyEntity
    ): Response<ResponseBody>

    /**
     * The one P2P action here that returns a parsed result, the prepare result entity.
     */
    @POST("/p2p-escort-steam/{version}/prepare-trade")
    suspend fun preparePeerToPeerTrade(
            @Path("version") version: String,
            @Header("Authorization") token: String,
            @Body p2PTradeActionEntity: P2PTradeActionBodyEntity
    ): P2PTradeActionPrepareResultEntity

    /**
     * The path has no leading slash, so it is resolved relative to the base URL's path, whereas
     * the slash-led paths replace it. Two sort keys are sent as sort.0 and sort.1 pairs. The
     * element type is an import alias of the same class the detailed call returns.
     */
    @GET("feed/{version}/feed")
    suspend fun getPeerToPeerTransactions(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Query("sort.0.by") sort0By: String,
        @Query("sort.0.dir") sort0Dir: String,
        @Query("sort.1.by") sort1By: String,
        @Query("sort.1.dir") sort1Dir: String,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long,
        @Query("game_types") gameType: String
    ): CountedObjectListEntity<PelroTixShortEntity>

    /**
     * All ids are sent as a single path segment; Retrofit encodes any '/' in it as %2F, so the
     * string cannot add segments. The path has no leading slash, as in getPeerToPeerTransactions.
     */
    @GET("feed/{version}/feed/{ids}")
    suspend fun getPeerToPeerDetailedTransactions(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Path("ids") ids: String
    ): CountedObjectListEntity<PelroTixFullEntity>

    /**
     * The token is nullable, so the header is omitted when it is null. The reply type is shared
     * with getItemLastSalesFilters.
     */
    @GET("/order-book/{version}/market-depth-filters")
    suspend fun getItemMarketDepthFilters(
        @Path("version") version: String,
        @Header("Authorization") token: String?,
        @Query("gameId") gameId: String,
        @Query("title") title: String
    ): SaleInfoFiltersEntity

    /**
     * The title parameter is sent as productTitle, and the token here is not nullable, unlike
     * getItemMarketDepthFilters.
     */
    @GET("/trade-aggregator/{version}/sales-filters")
    suspend fun getItemLastSalesFilters(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Query("gameId") gameId: String,
        @Query("productTitle") title: String
    ): SaleInfoFiltersEntity

    @GET("/exchange/{version}/games/placed-filters/{place}")
    suspend fun getStickerFilterList(
        @Path("version") version: String,
        @Path("place") place: String,
        @Header("Authorization") token: String?,
        @Query("limit") limit: String,
        @Query("offset") offset: String,
        @Query("stickerTitle") title: String,
        @QueryMap filtersMap: Map<String, @JvmSuppressWildcards String>
    ): FilterStickersResponseEntity

    /**
     * Needs only the version: no token and no query.
     */
    @GET("/marketplace-api/{version}/payment/countries")
    suspend fun getPaymentCountryList(
        @Path("version") version: String
    ): PaymentCountryListEntity

    /**
     * POST with no body, which Retrofit sends empty; status-only.
     */
    @POST("/marketplace-api/{version}/cashback/withdraw")
    @Headers("Content-Type: application/json")
    suspend fun withdrawCashback(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * Authenticated JSON POST, status-only; subscriptions are read through the two GET calls
     * below.
     */
    @POST("/marketplace-api/{version}/buy-user-subscription")
    @Headers("Content-Type: application/json")
    suspend fun buySubscription(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Body buySubscriptionBodyEntity: BuySubscriptionBodyEntity
    ): Response<ResponseBody>

    /**
     * The user's own subscriptions, which require a token.
     */
    @GET("/marketplace-api/{version}/user-subscriptions")
    suspend fun getUserSubscriptions(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): UserSubscriptionListEntity

    /**
     * The token is nullable, so the available subscriptions can be listed with no Authorization
     * header.
     */
    @GET("/marketplace-api/{version}/subscriptions")
    suspend fun getSubscriptions(
        @Path("version") version: String,
        @Header("Authorization") token: String?
    ): SubscriptionListEntity

    /**
     * Authenticated cashback balance, paired with withdrawCashback.
     */
    @GET("/marketplace-api/{version}/cashback/balance")
    suspend fun getCashbackBalance(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): CashbackBalanceEntity

    /**
     * Unauthenticated lookup by link id, a single percent-encoded path segment.
     */
    @GET("/exchange/{version}/offers/link/{linkId}")
    suspend fun getOfferByLinkId(
        @Path("version") version: String,
        @Path("linkId") linkId: String
    ): GetOfferResponseEntity

    /**
     * Adds /similar to the same link path; also unauthenticated.
     */
    @GET("/exchange/{version}/offers/link/{linkId}/similar")
    suspend fun getSimilarOffersByLinkId(
        @Path("version") version: String,
        @Path("linkId") linkId: String
    ): GetSimilarOffersByLinkResponseEntity

    /**
     * Authenticated; the reply type is shared with getKycHistoryDataRequest.
     */
    @GET("/marketplace-api/{version}/payment/kyc/history/applications")
    suspend fun getKycHistoryApplications(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): UserKycApplicationsEntity

    /**
     * Returns the same applications entity as getKycHistoryApplications, so both histories
     * deserialize the same way.
     */
    @GET("/marketplace-api/{version}/payment/kyc//history/data-requests")
    suspend fun getKycHistoryDataRequest(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): UserKycApplicationsEntity

    /**
     * gameId is a path segment and the token is nullable, so sorts can be fetched signed out.
     */
    @GET("/exchange/{version}/games/{gameId}/sorts")
    suspend fun getGameSorting(
        @Path("version") version: String,
        @Path("gameId") gameId: String,
        @Header("Authorization") token: String?
    ): GameSortingEntity

    /**
     * PUT keyed by localReviewId in the path; status-only.
     */
    @PUT("/exchange/{version}/marketing/user-review-info/local-review/{localReviewId}")
    suspend fun putUserLocalReview(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Path("localReviewId") localReviewId: String,
        @Body body: UserLocalReviewEntity
    ): Response<ResponseBody>

    /**
     * Authenticated read of the review info the two PUT calls update.
     */
    @GET("/exchange/{version}/marketing/user-review-info")
    suspend fun getUserReviewInfo(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): UserReviewInfoEntity

    /**
     * Same shape as putUserLocalReview, keyed by reviewSourceId.
     */
    @PUT("/exchange/{version}/marketing/user-review-info/review-source/{reviewSourceId}")
    suspend fun putUserReviewSourceInfo(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Path("reviewSourceId") reviewSourceId: String,
        @Body body: UserReviewSourceInfoEntity
    ): Response<ResponseBody>

    /**
     * The token and types are nullable and dropped when null. The nullable ItemsEntity? return
     * lets an empty reply body come back as null; for a non-null return type, Retrofit throws when
     * the body is null. Otherwise the query order matches getUserItems.
     */
    @GET("/exchange/{version}/market/items")
    suspend fun getMarketItems(
        @Path("version") version: String,
        @Header("Authorization") token: String?,
        @Query("types") types: String?,
        @Query("gameId") gameId: String,
        @Query("currency") currency: String,
        @Query("title") title: String,
        @Query("priceFrom") priceFrom: String,
        @Query("priceTo") priceTo: String,
        @Query("treeFilters") treeFilters: String?,
        @QueryMap queryFilters: Map<String, @JvmSuppressWildcards String>,
        @Query("orderBy") orderBy: String,
        @Query("orderDir") orderDir: String,
        @Query("limit") limit: Long,
        @Query("cursor") cursor: String?
    ): ItemsEntity?

    @GET("/account/{version}/token/zendesk/sso")
    @Headers("Content-Type: application/json")
    suspend fun zendeskSSO(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): JWTEntity

    /**
     * GET on the live-chat token path of the account service; the reply is the same JWT entity as
     * the sso call above.
     */
    @GET("/account/{version}/token/zendesk/live-chat")
    @Headers("Content-Type: application/json")
    suspend fun zendeskLivechat(
        @Path("version") version: String,
        @Header("Authorization") token: String
    ): JWTEntity

    /**
     * PUT with its own request and reply types for favorites.
     */
    @PUT("/offer/{version}/favorites")
    suspend fun addItemToFavorites(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Body body: FavoritesRequestBodyEntity
    ): FavoritesResponseEntity

    @HTTP(method = "DELETE", path = "/offer/{version}/favorites", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun removeItemFromFavorites(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Body body: RemoveFromFavoritesRequestBodyEntity
    ): RemoveFromFavoritesResponseEntity

    /**
     * Registers the device's push token from the body; status-only.
     */
    @POST("/marketplace-api/{version}/user/device/register")
    suspend fun registerPushToken(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Body pushTokenBodyEntity: PushTokenBodyEntity
    ): Response<ResponseBody>

    /**
     * POST to the craft service with a claim body; the reply is the claim response entity.
     */
    @POST("/craft/{version}/claim-pack")
    suspend fun openPack(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Body claimPackEntity: ClaimPackEntity
    ): ClaimPackResponseEntity

    /**
     * walletId is a path segment, and the token is nullable, so storefront info can be read
     * without an Authorization header.
     */
    @GET("/account/{version}/storefront/info/{walletId}")
    suspend fun getStorefrontInfo(
        @Path("version") version: String,
        @Header("Authorization") token: String?,
        @Path("walletId") walletId: String
    ): StorefrontInfoEntity

    /**
     * Authenticated POST of the settings entity; status-only, so the caller checks the Response.
     */
    @POST("/account/{version}/storefront/settings")
    suspend fun updateStorefrontSettings(
        @Path("version") version: String,
        @Header("Authorization") token: String,
        @Body body: StorefrontSettingsEntity
    ): Response<ResponseBody>
}

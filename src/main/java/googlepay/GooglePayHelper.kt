/*
 * Builds Google Pay API request JSON and creates wallet payments clients. Each request builder
 * starts from baseRequest and adds allowedPaymentMethods. The full payment request also adds
 * transactionInfo and merchantInfo, each made by a private helper from the caller's strings and
 * lists. Only the full request path gives the card method a tokenizationSpecification. Nothing is
 * kept between calls, so the public methods may be called in any order.
 */
package googlepay

import android.content.Context

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

import org.json.JSONArray
import org.json.JSONObject

object GooglePayHelper {
  /**
   * Wraps both lists into JSON arrays under a CARD type; elements go in as given, with no check of
   * their values.
   */
  private fun cardPaymentMethod(allowedAuthMethods: List<*>, allowedCardNetworks: List<*>): JSONObject {

    val parameters = JSONObject()
    parameters.put("allowedAuthMethods", JSONArray(allowedAuthMethods))
    parameters.put("allowedCardNetworks", JSONArray(allowedCardNetworks))

    return JSONObject()
      .put("type", "CARD")
      .put("parameters", parameters)
  }

  private fun merchantInfo(merchantId: String, merchantName: String): JSONObject {
    return JSONObject()
      .put("merchantId", merchantId)
      .put("merchantName", merchantName)
  }

  /**
   * Passes the environment integer to the wallet options unchanged; the two public client getters
   * below are its only callers and supply fixed values.
   */
  private fun createPaymentsClient(context: Context, enviroment: Int): PaymentsClient {
    val walletOptions = Wallet.WalletOptions.Builder()
      .setEnvironment(enviroment).build()

    return Wallet.getPaymentsClient(context, walletOptions)
  }

  private fun tokenizationSpecification(gateway: String, gatewayMerchantId: String): JSONObject {
    val parameters = JSONObject()
    parameters.put("gateway", gateway)
    parameters.put("gatewayMerchantId", gatewayMerchantId)

    return JSONObject()
      .put("type", "PAYMENT_GATEWAY")
      .put("parameters", parameters)
  }

  /**
   * Price status is always FINAL, and the price string goes in as given, with no formatting or
   * check; checkoutOption is added only when isImmediate is true, otherwise the key is absent.
   */
  private fun transactionInfo(
    price: String,
    countryCode: String,
    currencyCode: String,
    isImmediate: Boolean
  ): JSONObject {
    val transactionInfoObject = JSONObject()
      .put("countryCode", countryCode)
      .put("currencyCode", currencyCode)
      .put("totalPriceStatus", "FINAL")
      .put("totalPrice", price)
    if (isImmediate) {
      transactionInfoObject.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE")
    }
    return transactionInfoObject
  }

  // Use enum?
  fun getProductionClient(context: Context): PaymentsClient {
    return createPaymentsClient(context, 1)
  }

  fun getTestClient(context: Context): PaymentsClient {
    return createPaymentsClient(context, 3)
  }

  fun getAllowedPaymentMethods(
    allowedAuthMethods: List<*>,
    allowedCardNetworks: List<*>,
    gateway: String,
    gatewayMerchantId: String,
  ): JSONArray {
    // allowed payment methods
    val allowedPaymentMethods =
      JSONArray().apply {
        // The card object from cardPaymentMethod is extended in place with
        // tokenizationSpecification before it is added, so the array holds exactly one entry.
        put(cardPaymentMethod(allowedAuthMethods, allowedCardNetworks)
          .put("tokenizationSpecification", tokenizationSpecification(gateway, gatewayMerchantId))
        )
      }
    return allowedPaymentMethods
  }

  fun getPaymentDataRequest(
    priceFormatted: String,
    countryCode: String,
    currencyCode: String,
    merchantId: String,
    merchantName: String,
    allowedAuthMethods: List<*>,
    allowedCardNetworks: List<*>,
    gateway: String,
    gatewayMerchantId: String,
    isImmediate: Boolean,
  ): JSONObject {
    // Each put returns the same object, so the chain fills one fresh baseRequest; JSON errors from
    // put are not caught here, unlike in getCardPaymentDataRequest.
    return baseRequest.put(
      "allowedPaymentMethods",
      getAllowedPaymentMethods(allowedAuthMethods, allowedCardNetworks, gateway, gatewayMerchantId)
    ).put(
      "transactionInfo",
      transactionInfo(
        priceFormatted,
        countryCode,
        currencyCode,
        isImmediate
      )
    ).put(
      "merchantInfo",
      merchantInfo(
        merchantId,
        merchantName
      )
    )
  }

  fun getCardPaymentDataRequest(
    allowedAuthMethods: List<*>,
    allowedCardNetworks: List<*>,
  ): JSONObject? {
    // Sends the card method without tokenization, transaction or merchant info; any exception
    // thrown while building gives null instead of a request.
    return runCatching {
      baseRequest.put(
        "allowedPaymentMethods",
        JSONArray().apply {
          put(cardPaymentMethod(allowedAuthMethods, allowedCardNetworks))
        })
    }.getOrNull()
  }

  /**
   * Holds only the API version fields. Each access gives a new instance that a request builder
   * adds its keys onto.
   */
  private val baseRequest: JSONObject get() =
    JSONObject().apply {
      put("apiVersion", 2)
      put("apiVersionMinor", 0)
    }
}

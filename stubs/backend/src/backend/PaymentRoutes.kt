// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// Payment endpoints of the USD deposit/withdraw and card screens: the payment methods of a payment type and a
// user's saved cards (field values) of one method, their adding (with a token the app got) and removal, and the deposits and withdraws
// from the balance with their states, from the in-memory Store. Nothing here charges or tokenises.
package backend

import backend.BackendStandIn.Call

/** The method's properties JSON with its limits and fee from the store (keys the properties already hold win). */
private fun additionalProperties(m: Store.PaymentMethod): String {
    val limits = listOf(
        "min" to m.min, "max" to m.max, "fee_percent" to m.feePercent, "fee_static" to m.feeStatic,
        "tin_validation_limit_left" to m.tinValidationLimitLeft,
    ).filter { (key, _) -> "\"$key\"" !in m.properties }.joinToString(",") { (key, value) -> "\"$key\":\"$value\"" }
    val rest = m.properties.trim().removePrefix("{").removeSuffix("}").trim()
    return "{" + listOf(limits, rest).filter { it.isNotEmpty() }.joinToString(",") + "}"
}

private fun paymentMethodJson(m: Store.PaymentMethod): Map<String, Any?> = mapOf(
    "ID" to m.id, "Title" to m.title,
    "Limitations" to mapOf(
        "KYCRequired" to false, "TokenizationHold" to false, "KYCLite" to false, "KYCType" to "",
        "KYCLiteAvailableAmount" to "0", "KYCLiteAmountLimit" to "0", "KYCLitePeriodLimit" to 0,
    ),
    "Fields" to listOf(mapOf("Name" to m.fieldType, "Type" to m.fieldType, "Required" to true)),
    "MaxTokenizations" to 5, "EditableTokenization" to false, "AdditionalProperties" to additionalProperties(m),
)

/** A deposit's or withdraw's state ([kind] + the state the store settled it to, Initiated until then). */
private fun transactionState(c: Call, kind: String): Map<String, Any?> {
    val user = c.user()
    val transaction = c.store.paymentTransactions.firstOrNull { it.userId == user.id && it.id == c.param("transactionId") }
        ?: throw ApiError(404, "NotFound", "No such transaction")
    return mapOf(
        "TransactionID" to transaction.id, "State" to kind + (c.store.paymentStates[transaction.id] ?: "Initiated"), "RedirectURL" to "",
        "Type" to null, "QRCodeURL" to null, "AdditionalProperties" to null,
    )
}

/** The request's Fields as name to value. */
private fun sentFields(c: Call): Map<String, String> =
    (c.map()["Fields"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().associate { it["Name"].toString() to it["Value"].toString() }

internal fun BackendStandIn.paymentRoutes() {
    on("GET", "/marketplace-api/{version}/payment/methods/{paymentType}") { c ->
        c.user()
        mapOf("Items" to c.store.paymentMethods.filter { it.paymentType == c.param("paymentType") }.map(::paymentMethodJson))
    }
    on("GET", "/marketplace-api/{version}/payment/methods/{paymentType}/{paymentMethod}/field/{fieldType}/values") { c ->
        val user = c.user()
        val cards = c.store.savedCards.filter { it.userId == user.id && it.paymentMethodId == c.param("paymentMethod") }
        mapOf(
            "Items" to cards.map {
                mapOf(
                    "ID" to it.id, "Title" to it.title, "AddNewCard" to false, "FieldType" to c.param("fieldType"),
                    "PaymentProviderId" to null, "PaymentMethod" to it.paymentMethodId, "TokenizationID" to it.id, "AdditionalProperties" to "",
                )
            },
            "TokenizedFields" to emptyList<Any>(),
        )
    }
    // The payment method form's deposit: recorded, answered with a transaction that stays initiated (never paid) until a test settles it (Store.settlePayment).
    on("POST", "/marketplace-api/{version}/payment/transaction/balance-deposit") { c ->
        val user = c.user()
        val amount = c.map()["Amount"] as? Map<*, *> ?: emptyMap<String, Any?>()
        val transaction = Store.PaymentTransaction(
            "deposit-${c.store.paymentTransactions.size + 1}", user.id, c.need("PaymentMethod"), "BalanceDeposit",
            amount["Amount"]?.toString().orEmpty(), amount["Currency"]?.toString().orEmpty(),
        )
        c.store.paymentTransactions += transaction
        c.store.paymentFields[transaction.id] = sentFields(c)
        mapOf("TransactionID" to transaction.id, "ResponseType" to "")
    }
    on("GET", "/marketplace-api/{version}/payment/transaction/balance-deposit/{transactionId}") { c -> transactionState(c, "DepositTransaction") }
    // A withdraw from the balance: its amount leaves the balance at once (BalanceInsufficientFunds when short) and the
    // transaction is recorded, in the payment transactions and the user's history; it stays initiated until the store settles it.
    on("POST", "/marketplace-api/{version}/payment/transaction/balance-withdraw") { c ->
        val user = c.user()
        val amount = c.map()["Amount"] as? Map<*, *> ?: emptyMap<String, Any?>()
        val cents = amount["Amount"]?.toString()?.toLongOrNull()?.takeIf { it > 0 } ?: throw ApiError(400, "InvalidParam", "No amount")
        val currency = amount["Currency"]?.toString().orEmpty()
        if (c.store.balanceOf(user, currency) < cents) throw ApiError(400, "BalanceInsufficientFunds", "Not enough balance")
        c.store.addMoney(user, currency, -cents)
        val transaction = Store.PaymentTransaction(
            "withdraw-${c.store.paymentTransactions.size + 1}", user.id, c.need("PaymentMethod"), "BalanceWithdraw", cents.toString(), currency,
        )
        c.store.paymentTransactions += transaction
        c.store.paymentFields[transaction.id] = sentFields(c)
        c.store.record(user, "withdraw", transaction.paymentMethodId, cents, currency, user.id, transaction.paymentMethodId, transaction.id, "Debit")
        mapOf("TransactionID" to transaction.id, "ResponseType" to "")
    }
    on("GET", "/marketplace-api/{version}/payment/transaction/balance-withdraw/{transactionId}") { c -> transactionState(c, "WithdrawTransaction") }
    // Card add: a tokenization is opened for the method, marked saved, then set with the card token the
    // tokenisation service gave (the card is stored under the tokenization's id). Nothing is paid.
    on("POST", "/marketplace-api/{version}/payment/transaction/tokenization") { c ->
        c.user()
        val id = "tokenization-${c.store.tokenizations.size + 1}"
        c.store.tokenizations[id] = c.need("PaymentMethod")
        mapOf("TokenizationID" to id, "RedirectURL" to "")
    }
    on("PATCH", "/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}/save") { c ->
        c.user()
        mapOf("Success" to c.store.tokenizations.containsKey(c.param("tokenizationId")))
    }
    on("PUT", "/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}") { c ->
        val user = c.user()
        val id = c.param("tokenizationId")
        val method = c.store.tokenizations[id] ?: throw ApiError(404, "NotFound", "No such tokenization")
        val card = Store.SavedCard(id, user.id, method, c.store.paymentMethods.firstOrNull { it.id == method }?.title ?: method, c.need("Token"))
        c.store.savedCards += card
        mapOf("ID" to card.id, "Title" to card.title, "AddNewCard" to false, "PaymentMethod" to method, "TokenizationID" to id, "AdditionalProperties" to "")
    }
    on("GET", "/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}") { c ->
        val user = c.user()
        val card = c.store.savedCards.firstOrNull { it.userId == user.id && it.id == c.param("tokenizationId") }
            ?: throw ApiError(404, "NotFound", "No such tokenization")
        mapOf("ID" to card.id, "Title" to card.title, "AddNewCard" to false, "PaymentMethod" to card.paymentMethodId, "TokenizationID" to card.id, "AdditionalProperties" to "")
    }
    on("DELETE", "/marketplace-api/{version}/payment/transaction/tokenization/{tokenizationId}") { c ->
        val user = c.user()
        mapOf("Success" to c.store.savedCards.removeIf { it.userId == user.id && it.id == c.param("tokenizationId") })
    }
}

/*
 * A TransactionsEvent that carries the KycType of the web verification.
 */
package transactions

import com.garvetor.dmarketmobile.model.KycType

class OpenWebKyc(val kycType: KycType) : TransactionsEvent()

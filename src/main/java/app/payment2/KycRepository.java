/*
 * Declares Kyc document and status loads and submission by KycType as cancelable Jobs, plus a
 * synchronous resetKyc with no scope.
 */
package app.payment2;

import com.garvetor.dmarketmobile.model.KycType;

import app.coroutines.ResultHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface KycRepository {
    Job loadKycDocuments(CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job loadKycStatus(CoroutineScope coroutineScope, ResultHandler resultHandler);
    Job submitKyc(CoroutineScope coroutineScope, KycType kycType, ResultHandler resultHandler);
    void resetKyc();
}

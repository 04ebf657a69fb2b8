/*
 * Fetches a payload for a request, decodes it into an IdentifyResponse and turns the outcome into
 * a CacheResult success or failure. The Integer version argument also acts as a time limit in
 * milliseconds: added to the start time it gives a deadline, and if the payload is missing once
 * that deadline has passed, the failure becomes a TimeoutError. A null clock reading or a null
 * version leaves no deadline, so a missing payload stays a MissingDataError.
 */
package app.device;

import kotlin.NoWhenBranchMatchedException;
import results.GenericError;
import results.IdentifyResult;
import results.MissingDataError;
import results.ResultError;
import results.TimeoutError;

public final class Measurer {
    public final PayloadSource source;
    /**
     * Passed unchanged to every IdentifyResponse this measurer builds.
     */
    public final boolean flag;

    public Measurer(PayloadSource source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }

    /**
     * Success needs decoded bytes that carry a visitor result and no error; every other path
     * returns a failure holding a ResultError.
     */
    public final CacheResult measure(RequestIdentity identity, Integer version, RequestAugment augment, IntActionRunner action) {
        Long startMillis = Clock.nowMillis();
        Number deadline = null;
        Long maxTime;
        if (version != null) {
            maxTime = (long) version.intValue();
        } else {
            maxTime = null;
        }
        Number num;
        // Example: start 1000 ms and version 500 give a deadline of 1500; if either input is null,
        // num stays null and timeout detection is off.
        if (startMillis != null && maxTime != null) {
            long start = startMillis;
            num = maxTime + start;
        } else {
            num = null;
        }
        RawPayload payload = ((PayloadFetcher) this.source).fetch(identity, version, version, augment, action);
        byte[] array;
        // The payload's bytes are kept in array, so the decoder and the null check below see the
        // same reference.
        IdentifyResponse identifyResponse = new IdentifyResponse(array = payload.bytes, this.flag, new ResponseDecoder());
        CacheResult cacheErrorEntry;
        if (array == null) {
            cacheErrorEntry = new CacheResultFailure(new MissingDataError(null, 1, null));
        } else {
            ResultError errorResult = identifyResponse.errorResult;
            IdentifyResult visitorResult = identifyResponse.visitorResult;
            if (errorResult == null && visitorResult != null) {
                cacheErrorEntry = new CacheResultSuccess(visitorResult);
            } else {
                // A response with neither an error nor a visitor result becomes a GenericError, so
                // the failure still carries an error.
                ResultError failure = errorResult == null ? new GenericError(null, null, 3, null) : errorResult;
                cacheErrorEntry = new CacheResultFailure(failure);
            }
        }
        // Only failures are reworked; a success is returned exactly as built.
        if (!(cacheErrorEntry instanceof CacheResultSuccess)) {
            if (!(cacheErrorEntry instanceof CacheResultFailure)) {
                // Not reached while the code above builds only these two result kinds.
                throw new NoWhenBranchMatchedException();
            }
            ResultError errorResult2 = (ResultError) ((CacheResultFailure) cacheErrorEntry).error;
            if (errorResult2 instanceof MissingDataError) {
                if (num != null) {
                    // Remaining time is the deadline minus a fresh clock reading; with deadline
                    // 1500 and now 1600 it is -100, so the check below swaps in a TimeoutError.
                    long deadlineMillis = num.longValue();
                    Number now = Clock.nowMillis();
                    if (now != null) {
                        deadline = deadlineMillis - now.longValue();
                    }
                }
                // a missing payload after the time limit has passed counts as a timeout
                if (deadline != null && deadline.longValue() < 0L) {
                    errorResult2 = new TimeoutError();
                }
            }
            // Rewraps the error, replaced or not; errors other than MissingDataError pass through
            // unchanged.
            cacheErrorEntry = new CacheResultFailure(errorResult2);
        }
        return cacheErrorEntry;
    }
}

/*
 * ErrorCode built from a TimeoutException, passing zero as second argument.
 */
package app.device;

import java.util.concurrent.TimeoutException;

public final class TimeoutFailure extends ErrorCode {
    public TimeoutFailure(TimeoutException exception) {
        super(exception, 0);
    }
}

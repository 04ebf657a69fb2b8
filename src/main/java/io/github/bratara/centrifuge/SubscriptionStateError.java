/*
 * Checked exception that holds the SubscriptionState it was built with.
 */
package io.github.bratara.centrifuge;

import io.github.centrifugal.centrifuge.SubscriptionState;

public class SubscriptionStateError extends Exception {
    private final SubscriptionState state;
    /**
     * Package-private, so only code in this package can create one.
     */
    SubscriptionStateError(SubscriptionState state) {
        this.state = state;
    }
}

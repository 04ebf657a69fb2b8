package app.countdown;

/**
 * Carries no data and calls the superclass constructor.
 */
public final class EmptyState extends BlockchainTransactionConfirmationEvent {
    public EmptyState() {
        super();
    }
}

package app.countdown;

/**
 * Carries no data and passes null to the superclass constructor.
 */
public final class EmptyState extends BlockchainTransactionConfirmationEvent {
    public EmptyState() {
        super(null);
    }
}

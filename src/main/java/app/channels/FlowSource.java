package app.channels;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Contract for sources that take a ReceiveChannel and expose a StateFlow and a Flow.
 */
public interface FlowSource {
    /**
     * getState always holds a current value; getUpdates is a plain Flow with none.
     */
    StateFlow getState();
    Flow getUpdates();
    void collectUpdates(ReceiveChannel channel);
}

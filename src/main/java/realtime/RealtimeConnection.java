/*
 * Realtime link contract: connect, disconnect, and continuation-based calls to sync state and send
 * command strings.
 */
package realtime;

import kotlin.coroutines.Continuation;

public interface RealtimeConnection {
    public Object syncState(Continuation continuation);

    public Object sendCommand(String commandString, Continuation continuation);

    public void connect();

    public void disconnect();
}

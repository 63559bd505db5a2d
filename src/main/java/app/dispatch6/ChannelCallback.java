/*
 * Declares the operations a network channel handler exposes: binding to a channel, connection
 * checks, flushing, state updates, listener registration and reset.
 */
package app.dispatch6;

import channel.Channel;
import listeners.Listener;

public interface ChannelCallback {
    void attach(Channel networkChannel);

    boolean isConnected();

    void flush();

    void setState(int state);

    void setListener(Listener listener);

    void reset();
}

package app.channel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class EventChannelHolder {
    /**
     * A buffered channel, built once per holder and shared by every reader.
     */
    public final Channel<Object> events = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
}

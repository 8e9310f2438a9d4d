package app.channel;

import app.common.j_2;
import app.common.o_2;

public final class EventChannelHolder {
    /**
     * Built once per holder from -2, 6 and null, and shared by every reader.
     */
    public final j_2 events = o_2.c(-2, 6, null);
}

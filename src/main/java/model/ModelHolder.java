/*
 * Wraps a fresh DetectorScope as an EventFlow through FlowFactory; the field initializer runs
 * before the constructor body, so state is set when asEventFlow reads it.
 */
package model;

import app.common.DetectorScope;
import app.photo.coroutines.EventFlow;
import app.photo.coroutines.FlowFactory;

public final class ModelHolder {
    public final DetectorScope state = new DetectorScope();
    public final EventFlow repository;

    public ModelHolder() {
        this.repository = FlowFactory.asEventFlow(this.state);
    }
}

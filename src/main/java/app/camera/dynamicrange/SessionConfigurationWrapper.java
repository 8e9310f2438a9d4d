/*
 * Builds a platform SessionConfiguration from app-side output entries and exposes its outputs
 * again as app-side entries. The constructor unwraps each AppComponent's holder into an
 * OutputConfiguration and creates the session configuration. It then reads the output list back
 * and wraps each item in a fresh holder, so later changes go through the holder API. Equality and
 * hashing follow the SessionConfiguration.
 */
package app.camera.dynamicrange;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import app.ui.helpers.SequentialQueue;
import camera.zoom.SessionStateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SessionConfigurationWrapper {
    public final SessionConfiguration sessionConfiguration;
    public final List outputConfigurations;

    public SessionConfigurationWrapper(int sessionType, ArrayList outputConfigurations, SequentialQueue executor, SessionStateCallback stateCallback) {
        int size = outputConfigurations.size();
        ArrayList arrayList = new ArrayList(size);
        Iterator it = outputConfigurations.iterator();
        while (it.hasNext()) {
            // Each entry must be an AppComponent whose holder yields an OutputConfiguration; a
            // base holder needs a DetectionType inside, or its state check rejects it.
            arrayList.add((OutputConfiguration) ((AppComponent) it.next()).holder.getConfig());
        }
        SessionConfiguration sessionConfiguration2 = new SessionConfiguration (sessionType, arrayList, executor, stateCallback);
        this.sessionConfiguration = sessionConfiguration2;
        List outputConfigurations2 = sessionConfiguration2.getOutputConfigurations();
        int size2 = outputConfigurations2.size();
        ArrayList arrayList2 = new ArrayList(size2);
        Iterator it2 = outputConfigurations2.iterator();
        while (it2.hasNext()) {
            OutputConfiguration config = (OutputConfiguration) it2.next();
            AppComponent component = null;
            // A null output is kept as a null entry, so indices stay aligned with the platform
            // list.
            if (config != null) {
                OutputConfigurationHolder holder;
                // On API 33 and above the configuration is held directly, so the setters reach the
                // platform. Below that it is wrapped in a DetectionType, where the dynamic range
                // is only recorded and mirror mode and use case are dropped.
                if (Build.VERSION.SDK_INT >= 33) {
                    holder = new OutputConfigurationWrapper(config);
                } else {
                    DetectionType detectionType = new DetectionType(config);
                    holder = new OutputConfigurationHolder(detectionType);
                }
                component = new AppComponent(holder);
            }
            arrayList2.add(component);
        }
        this.outputConfigurations = Collections.unmodifiableList(arrayList2);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SessionConfigurationWrapper)) {
            return false;
        }
        return Objects.equals(this.sessionConfiguration, ((SessionConfigurationWrapper) other).sessionConfiguration);
    }

    @Override
    public final int hashCode() {
        return this.sessionConfiguration.hashCode();
    }
}

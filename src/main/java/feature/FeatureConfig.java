/*
 * Mutable feature settings filled from a ConfigBuilder. Fields are cast on copy, so a mistyped
 * builder value throws ClassCastException. entries shares the builder's list rather than copying
 * it.
 */
package feature;

import config.ConfigBuilder;

import java.util.ArrayList;

public final class FeatureConfig {
    public String label;
    public boolean enabled;
    public FeatureState state;
    public boolean locked;
    public final ArrayList entries;

    public FeatureConfig(ConfigBuilder builder) {
        label = (String) builder.label;
        enabled = builder.enabled;
        state = (FeatureState) builder.state;
        locked = builder.locked;
        entries = (ArrayList) builder.entries;
    }
}

// Stand-in for the session-recording SDK's configuration builder (SDK not served by Maven): the
// app key and switches that FeatureConfig (the SDK's configuration, kept in the tree) copies.
package config;

import feature.FeatureConfig;
import feature.FeatureState;

import java.util.ArrayList;

public class ConfigBuilder {
    public Object label;
    public boolean enabled = true;
    public Object state = FeatureState.ENABLED;
    public boolean locked;
    public Object entries = new ArrayList<Object>();

    public ConfigBuilder(String appKey) {
        this.label = appKey;
    }

    public FeatureConfig build() {
        return new FeatureConfig(this);
    }
}

/*
 * Three feature states: enabled, disabled but not started, and disabled.
 */
package feature;

public enum FeatureState {
    ENABLED,

    DISABLED_BUT_NOT_STARTED,

    DISABLED;
}

package app.dropdown;

import runtimeinternal.RestartableLambda;

/**
 * Holds one shared RestartableLambda wrapping NotSetLabel.instance, built once at class load.
 */
public abstract class Sentinels {
    public static final RestartableLambda sentinel = new RestartableLambda(-288115862, NotSetLabel.instance, false);
}

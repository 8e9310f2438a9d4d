package app.ellero;

import callbacks.Callback;

/**
 * Adds no members of its own on top of Callback.
 */
public abstract class AbstractFeature implements Callback {
}

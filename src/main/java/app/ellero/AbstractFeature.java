/*
 * Abstract base that adds no members to the Callback interface it implements.
 */
package app.ellero;

import events.Callback;

public abstract class AbstractFeature implements Callback {
}

/*
 * An empty abstract base that only marks its subclasses as Callback implementations.
 */
package app.mivovia;

import events.Callback;

public abstract class BaseActionScope implements Callback {
}

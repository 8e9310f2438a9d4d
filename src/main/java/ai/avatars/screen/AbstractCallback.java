/*
 * Abstract base that implements Callback and adds no members of its own.
 */
package ai.avatars.screen;

import events.Callback;

public abstract class AbstractCallback implements Callback {
}

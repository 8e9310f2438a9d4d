/*
 * Abstract Callback base that adds no fields or methods.
 */
package app.handler;

import events.Callback;

public abstract class Listener implements Callback {
}

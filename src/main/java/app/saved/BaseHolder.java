/*
 * Abstract base that gives subclasses the ComposableFunction type and adds no members.
 */
package app.saved;

import app.mvi.ComposableFunction;

public abstract class BaseHolder implements ComposableFunction {}

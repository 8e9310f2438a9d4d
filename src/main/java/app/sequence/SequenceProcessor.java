/*
 * Abstract base declaring a process step that takes a value and a continuation, and a collect step
 * over an iterator with a SequenceCollector. Both constructors do nothing.
 */
package app.sequence;

import collector.SequenceCollector;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

public abstract class SequenceProcessor
{
    public SequenceProcessor()
    {
    }

    public abstract void process(Object value, Continuation continuation);

    public abstract Object collect(Iterator iterator, SequenceCollector collector);

    public SequenceProcessor(int ignored)
    {
    }
}

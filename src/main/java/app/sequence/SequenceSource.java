/*
 * A Sequence that can also return another sequence for a given index.
 */
package app.sequence;

import kotlin.sequences.Sequence;

public interface SequenceSource extends Sequence
{
    Sequence sequenceAt(int index);
}

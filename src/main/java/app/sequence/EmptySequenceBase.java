/*
 * SequenceRoot subclass whose two constructors both pass 0 upward, ignoring any argument.
 */
package app.sequence;

public class EmptySequenceBase extends SequenceRoot
{
    public EmptySequenceBase()
    {
        super(0);
    }

    public EmptySequenceBase(int ignored)
    {
        super(0);
    }
}

/*
 * SequenceCore subclass whose two constructors both pass 0 upward, ignoring any argument.
 */
package app.sequence;

public class SequenceBase extends SequenceCore
{
    public SequenceBase()
    {
        super(0);
    }

    public SequenceBase(int ignored)
    {
        super(0);
    }
}

/*
 * One record in a state object's chain, tagged with a snapshot id and linked to the next record.
 */
package snapshot;

public abstract class StateRecord {
    public StateRecord next;
    public long snapshotId;

    public abstract void assign(StateRecord stateRecord);

    public abstract StateRecord createRecord(long snapshotId);

    public StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}

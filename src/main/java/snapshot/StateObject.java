/*
 * State with a linked chain of records, whose default merge returns null.
 */
package snapshot;

public interface StateObject {
    StateRecord getFirstStateRecord();

    default StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }

    void setFirstStateRecord(StateRecord stateRecord);
}

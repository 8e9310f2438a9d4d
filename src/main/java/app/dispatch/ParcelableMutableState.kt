/*
 * Holds one value in the snapshot state system as a linked chain of records, and can write that
 * value to a Parcel. Reads resolve the record visible in the current snapshot. Writes go through
 * the policy's equality check and then an overwritable record under the global lock. Snapshot
 * merges accept a conflicting change only when the policy calls the two values equal. Parceling
 * stores the value and a code for one of three built-in policies.
 */
package app.dispatch

import android.os.Parcel
import android.os.Parcelable
import snapshot.BitFlagsHolder
import snapshot.GlobalSnapshot
import snapshot.SequenceCounter
import snapshot.SnapshotHolder
import snapshot.StateRecord

/**
 * A mutable snapshot state that is [Parcelable] if its value is.
 */
class ParcelableMutableState(
    value: Any?,
    @JvmField val policy: Equality,
) : BitFlagsHolder(), Parcelable, SnapshotHolder {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The value is written first and the policy code second, so a reader must take them in
        // that order.
        parcel.writeValue(value)
        PolicyFactory.neverEqual()
        // Codes map as neverEqual to 0, structural to 1 and referential to 2. Any other policy
        // cannot be written and throws.
        val policyCode: Int
        if (policy == BuiltInPolicy.neverEqual) {
            policyCode = 0
        } else {
            PolicyFactory.structural()
            if (policy == BuiltInPolicy.structural) {
                policyCode = 1
            } else {
                PolicyFactory.referential()
                if (policy != BuiltInPolicy.referential) {
                    throw IllegalStateException(
                        "Only known types of MutableState's SnapshotMutationPolicy are supported",
                    )
                }
                policyCode = 2
            }
        }
        parcel.writeInt(policyCode)
    }

    override var value: Any?
        get() = (SequenceCounter.readable(head, this) as ObjectStateRecord).value
        set(value) {
            val current = SequenceCounter.current(head) as ObjectStateRecord
            // A write the policy judges equal to the current value is dropped, with no new record
            // and no write notification.
            if (!policy.areEqual(current.value, value)) {
                val record = head
                // The record is obtained and assigned under the lock, but the write notification
                // is sent after the lock is released.
                val snapshot = synchronized(SequenceCounter.lock) {
                    val writeSnapshot = SequenceCounter.currentSnapshot()
                    (SequenceCounter.overwritable(record, this, writeSnapshot, current) as ObjectStateRecord).value = value
                    writeSnapshot
                }
                SequenceCounter.notifyWrite(snapshot, this)
            }
        }

    @JvmField
    var head: ObjectStateRecord

    init {
        val snapshot = SequenceCounter.currentSnapshot()
        val record = ObjectStateRecord(snapshot.id, value)
        if (snapshot !is GlobalSnapshot) {
            // When created inside a non-global snapshot, a second record with ID 1 is chained
            // behind the first, so snapshots that cannot see the creating snapshot's record still
            // find a value.
            record.next = ObjectStateRecord(1, value)
        }
        head = record
    }

    override fun getFirstStateRecord(): StateRecord = head

    override fun setFirstStateRecord(value: StateRecord) { head = value as ObjectStateRecord }

    override fun getWriteSet(): Equality = policy

    override fun merge(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord,
    ): StateRecord? {
        previous as ObjectStateRecord
        current as ObjectStateRecord
        applied as ObjectStateRecord

        // Returning the current record accepts the merge. Null reports a conflict that this state
        // cannot resolve.
        return when (policy.areEqual(current.value, applied.value)) {
            true -> current
            else -> null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState> = StateCreator()
    }

    /**
     * The text shows the current record's value followed by the identity hash code.
     */
    override fun toString(): String = "MutableState(value=${(SequenceCounter.current(head) as ObjectStateRecord).value})@${hashCode()}"
}

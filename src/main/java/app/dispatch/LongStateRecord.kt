package app.dispatch

/**
 * Snapshot state record holding a single long value.
 */
class LongStateRecord(snapshotId: Long, initial: Long) : m3.v_2(snapshotId) {

    var value = initial

    /**
     * The source record must be a LongStateRecord, otherwise the cast throws.
     */
    override fun a(value: m3.v_2) {
        this.value = (value as LongStateRecord).value
    }

    /**
     * The copy carries this record's current value under the new snapshot id.
     */
    override fun b(snapshotId: Long): m3.v_2 = LongStateRecord(snapshotId, this@LongStateRecord.value)
}

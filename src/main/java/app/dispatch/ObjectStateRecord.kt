package app.dispatch

/**
 * Snapshot state record holding a single object value.
 */
class ObjectStateRecord(snapshotId: Long, initial: Any?) : m3.v_2(snapshotId) {

    var `value` = initial

    override fun a(`value`: m3.v_2) {
        this.`value` = (`value` as ObjectStateRecord).`value`
    }

    /**
     * The new record takes its id from m3.l_2.j().g() and ignores the snapshotId passed in.
     */
    override fun b(snapshotId: Long): m3.v_2 = ObjectStateRecord(m3.l_2.j().g(), `value`)
}

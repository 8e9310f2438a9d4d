/*
 * Dispatches one of several small callbacks from a single Function1 class. The type field, chosen
 * at construction, picks the branch of invoke, and index is the one number every branch draws on.
 * The branches subtract index from a field, read workspec rows through a SQL query whose limit
 * depends on index, throw for a missing element, pack index into a 64-bit value handed to l5.j_2,
 * or run a loop over consecutive positions. Both fields are vals, so an instance always takes the
 * same branch. Where a branch casts o, an argument of the wrong type throws ClassCastException.
 */
package app.callbacks

import kotlin.jvm.functions.Function1

/**
 * type selects the branch in invoke: 0 to 5 have their own cases, and 6 or any other value falls
 * to the final else branch.
 */
class DispatchingFunction1(
    @JvmField val index: Int,
    @JvmField val type: Int,
) : Function1<Any?, Any?> {

    /**
     * owner is neither stored nor read; this form always builds a type 6 instance, which runs the
     * else branch.
     */
    constructor(owner: z1.o_2, index: Int) : this(index, 6)

    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                val item = o as g0_2
                val offset = index
                // Example: with item.a = 12 and index 3 the result is 9.
                return item.a - offset
            }
            1 -> {
                val it = o as ib.a_2
                val startingId = index
                val listOfSpecs = ArrayList<ic.r_2>()
                // The query picks rows with state 0 and schedule_requested_at -1, oldest
                // last_enqueue_time first. It limits them to index minus the count of rows that
                // already have a schedule_requested_at, no content_uri_triggers and a state
                // outside 2, 3 and 5, never going below 0. Example: index 20 with 15 such rows
                // gives a limit of 5; with 25 such rows the limit is 0 and the list comes back
                // empty.
                val statement = it.w0("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))")
                try {
                    // Parameter 1 is the single ? in the LIMIT subquery, and it is bound before
                    // any row is read.
                    statement.c(1, startingId.toLong())
                    // Every column is resolved by name once, before the loop, and the results are
                    // reused for each row. The reads below therefore go by name, not by the column
                    // order of the table.
                    val columnIndexOrThrow = a.a_2.E(statement, "id")
                    val columnIndexOrThrow2 = a.a_2.E(statement, "state")
                    val columnIndexOrThrow3 = a.a_2.E(statement, "worker_class_name")
                    val columnIndexOrThrow4 = a.a_2.E(statement, "input_merger_class_name")
                    val columnIndexOrThrow5 = a.a_2.E(statement, "input")
                    val columnIndexOrThrow6 = a.a_2.E(statement, "output")
                    val columnIndexOrThrow7 = a.a_2.E(statement, "initial_delay")
                    val columnIndexOrThrow8 = a.a_2.E(statement, "interval_duration")
                    val columnIndexOrThrow9 = a.a_2.E(statement, "flex_duration")
                    val columnIndexOrThrow10 = a.a_2.E(statement, "run_attempt_count")
                    val columnIndexOrThrow11 = a.a_2.E(statement, "backoff_policy")
                    val columnIndexOrThrow12 = a.a_2.E(statement, "backoff_delay_duration")
                    val columnIndexOrThrow13 = a.a_2.E(statement, "last_enqueue_time")
                    val columnIndexOrThrow14 = a.a_2.E(statement, "minimum_retention_duration")
                    val columnIndexOrThrow15 = a.a_2.E(statement, "schedule_requested_at")
                    val columnIndexOrThrow16 = a.a_2.E(statement, "run_in_foreground")
                    val columnIndexOrThrow17 = a.a_2.E(statement, "out_of_quota_policy")
                    val columnIndexOrThrow18 = a.a_2.E(statement, "period_count")
                    val columnIndexOrThrow19 = a.a_2.E(statement, "generation")
                    val columnIndexOrThrow20 = a.a_2.E(statement, "next_schedule_time_override")
                    val columnIndexOrThrow21 = a.a_2.E(statement, "next_schedule_time_override_generation")
                    val columnIndexOrThrow22 = a.a_2.E(statement, "stop_reason")
                    val columnIndexOrThrow23 = a.a_2.E(statement, "trace_tag")
                    val columnIndexOrThrow24 = a.a_2.E(statement, "backoff_on_system_interruptions")
                    val columnIndexOrThrow25 = a.a_2.E(statement, "required_network_type")
                    val columnIndexOrThrow26 = a.a_2.E(statement, "required_network_request")
                    val columnIndexOrThrow27 = a.a_2.E(statement, "requires_charging")
                    val columnIndexOrThrow28 = a.a_2.E(statement, "requires_device_idle")
                    val columnIndexOrThrow29 = a.a_2.E(statement, "requires_battery_not_low")
                    val columnIndexOrThrow30 = a.a_2.E(statement, "requires_storage_not_low")
                    val columnIndexOrThrow31 = a.a_2.E(statement, "trigger_content_update_delay")
                    val columnIndexOrThrow32 = a.a_2.E(statement, "trigger_max_content_delay")
                    val columnIndexOrThrow33 = a.a_2.E(statement, "content_uri_triggers")
                    // Each time s0 returns true, one row becomes one ic.r_2, appended in query
                    // order; no rows gives an empty list.
                    while (statement.s0()) {
                        val _tmpId = statement.d0(columnIndexOrThrow)
                        val _tmpState = a.a_2.I(statement.getLong(columnIndexOrThrow2).toInt())
                        val _tmpWorkerClassName = statement.d0(columnIndexOrThrow3)
                        val _tmpInputMergerClassName = statement.d0(columnIndexOrThrow4)
                        val _tmp = statement.getBlob(columnIndexOrThrow5)
                        val _tmpInput = ri.t1_2.z(_tmp)
                        val _tmp_1 = statement.getBlob(columnIndexOrThrow6)
                        val _tmpOutput = ri.t1_2.z(_tmp_1)
                        val _tmpInitialDelay = statement.getLong(columnIndexOrThrow7)
                        val _tmpIntervalDuration = statement.getLong(columnIndexOrThrow8)
                        val _tmpFlexDuration = statement.getLong(columnIndexOrThrow9)
                        val _tmpRunAttemptCount = statement.getLong(columnIndexOrThrow10).toInt()
                        val _tmpBackoffPolicy = a.a_2.F(statement.getLong(columnIndexOrThrow11).toInt())
                        val _tmpBackoffDelayDuration = statement.getLong(columnIndexOrThrow12)
                        val _tmpLastEnqueueTime = statement.getLong(columnIndexOrThrow13)
                        val _tmpMinimumRetentionDuration = statement.getLong(columnIndexOrThrow14)
                        val _tmpScheduleRequestedAt = statement.getLong(columnIndexOrThrow15)
                        val _tmp_2 = statement.getLong(columnIndexOrThrow16).toInt()
                        // Integer flag columns become Boolean by comparing with zero, so any
                        // nonzero value reads as true.
                        val _tmpRunInForeground = _tmp_2 != 0
                        val _tmpOutOfQuotaPolicy = a.a_2.H(statement.getLong(columnIndexOrThrow17).toInt())
                        val _tmpPeriodCount = statement.getLong(columnIndexOrThrow18).toInt()
                        val _tmpGeneration = statement.getLong(columnIndexOrThrow19).toInt()
                        val _tmpNextScheduleTimeOverride = statement.getLong(columnIndexOrThrow20)
                        val _tmpNextScheduleTimeOverrideGeneration = statement.getLong(columnIndexOrThrow21).toInt()
                        val _tmpStopReason = statement.getLong(columnIndexOrThrow22).toInt()
                        // Only trace_tag and backoff_on_system_interruptions are checked for SQL
                        // NULL, so they can stay null. The second becomes null, true or false
                        // accordingly.
                        val _tmpTraceTag = if (statement.isNull(columnIndexOrThrow23)) null else statement.d0(columnIndexOrThrow23)
                        val _tmp_3 = if (statement.isNull(columnIndexOrThrow24)) null else statement.getLong(columnIndexOrThrow24).toInt()
                        val _tmpBackoffOnSystemInterruptions = _tmp_3?.let { it != 0 }
                        val _tmp_4 = statement.getLong(columnIndexOrThrow25).toInt()
                        val _tmpRequiredNetworkType = a.a_2.G(_tmp_4)
                        val _tmp_5 = statement.getBlob(columnIndexOrThrow26)
                        val _tmpRequiredNetworkRequest = a.a_2.R(_tmp_5)
                        val _tmp_6 = statement.getLong(columnIndexOrThrow27).toInt()
                        val _tmpRequiresCharging = _tmp_6 != 0
                        val _tmp_7 = statement.getLong(columnIndexOrThrow28).toInt()
                        val _tmpRequiresDeviceIdle = _tmp_7 != 0
                        val _tmp_8 = statement.getLong(columnIndexOrThrow29).toInt()
                        val _tmpRequiresBatteryNotLow = _tmp_8 != 0
                        val _tmp_9 = statement.getLong(columnIndexOrThrow30).toInt()
                        val _tmpRequiresStorageNotLow = _tmp_9 != 0
                        val _tmpTriggerContentUpdateDelay = statement.getLong(columnIndexOrThrow31)
                        val _tmpTriggerMaxContentDelay = statement.getLong(columnIndexOrThrow32)
                        val _tmp_10 = statement.getBlob(columnIndexOrThrow33)
                        val _tmpContentUriTriggers = a.a_2.v(_tmp_10)
                        // The nine constraint columns are gathered into one ac.f_2, which goes to
                        // ic.r_2 as its tenth argument, between flex duration and run attempt
                        // count.
                        val _tmpConstraints = ac.f_2(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
                        val _item = ic.r_2(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions)
                        listOfSpecs.add(_item)
                    }
                } finally {
                    // The finally block closes the statement even when a read or conversion throws
                    // partway through the rows.
                    statement.close()
                }
                return listOfSpecs
            }
            2 -> {
                o as Int
                // The argument is cast to Int first, so a non-Int argument throws
                // ClassCastException. Otherwise this branch always throws, naming index in the
                // message, and never returns.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
            }
            3 -> {
                val line = index
                // x goes into the high 32 bits, y into the low 32 bits
                return l5.j_2((line.toLong() and 0xffffffffL) or (0L shl 32))
            }
            4 -> {
                val offset = index
                // Here index fills the high 32 bits and the low 32 bits are zero. Example: index 3
                // gives 3L shl 32, which is 12884901888. Branch 5 builds the same value.
                return l5.j_2((0L and 0xffffffffL) or (offset.toLong() shl 32))
            }
            5 -> {
                val offset = index
                return l5.j_2((0L and 0xffffffffL) or (offset.toLong() shl 32))
            }
            else -> {
                val scope = o as b2.y0_2
                val startingIndex = index
                // These m3.p_2 calls run before the loop and feed each other in order: e, then the
                // e of its result (null when e returned null), then h, and finally k with all
                // three.
                val deactivate = m3.p_2.e()
                val previous = deactivate?.e()
                val previousTracker = m3.p_2.h(deactivate)
                m3.p_2.k(deactivate, previousTracker, previous)
                // scope.a is the loop count, with -1 read as 2; zero or any other negative value
                // skips the loop. Example: index 10 with scope.a equal to -1 calls scope.a(10) and
                // then scope.a(11).
                var iterations = scope.a
                if (iterations == -1) {
                    iterations = 2
                }
                for (i in 0 until iterations) {
                    val index = startingIndex + i
                    scope.a(index)
                }
                return Unit
            }
        }
    }
}

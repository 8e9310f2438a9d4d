// WorkManager's WorkSpec under the shrunk name app/dispatch/DispatchFunction kind 3 reads a work spec row into. The
// row's backoff_on_system_interruptions (a newer WorkManager's column) has no field in WorkManager 2.10's WorkSpec,
// so it is read and not kept.
package ic

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec

typealias r_2 = WorkSpec

fun r_2(
    id: String, state: WorkInfo.State, workerClassName: String, inputMergerClassName: String, input: Data, output: Data,
    initialDelay: Long, intervalDuration: Long, flexDuration: Long, constraints: Constraints, runAttemptCount: Int,
    backoffPolicy: BackoffPolicy, backoffDelayDuration: Long, lastEnqueueTime: Long, minimumRetentionDuration: Long,
    scheduleRequestedAt: Long, expedited: Boolean, outOfQuotaPolicy: OutOfQuotaPolicy, periodCount: Int, generation: Int,
    nextScheduleTimeOverride: Long, nextScheduleTimeOverrideGeneration: Int, stopReason: Int, traceTag: String?,
    @Suppress("UNUSED_PARAMETER") backoffOnSystemInterruptions: Boolean?,
): WorkSpec = WorkSpec(
    id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration,
    constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
    scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
    nextScheduleTimeOverrideGeneration, stopReason, traceTag,
)

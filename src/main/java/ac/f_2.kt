// WorkManager's Constraints under the shrunk name app/dispatch/DispatchFunction kind 3 builds from a work spec row
// (its network request and type, the charging, idle, battery and storage flags, the content trigger delays and URIs).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ac

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.utils.NetworkRequestCompat

internal fun f_2(
    requiredNetworkRequest: NetworkRequestCompat, requiredNetworkType: NetworkType, requiresCharging: Boolean,
    requiresDeviceIdle: Boolean, requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long, contentTriggerMaxDelayMillis: Long, contentUriTriggers: Set<Constraints.ContentUriTrigger>,
): Constraints = Constraints(
    requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
    requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers,
)

package app.ai.flow

import app.performance.PerformanceClassProvider
import remoteconfig.RemoteConfigReader

/**
 * A value read when it is first needed (lazy) or each time a preference changes, by kind:
 * 8, the performance class the build's config forces (its index, -1 when none);
 * 21, the performance class the provider reads now.
 */
class SwitchedTask(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> (target as RemoteConfigReader).resolveValue<Int>(Int::class, "FORCE_PERFORMANCE_CLASS_KEY")
        21 -> (target as PerformanceClassProvider).getPerformanceClass()
        else -> throw IllegalArgumentException("kind $kind")
    }
}

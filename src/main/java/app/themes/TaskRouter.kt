/*
 * Routes each value passed to f to one private step picked by kind, which is fixed at
 * construction. Each step casts the value to the type it expects, derives a new value and passes
 * it to next.f. Steps 3, 9 and 15 may forward nothing, and step 4 may throw instead. The class
 * keeps no state besides next and kind, so repeated calls are independent.
 */
package app.themes

import app.dispatch.StringCallback
import ab0.CountState
import ac.j0_2
import ac.l0_2
import android.net.Uri
import app.dispatch3.CachedEventLambda
import app.camera.FlowStartLambda
import app.lambdas.SuspendActionLambda
import datastore.k0_2
import datastore.m0_2
import datastore.t0_2
import datastore.v0_2
import hn.IllegalEnumException
import app.workdb.q_2
import ik.PreferenceKeys
import ik.StringValue
import java.util.HashSet
import java.util.UUID
import ku.PaywallLevel
import home.HomeTabType
import na.c0_2
import na.n1_2
import na.s_2
import na.w1_2
import app.codec.inputUri
import app.codec.isInProgress
import app.codec.outputUri
import app.codec.toContentUri
import app.content.model.SavedContentEntity
import app.content.model.TransformationRecord
import app.photo.coroutines.i_2
import app.transform.ImageTransformationState
import app.transformation.video.TransformationState
import video.upscale.VideoUpscaleTransformationState

/**
 * Transforms each value in the way selected by [kind] and passes the result on to [next].
 */
class TaskRouter(@JvmField val next: i_2<Any?>, @JvmField val kind: Int) : i_2<Any?> {

    // The extra argument is ignored.
    constructor(next: i_2<Any?>, ignored: Any?, kind: Int) : this(next, kind)

    /**
     * Kinds 0 to 19 each map to their own step, and any other kind, including negative ones, falls
     * through to step 20. Every step casts without checking first, so a value of the wrong type
     * throws ClassCastException and next is never called.
     */
    override suspend fun f(value: Any?) {
        when (kind) {
            0 -> emitStep0(value)
            1 -> emitStep1(value)
            2 -> emitStep2(value)
            3 -> emitStep3(value)
            4 -> emitStep4(value)
            5 -> emitStep5(value)
            6 -> emitStep6(value)
            7 -> emitStep7(value)
            8 -> emitStep8(value)
            9 -> emitStep9(value)
            10 -> emitStep10(value)
            11 -> emitStep11(value)
            12 -> emitStep12(value)
            13 -> emitStep13(value)
            14 -> emitStep14(value)
            15 -> emitStep15(value)
            16 -> emitStep16(value)
            17 -> emitStep17(value)
            18 -> emitStep18(value)
            19 -> emitStep19(value)
            else -> emitStep20(value)
        }
    }

    private suspend fun emitStep0(value: Any?) {
        // Steps 0, 1, 19 and 20 run the same call and differ only in the last StringCallback
        // argument, which is 1, 2, 12 and 13.
        val transformedValue = s_2.e(value as n1_2, StringCallback(2, null, 1))
        next.f(transformedValue)
    }

    private suspend fun emitStep1(value: Any?) {
        val transformedValue = s_2.e(value as n1_2, StringCallback(2, null, 2))
        next.f(transformedValue)
    }

    private suspend fun emitStep2(value: Any?) {
        // Uri.parse runs on every string, so the output list has the same size and order as the
        // input.
        val transformedValue = (value as List<String>).map { Uri.parse(it) }
        next.f(transformedValue)
    }

    private suspend fun emitStep3(value: Any?) {
        // Only true is forwarded, and false is dropped. A null value fails the cast.
        if (value as Boolean) {
            next.f(value)
        }
    }

    private suspend fun emitStep4(value: Any?) {
        // An m0_2 rethrows its stored b, and an f7.d_2 yields its b as the value to forward. A
        // k0_2 or v0_2 always throws IllegalStateException, and any other t0_2 throws
        // IllegalEnumException(0).
        val transformedValue = when (val it = value as t0_2) {
            is m0_2 -> throw it.b

            is f7.d_2 -> {
                it.b
            }

            is k0_2, is v0_2 -> throw IllegalStateException(
                "This is a bug in DataStore. " + "Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
            )

            else -> throw IllegalEnumException(0)
        }
        next.f(transformedValue)
    }

    private suspend fun emitStep5(value: Any?) {
        val transformedValue = (value as List<q_2>).map { info ->
            val s = info.b
            // An empty q falls back to ac.j_2.b, and otherwise only its first element is used.
            val progress = if (info.q.isNotEmpty()) info.q[0] else ac.j_2.b
            // A malformed id string makes UUID.fromString throw IllegalArgumentException, which
            // aborts the whole list.
            val id = UUID.fromString(info.a)
            // The j0_2 argument is built only when e is non-zero and is null otherwise. The
            // yh.b_2.o result is computed only for ENQUEUED entries, and every other state gets
            // Long.MAX_VALUE.
            l0_2(
                id,
                s,
                HashSet(info.p),
                info.c,
                progress,
                info.h,
                info.m_3,
                info.g,
                info.d,
                ((info.e != 0L).takeIf { it }
                    ?.let { j0_2(info.e, info.f) }),
                (if (s == ac.k0_2.ENQUEUED) yh.b_2.o(
                    s == ac.k0_2.ENQUEUED && info.h > 0,
                    info.h,
                    info.i,
                    info.j,
                    info.k,
                    info.l,
                    info.e != 0L,
                    info.d,
                    info.f,
                    info.e,
                    info.n
                ) else Long.MAX_VALUE),
                info.o
            )
        }
        next.f(transformedValue)
    }

    private suspend fun emitStep6(value: Any?) {
        // A missing key gives null, which is still wrapped in StringValue and forwarded.
        val transformedValue =
            (value as j7.b_2).c(PreferenceKeys.stringValue) as String?
        next.f(StringValue(transformedValue))
    }

    private suspend fun emitStep7(value: Any?) {
        next.f((value as PaywallLevel).isUnlocked())
    }

    private suspend fun emitStep8(value: Any?) {
        // The forwarded n1_2 wraps the chain built on the store's w0_2 events and takes its
        // remaining arguments from store.a's b and c.
        val store: c0_2 = value as c0_2
        val events = store.b.f as rq.w0_2
        val started = w1_2(FlowStartLambda(16, store, null), events)
        val completed = rq.u_2(started, SuspendActionLambda(1, store, null))
        val parent = store.a
        val transformedValue = n1_2(completed, parent.b, parent.c, CachedEventLambda(store, 26))
        next.f(transformedValue)
    }

    private suspend fun emitStep9(value: Any?) {
        (value as Pair<*, *>).second?.let {
            next.f(it)
        }
    }

    private suspend fun emitStep10(value: Any?) {
        val transformedValue = value as HomeTabType
        // This is the same test as step 12.
        next.f(transformedValue == HomeTabType.HOME)
    }

    private suspend fun emitStep11(value: Any?) {
        val transformedValue = value as HomeTabType
        // True for either AI tab and false for every other tab.
        next.f(transformedValue == HomeTabType.AI_VIDEO || transformedValue == HomeTabType.AI_IMAGE)
    }

    private suspend fun emitStep12(value: Any?) {
        val transformedValue = value as HomeTabType
        next.f(transformedValue == HomeTabType.HOME)
    }

    private suspend fun emitStep13(value: Any?) {
        val transformedValue = value as HomeTabType
        next.f(transformedValue == HomeTabType.ME)
    }

    private suspend fun emitStep14(value: Any?) {
        val transformedValue = (value as CountState).count
        next.f(transformedValue)
    }

    private suspend fun emitStep15(value: Any?) {
        // This drops nulls and passes every other value through unchanged.
        if (value != null) {
            next.f(value)
        }
    }

    private suspend fun emitStep16(value: Any?) {
        // Records that are hidden or have no taskId are skipped. Because associate keeps the last
        // pair for a key, a later record with the same taskId replaces an earlier one.
        val transformedValue = (value as List<TransformationRecord>).filter { !it.isHidden }.mapNotNull {
            it.taskId?.let { id ->
                id to it
            }
        }.associate { (id, record) ->
            id to ImageTransformationState(
                id,
                record.state,
                record.estimatedDuration ?: 10_000,
                record.status.isInProgress(),
                record.inputUri(),
                record.createdAt,
                record.outputUri(),
                record.thumbnailPath.toContentUri(),
                record.updateTime,
                record.retryCount,
                record.width,
                record.height,
                record.feature,
                record.safety,
                record.progress,
                record.status == SavedContentEntity.Error
            )
        }
        next.f(transformedValue)
    }

    private suspend fun emitStep17(value: Any?) {
        // Unlike step 16, records with a null result are also excluded before keying by taskId.
        val transformedValue = (value as List<TransformationRecord>).filter {
            !it.isHidden && it.result != null
        }.mapNotNull {
            it.taskId?.let { id ->
                id to it
            }
        }.associate { (id, record) ->
            id to TransformationState(
                id,
                record.estimatedDuration ?: 120_000,
                record.status.isInProgress(),
                record.status == SavedContentEntity.Error,
                record.inputUri(),
                record.createdAt,
                record.outputUri(),
                record.updateTime,
                record.retryCount,
                record.width,
                record.height
            )
        }
        next.f(transformedValue)
    }

    private suspend fun emitStep18(value: Any?) {
        // The filtering and keying are the same as step 17, with later duplicates of a taskId
        // winning.
        val transformedValue = (value as List<TransformationRecord>).filter {
            !it.isHidden && it.result != null
        }.mapNotNull {
            it.taskId?.let { id ->
                id to it
            }
        }.associate { (id, record) ->
            id to VideoUpscaleTransformationState(
                id,
                record.status.isInProgress(),
                record.status == SavedContentEntity.Error,
                record.outputUri(),
                record.inputUri(),
                record.createdAt,
                record.progress ?: 0,
                record.estimatedDuration
            )
        }
        next.f(transformedValue)
    }

    private suspend fun emitStep19(value: Any?) {
        val transformedValue = s_2.e(value as n1_2, StringCallback(2, null, 12))
        next.f(transformedValue)
    }

    private suspend fun emitStep20(value: Any?) {
        // Kind 20 and every kind outside 0 to 19 end up here.
        val transformedValue = s_2.e(value as n1_2, StringCallback(2, null, 13))
        next.f(transformedValue)
    }
}

package app.ui.compose

import android.content.Context
import android.view.View

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import androidx.media3.exoplayer.ExoPlayer

import arguments.putValue
import effects.EffectListener
import app.navigation.host.NavHostControllerHolder
import app.ui2.NoOpListener
import app.state3.BitmapTarget

/**
 * One dispose action per kind. Target and argument are cast to the types that kind expects, so a
 * mismatched pair throws ClassCastException on dispose.
 */
class DeferredAction(val kind: Int, val target: Any?, val argument: Any?) : DisposableEffectResult {

    /**
     * Kind 3: the interaction source is the target and the pressed-interaction holder is the
     * argument.
     */
    constructor(pressedInteraction: MutableState<*>, interactionSource: v1.k?) : this(3, interactionSource, pressedInteraction)

    override fun dispose() {
        when (kind) {
            0 -> {
                // The player is read from the holder when dispose runs, not when the effect
                // started; a null value throws.
                val holder = argument as MutableState<*>
                (holder.value as ExoPlayer)
                    .Q1(target as BooleanStateListener)
            }
            1 -> (target as b2.n1_2).c.j(argument)
            2 -> (target as androidx.lifecycle.q_2).b(argument as df.c_2)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = argument as MutableState<Any?>
                // Only an interaction still held in the holder produces an event. The holder is
                // cleared afterwards, so a second dispose sends nothing.
                val captured = holder.value as v1.m_2?
                if (captured != null) {
                    val event = v1.l_2(captured)
                    val callback = target as v1.k?
                    callback?.b(event)
                    holder.value = null
                }
            }
            4 -> (target as g2.u1_2).c.remove(argument as Function1<*, *>)
            // Writes the argument only when the flag is true; false leaves it untouched.
            5 -> if ((argument as MutableState<*>).value as Boolean) {
                putValue(target as NavHostControllerHolder, "ArgumentsFromPhotoExamples_GENDER_SELECTED", true)
            }
            6 -> (target as ja.k).h.j.b(argument as ka.k)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                for (item in (target as State<*>).value as List<ja.k>) {
                    (argument as ka.i_2).b().c(item)
                }
            }
            8 -> (target as d.n_2).l.remove(argument as m0.d_2)
            9 -> (target as o1.f0_2).a.j(argument as o1.d0_2)
            10 -> (target as o1.r1_2).j.remove(argument as o1.r1_2)
            11 -> {
                val transition = target as o1.r1_2
                // With a null value there is nothing to remove.
                val cfg = (argument as o1.l1_2).b.value as o1.k1_2?
                if (cfg != null) transition.i.remove(cfg.a)
            }
            12 -> (target as o1.r1_2).i.remove(argument as o1.o1_2)
            13 -> (target as Context)
                .applicationContext
                .unregisterComponentCallbacks(argument as p4.j0_2)
            14 -> (target as Context)
                .applicationContext
                .unregisterComponentCallbacks(argument as p4.k0_2)
            15 -> (target as androidx.lifecycle.x_2)
                .lifecycle
                .b(argument as d.g_2)
            16 -> {
                val holder = argument as MutableState<*>
                (holder.value as ExoPlayer)
                    .Q1(target as NoOpListener)
            }
            17 -> (target as ExoPlayer)
                .Q1(argument as EffectListener)
            18 -> {
                val viewAttachState = target as x1.c2_2
                val view = argument as View
                // This is a shared count: cleanup and listener removal happen only when the last
                // holder releases it and the count reaches 0.
                val currentCount = viewAttachState.u
                val newCount = currentCount - 1
                viewAttachState.u = newCount
                if (newCount == 0) {
                    w6.j0_2.a
                    w6.c0_2.l(view, null)
                    w6.j0_2.n(view, null)
                    view.removeOnAttachStateChangeListener(viewAttachState.v)
                }
            }
            19 -> {
                val holder = argument as MutableState<*>
                (holder.value as ExoPlayer)
                    .Q1(target as player.effects.VideoAspectRatioListener)
            }
            20 -> {
                val holder = argument as MutableState<*>
                (holder.value as ExoPlayer)
                    .Q1(target as player.effects.SeekOnPositionListener)
            }
            else -> (target as com.bumptech.glide.n_2).l(argument as BitmapTarget)
        }
    }
}

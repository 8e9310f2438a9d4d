/*
 * Defers cleanup work that Compose runs when this DisposableEffectResult is disposed. The integer
 * kind picks one branch of dispose(), which casts the untyped target and argument to the types
 * that branch expects. Most branches remove a listener, observer, callback, animation or
 * transition that was registered earlier. If a pair does not fit its kind, a cast throws when
 * dispose runs, not when the object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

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
import b2.c
import g2.c
import j8.Q1

/**
 * Nothing checks kind, target or argument at construction, so the caller must match each kind with
 * the right pair of objects.
 */
class DeferredAction(val kind: Int, val target: Any?, val argument: Any?) : DisposableEffectResult {

    /**
     * Builds kind 3 with the order swapped: the interaction source becomes target and the press
     * state becomes argument.
     */
    constructor(pressedInteraction: MutableState<*>, interactionSource: v1.k?) : this(3, interactionSource, pressedInteraction)

    override fun dispose() {
        when (kind) {
            0 -> {
                // Kinds 0, 16, 19 and 20 read the player from the state when dispose runs, not
                // when this object is built. If the state holds null, the non-null cast throws.
                val holder = argument as MutableState<*>
                (holder.value as ExoPlayer)
                    .Q1(target as BooleanStateListener)
            }
            1 -> (target as b2.n1_2).c.add(argument!!)
            2 -> (target as androidx.lifecycle.q_2).removeObserver(argument as androidx.lifecycle.LifecycleObserver)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = argument as MutableState<Any?>
                // A null value means no press is in progress, so nothing is emitted.
                val captured = holder.value as androidx.compose.foundation.interaction.PressInteraction.Press?
                if (captured != null) {
                    // The Cancel event wraps the same Press instance it ends.
                    val event = androidx.compose.foundation.interaction.PressInteraction.Cancel(captured)
                    val callback = target as v1.k?
                    callback?.tryEmit(event)
                    // Clearing the state makes a second dispose emit nothing.
                    holder.value = null
                }
            }
            4 -> (target as g2.u1_2).c.remove(argument as Function1<*, *>)
            // The flag is written only when the state holds true; a value that is not a Boolean
            // throws.
            5 -> if ((argument as MutableState<*>).value as Boolean) {
                putValue(target as NavHostControllerHolder, "ArgumentsFromPhotoExamples_GENDER_SELECTED", true)
            }
            6 -> (target as ja.k).lifecycle.removeObserver(argument as androidx.lifecycle.LifecycleObserver)
            // Each entry in the list is passed to onTransitionComplete in order; an empty list
            // does nothing.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                for (item in (target as State<*>).value as List<ja.k>) {
                    (argument as androidx.navigation.compose.ComposeNavigator).onTransitionComplete(item)
                }
            }
            // Removal matches the listener instance, so argument must be the same Consumer that
            // was added.
            8 -> (target as androidx.activity.ComponentActivity).removeOnNewIntentListener(argument as androidx.core.util.Consumer<android.content.Intent>)
            9 -> (target as androidx.compose.animation.core.InfiniteTransition)
                .removeAnimation(argument as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>)
            10 -> (target as androidx.compose.animation.core.Transition<*>).removeTransition(argument as androidx.compose.animation.core.Transition<*>)
            11 -> {
                val transition = target as androidx.compose.animation.core.Transition<Any?>
                // With no data there is nothing to remove.
                transition.removeAnimation(argument as androidx.compose.animation.core.Transition<Any?>.DeferredAnimation<*, *>)
            }
            12 -> (target as androidx.compose.animation.core.Transition<Any?>)
                .removeAnimation(argument as androidx.compose.animation.core.Transition<Any?>.TransitionAnimationState<*, *>)
            // Kinds 13 and 14 both unregister from the application context, not from target
            // itself.
            13 -> (target as Context)
                .applicationContext
                .unregisterComponentCallbacks(argument as android.content.ComponentCallbacks)
            14 -> (target as Context)
                .applicationContext
                .unregisterComponentCallbacks(argument as android.content.ComponentCallbacks)
            // Removes the observer from the lifecycle of the owner passed as target.
            15 -> (target as androidx.lifecycle.x_2)
                .lifecycle
                .removeObserver(argument as androidx.lifecycle.LifecycleObserver)
            16 -> {
                val holder = argument as MutableState<*>
                (holder.value as ExoPlayer)
                    .Q1(target as NoOpListener)
            }
            // Unlike kinds 0, 16, 19 and 20, the player here is the target itself, not a value
            // read from a state.
            17 -> (target as ExoPlayer)
                .Q1(argument as EffectListener)
            18 -> {
                // A shared count: the insets listeners leave the view when its last holder releases it.
                (target as androidx.compose.foundation.layout.WindowInsetsHolder).decrementAccessors(argument as View)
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
            else -> (target as com.bumptech.glide.RequestManager).clear(argument as BitmapTarget)
        }
    }
}

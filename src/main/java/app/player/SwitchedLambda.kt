/*
 * A single Function1 whose behaviour match selects: 0 inflates a PlayerView from a Context and
 * binds it to the ExoPlayer held in scope, and any other value sets up a NavOptionsBuilder to pop
 * up to a route. kind selects fit or zoom resizing for the player and the source of the route for
 * navigation.
 */
package app.player

import android.content.Context
import tap.photo.boost.restoration.R
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavOptionsBuilder
import app.navigation.destination.EnhancedDestination
import ui.compose.PurchaseDirections
import animation.fling.ArgsHolder

class SwitchedLambda(private val match: Int, private val scope: Any, private val kind: Boolean) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when(match) {
            0 -> {
                val c = (value as Context)
                // The view is inflated with no parent, so layoutParams are set explicitly below to
                // fill the container.
                return LayoutInflater.from(c).inflate(R.layout.layout_exoplayer, null, false).run {
                    (this as PlayerView).apply {
                        useController = false
                        player = ((scope as MutableState<Any>).value as ExoPlayer)
                        resizeMode = when(kind) {
                            true -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                            else -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        }
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    }
                }
            }
            else -> {
                (value as NavOptionsBuilder).apply {
                    launchSingleTop = true
                    val remark = when(kind) {
                        // When kind is true, the route comes from the ArgsHolder's destination,
                        // and otherwise from the directions' own destination; either cast throws
                        // if the types differ.
                        true -> (((scope as PurchaseDirections).argsHolder) as ArgsHolder).destination
                        else -> ((scope as PurchaseDirections).destination as EnhancedDestination)
                    }.route
                    // The inclusive pop also removes the matched route itself.
                    popUpTo(remark) { inclusive = true }
                }
                return Unit
            }
        }
    }
}

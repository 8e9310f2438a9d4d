/*
 * Writes callback arguments into a shared W.X_2 holder, with kind choosing the cast and any
 * conversion applied first. Most kinds store a value and return Unit. Kinds 9 and 10 read the
 * holder instead, 11 and 12 return a PlayerReleaser over it, and 13 hands its value to a
 * PlayerView.
 */
package app.actions

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.scaffold.PlayerReleaser
import cropimage.ListItem
import kotlin.Unit
import kotlin.jvm.functions.Function1

class StateUpdater(val target: W.X_2<Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> {
                target.value = v as ListItem
                return Unit
            }
            1, 2, 3 -> {
                target.value = v as Boolean
                return Unit
            }
            4 -> {
                target.value = v as String
                return Unit
            }
            5 -> {
                val coordinates = v as F0.r_2
                val parent = coordinates.D()
                // lower 32 bits of the packed offset relative to the parent, 0 without a parent
                target.value = java.lang.Float.intBitsToFloat(((parent?.P(coordinates, 0L) ?: 0L) and 0xffffffffL).toInt())
                return Unit
            }
            6 -> {
                // Surrounding whitespace is removed before storing, so "  ab " is stored as "ab".
                target.value = (v as String).trim()
                return Unit
            }
            7, 8 -> {
                target.value = v as f1.l_2
                return Unit
            }
            9, 10 -> {
                val updateResult = v as p0.G_2
                // e(true) runs before l receives the holder's value, which must be a K.c_2.
                updateResult.e(true)
                updateResult.l(target.value as K.c_2)
                return Unit
            }
            11 -> {
                v as W.F_2
                // Returns the releaser instead of Unit; kind 11 builds it with 2 and kind 12 with
                // 1.
                return PlayerReleaser(target, 2)
            }
            12 -> {
                v as W.F_2
                return PlayerReleaser(target, 1)
            }
            13 -> {
                val view = v as PlayerView
                // A null holder value sets the view's player to null.
                view.player = target.value as ExoPlayer?
                return Unit
            }
            else -> {
                // Every kind above 13, and any negative kind, lands here and must receive a Float;
                // any other type throws ClassCastException.
                val value = v as Float
                target.value = value
                return Unit
            }
        }
    }
}

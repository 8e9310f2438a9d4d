/*
 * Runs one of ten coroutine bodies chosen by the captured integer id, casting the two untyped
 * captured values to whatever types that branch needs. The captured long serves as an offset, id,
 * packed value, delay or row key depending on the branch. Branches 0 and 4 loop with delays until
 * the coroutine stops. Branches 6 and 7 return a built object or null, and every other branch
 * finishes with Unit. Callers must pair each id with values of the matching types, or the casts
 * throw ClassCastException.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer
import animation.AnimData
import app.language.LocalizedStrings
import app.compose.ui.SavedContentRepository
import app.content.model.ContentStatus
import app.density.PackedOffset
import app.dispatch.DispatchFunction
import app.gesture.DraggableState
import app.mescreen.pager.Owner as PagerOwner
import app.player.PlayerPoolViewModel
import app.support.ComposeHelpers
import app.avatars.jobs.MainRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Coroutine bodies selected by [`$id`], sharing one captured id and up to two captured values. */
class PlaybackPositionTask(
    private val `$id`: Int,
    private val `$longId`: Long,
    private val `$player`: Any?,
    private val `$playbackPosition`: Any?
) {

    suspend operator fun invoke(`$this$launch`: CoroutineScope): Any? {
        when (`$id`) {
            0 -> {
                // Keeps the position state in sync with the player every 200 ms.
                val state = `$player` as MutableState<ExoPlayer>
                val setter = `$playbackPosition` as MutableLongState
                while (true) {
                    val pos = state.value.currentPosition
                    // The stored position is shifted by the captured long, so a player at 5000 ms
                    // with `$longId` 1000 stores 6000.
                    setter.longValue = pos + `$longId`
                    // The loop has no exit test, so it ends only through cancellation, which this
                    // suspending delay observes.
                    delay(200L)
                }
            }
            1 -> {
                // Only the second captured value is used here, and the fetched result replaces the
                // flow's current value.
                val pool = `$playbackPosition` as PlayerPoolViewModel
                val user = pool.mainDataFlow
                val next = pool.mainRepository.fetchMainData(`$longId`)
                user.value = next
            }
            2 -> {
                val holder = `$player` as AnimData
                val me = `$playbackPosition` as LocalizedStrings
                // The long is read as a packed pair of coordinates, not as a plain number.
                val offset = PackedOffset(`$longId`)
                val configSnapshot = me.remoteConfig
                holder.anim.animateTo(offset, configSnapshot)
            }
            3 -> {
                val scope = `$this$launch`
                val state = `$playbackPosition` as DraggableState
                val offset = Offset(`$longId`)
                // The update callback receives this launch scope along with the offset unpacked
                // from the long.
                state.update.invoke(scope, offset)
            }
            4 -> {
                val scope = `$this$launch`
                val pager = `$playbackPosition` as PagerOwner
                // Scrolls 1.0f per step with `$longId` ms between steps, so 16 gives roughly 60
                // steps a second.
                while (scope.isActive) {
                    pager.scrollBy(1.0f)
                    delay(`$longId`)
                }
            }
            5 -> {
                val state = `$player` as MutableState<Boolean?>
                // The flag is true while the scroll call and the wait run, and becomes false after
                // the delay.
                state.value = true
                val loader = `$playbackPosition` as DispatchFunction
                loader.scroll { }
                delay(`$longId`)
                state.value = false
            }
            6 -> {
                val holder = `$playbackPosition` as MainRepository
                val preset = holder.presetDao.find(`$longId`)
                if (preset != null) {
                    val theme = holder.themeDao.find(preset.themeId)
                    val strings = holder.translationsRemoteValueProvider
                    // A missing theme still builds a result, with a null model and a boost cost of
                    // 0.
                    return ComposeHelpers.toAvatarUser(preset, strings, theme?.model, theme?.boostCost ?: 0)
                }
                return null
            }
            7 -> {
                val holder = `$playbackPosition` as MainRepository
                val preset = holder.presetDao.find(`$longId`)
                if (preset != null) {
                    val theme = holder.themeDao.find(preset.themeId)
                    // Unlike branch 6, a missing theme here makes the branch return null.
                    if (theme != null) {
                        val section = holder.homeSectionDao.find(theme.homeSectionId)
                        return ComposeHelpers.toPersonSummary(section, holder.translationsRemoteValueProvider)
                    }
                }
                return null
            }
            8 -> {
                val holder = `$player` as SavedContentRepository
                val query = `$playbackPosition` as String
                holder.contentDao.update(`$longId`, query)
            }
            else -> {
                // Any id other than 0 through 8 lands in this branch.
                val holder = `$player` as SavedContentRepository
                val contentStatus = `$playbackPosition` as ContentStatus
                holder.contentDao.updateStatus(`$longId`, contentStatus)
            }
        }
        // Branches that do not return earlier all end here.
        return Unit
    }
}

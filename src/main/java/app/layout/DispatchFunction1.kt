/*
 * Holds one of several single-argument callbacks and picks which one to run from an integer kind
 * fixed at construction, using the same flag and two stored values for every kind. The secondary
 * constructors only reorder their arguments into the private one. Kind 2 is fixed by the
 * permission-result constructor, and 5 by the image-and-player constructor. Each call to invoke
 * casts its argument and the two stored values to the types its branch expects, so a mismatched
 * kind and payload fails with a ClassCastException.
 */
package app.layout

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.analytics.ProcessingViewModel
import playerview.PlayerViewUtils.bindPlayer
import app.bottombar.BottomBarBuilder
import app.composable.ComposableLambda
import app.coroutines.TaskScope
import app.dispatch.DisposableEffectScope
import app.dispose.DisposeAction
import app.encoding.AbstractEncoder
import app.purchase.ItemListRenderer
import app.lazylist.LazyListBuilder
import app.listfns.IndexedListLambda
import app.permission.ZenreVikRequest
import app.player.VideoPlayerHost
import app.nav.compose.VideoEditListener
import app.state3.ResultBox
import app.semantics.SemanticsAction
import app.semantics.SemanticsActions
import app.semantics.SemanticsReceiver
import app.util4.ComposeUtils
import app.videoedit.EditPromptAction
import app.videoedit.RegenerateAction
import com.bumptech.glide.Glide
import tap.photo.boost.restoration.R

/**
 * The first and second values are untyped; their meaning depends entirely on kind, and flag
 * switches between two variants inside each branch.
 */
class DispatchFunction1 private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * The request argument is not stored; only the flag, view model and completion callback reach
     * the kind 2 branch.
     */
    constructor(
        request: ZenreVikRequest?,
        flag: Boolean,
        viewModel: ProcessingViewModel?,
        onDone: Function0<*>?,
    ) : this(2, flag, viewModel, onDone)

    /**
     * Same fields as the primary constructor, with the kind passed last instead of first.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) : this(kind, flag, first, second)

    constructor(imagePath: String?, playerBox: ResultBox<*>?, flag: Boolean) : this(5, flag, imagePath, playerBox)

    /**
     * A second argument order for the same fields, with the flag first.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(kind, flag, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val gridLayoutResult = first as GridLayoutResult
                val coroutineScope = second as TaskScope
                val receiver = p1 as SemanticsReceiver
                // A true flag installs vertical paging actions and a false flag horizontal ones;
                // the DeferredAction codes 1 and 0 pair with up and down, and 3 and 2 with left
                // and right.
                if (flag) {
                    val backward = DeferredAction(gridLayoutResult, coroutineScope, 1)
                    receiver.set(SemanticsActions.pageUp, SemanticsAction(null, backward))
                    val forward = DeferredAction(gridLayoutResult, coroutineScope, 0)
                    receiver.set(SemanticsActions.pageDown, SemanticsAction(null, forward))
                } else {
                    val backward = DeferredAction(gridLayoutResult, coroutineScope, 3)
                    receiver.set(SemanticsActions.pageLeft, SemanticsAction(null, backward))
                    val forward = DeferredAction(gridLayoutResult, coroutineScope, 2)
                    receiver.set(SemanticsActions.pageRight, SemanticsAction(null, forward))
                }
                Unit
            }

            1 -> {
                var items = first as List<*>
                val otherItems = second as List<*>
                val builder = p1 as LazyListBuilder
                // A true flag keeps the first list and a false flag uses the second. The size, key
                // lambda and renderer are all built from the same chosen list, so indexes line up.
                if (!flag) {
                    items = otherItems
                }
                val size = items.size
                val keyLambda = IndexedListLambda(items, 5)
                val renderer = ItemListRenderer(items, 0)
                builder.items(size, null, keyLambda, ComposableLambda(802480018, renderer, true))
                Unit
            }

            2 -> {
                val viewModel = first as ProcessingViewModel
                val onDone = second as Function0<*>
                // The argument is the grant result; together with flag it picks one of four event
                // names. For example, a denied result with a false flag logs
                // "user_photo_access_denied".
                if (p1 as Boolean) {
                    if (flag) {
                        ComposeUtils.launchIntent(viewModel, AbstractEncoder.toRoute("photo_access_allow"))
                    } else {
                        ComposeUtils.launchIntent(viewModel, AbstractEncoder.toRoute("user_photo_access_allow"))
                    }
                } else if (flag) {
                    ComposeUtils.launchIntent(viewModel, AbstractEncoder.toRoute("photo_access_denied"))
                } else {
                    ComposeUtils.launchIntent(viewModel, AbstractEncoder.toRoute("user_photo_access_denied"))
                }
                // Runs after logging in all four cases, and its return value becomes the result of
                // invoke.
                onDone.invoke()
            }

            3 -> {
                val host = first as VideoPlayerHost
                val items = second as List<*>
                p1 as DisposableEffectScope
                val videoEditListener = VideoEditListener(flag, items, host)
                // The listener is registered right away; the returned DisposeAction is handed back
                // as the effect's disposal result.
                host.player.listeners.add(videoEditListener)
                DisposeAction(6, host, videoEditListener)
            }

            4 -> {
                val prompt = first as String?
                val onAction = second as Function1<*, *>
                val bar = p1 as BottomBarBuilder
                // The label reads "edit prompt" only when a prompt exists, otherwise "add prompt";
                // a false flag shows the lock icon instead of the edit icon.
                bar.addItem(
                    if (prompt != null) R.string.ai_video_edit_prompt else R.string.ai_video_add_prompt,
                    if (flag) R.drawable.edit else R.drawable.lock,
                    ComposeUtils.wrapAction(onAction, EditPromptAction)
                )
                bar.addItem(
                    R.string.ai_video_regenerate,
                    R.drawable.regenerate,
                    ComposeUtils.wrapAction(onAction, RegenerateAction)
                )
                Unit
            }

            else -> {
                val imagePath = first as String?
                val playerBox = second as ResultBox<*>?
                val context = p1 as Context
                // Kind 5 and any other unmatched kind land here; -1 in the layout params is
                // MATCH_PARENT, so every view fills its parent.
                val layout = FrameLayout(context)
                layout.layoutParams = FrameLayout.LayoutParams(-1, -1)
                // The image is added before the player view, so in the FrameLayout it draws
                // underneath; with a null path only the player view is added.
                if (imagePath != null) {
                    val backgroundImage = ImageView(context)
                    backgroundImage.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    backgroundImage.scaleType =
                        if (flag) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
                    backgroundImage.alpha = 1.0f
                    layout.addView(backgroundImage)
                    Glide.with(context).load(imagePath).into(backgroundImage)
                }
                val videoPlayerView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_texture_playerview, null, false) as PlayerView
                videoPlayerView.id = R.id.playerView
                videoPlayerView.useController = false
                // Resize mode 0 is fit and 4 is zoom, matching the FIT_CENTER or CENTER_CROP
                // choice made for the image by the same flag.
                videoPlayerView.resizeMode = if (flag) 0 else 4
                videoPlayerView.setShutterBackgroundColor(0)
                // The player starts fully transparent over a transparent shutter, so the
                // background image, if any, is what shows at first.
                videoPlayerView.alpha = 0.0f
                videoPlayerView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                layout.addView(videoPlayerView)
                // A null box binds a null player.
                bindPlayer(
                    videoPlayerView,
                    if (playerBox != null) playerBox.value as ExoPlayer? else null
                )
                layout
            }
        }
    }
}

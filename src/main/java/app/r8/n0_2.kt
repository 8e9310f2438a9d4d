/*
 * Implements one-argument function objects whose behaviour is chosen by an integer tag fixed at
 * construction, paired with a captured value that each branch casts to the type it needs. A caller
 * builds an instance with a tag and a captured value, then invokes it with one argument. The
 * branch casts both, then returns a computed result or Unit. The branches cover Compose drawing
 * and state restoration, navigation builder setup, database rows mapped into entity lists, scroll
 * and drag handling, ad callbacks, and building or binding video views. Nothing is kept between
 * calls beyond the two fields set at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.r8

import app.dispatch.i1_2
import app.dispatch.q1_2
import app.dispatch.t1_2
import ads2.AdManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.nativeCanvas
import l5.p0
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.lifecycle.w0_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import dao.HomeSectionDaoImpl
import dao.MediaFileDaoImpl
import app.destinations.AppDestination
import app.destinations.NavLambda
import app.content.model.HomeSectionEntity
import entity.MediaFileEntity
import app.carousel.DragHandler
import holder.PresetHolder
import app.dispatch5.items
import app.dispatch5.b
import app.dispatch5.c
import app.dispatch5.d0
import app.dispatch5.g
import app.dispatch5.s0
import app.dispatch5.w0
import app.dispatch5.r
import app.navigation.dsl.a
import app.navigation.dsl.b
import m2.o
import s2.a
import app.state3.ResultBox
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import app.purchase.ItemListRenderer
import navigation.RouteHolder
import o4.b2_2
import home.HomeVideoPlayer
import playerview.PlayerViewUtils
import popup.PopUpToLambda
import app.save.SaveDependencies
import app.boost.coroutine.z1_2
import home.sections.HomeSectionWithThemes
import review.ReviewConstants
import routes.RouteDestination
import routing.RouteBox
import app.compose.ui.m3_2
import app.compose.ui.v0_2
import app.gesture.m2_2
import tap.photo.boost.restoration.R
import app.background.tasks.MultiTaskSuspendLambda
import ui.model.PresetUiModel
import app.ui2.LoopingVideoStarter
import viewmodel.CodeViewModel

/**
 * b is the captured value and a_5 picks the branch. Nothing ties a tag to the type of b until
 * invoke runs, so a mismatched pair fails only at call time with a ClassCastException from the
 * branch's casts.
 */
class n0_2(@JvmField val b: Any?, @JvmField val a_5: Int) : Function1<Any?, Any?> {

    /**
     * Tag 27 pairs with a list, which invoke later hands to ItemListRenderer as the items to
     * render.
     */
    constructor(b1: List<*>) : this(b1, 27) {
        // Reads the shared composable lambda so its holder class is initialised.
        val lambda = ReviewConstants.composableLambda
    }

    /**
     * Tag 6 wraps another n0_2, which acts as the callback for each node accepted in that branch.
     */
    constructor(b1: n0_2, e: bz.e_2) : this(b1, 6)

    /**
     * Each branch casts b and o to the types its tag expects. Branches with nothing to return
     * yield Unit, and any tag outside 0 to 28 reaches the final video-view branch.
     */
    override fun invoke(o: Any?): Any? {
        return when (a_5) {
            0 -> {
                // stdlib TypeReference's own rendering of one type argument ("*", "in T", "out T" or T), private in
                // the library: run by name for this projection.
                TypeReference::class.java.getDeclaredMethod("asString", KTypeProjection::class.java)
                    .apply { isAccessible = true }.invoke(b as TypeReference, o as KTypeProjection)
            }
            // Draws a captured Drawable over the whole draw area, resetting its bounds to the
            // current size on every call so the image follows resizes.
            1 -> {
                val drawable = b as Drawable
                val scope = o as x3.d_2
                val canvas = scope.drawContext.canvas
                // Fractions are truncated, so 100.7 x 50.2 gives bounds (0, 0, 100, 50).
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                // Drawing goes through the platform canvas behind the Compose canvas, so the
                // drawable's own Android draw code runs unchanged.
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
            // Rebuilds a state from its saved form through the captured saver.
            2 -> {
                var saved: Any? = null
                val saver = b as l3.i_2
                val state = o as i1_2
                // Any other state type throws IllegalArgumentException before anything is
                // restored.
                require(state is m3.m_2)
                // A null stored value skips the saver, so the new state starts out holding null.
                if (state.value != null) {
                    val value = state.value
                    saved = saver.restore(value!!)
                }
                // The restored state keeps the saved state's policy.
                t1_2(saved, state.policy)
            }
            3 -> {
                // runtime-saveable's SaveableStateHolderImpl check (the parent registry's answer, or true with no
                // parent); the holder class is private to the library, so its own canBeSaved lambda is run by name.
                val field = b!!.javaClass.getDeclaredField("canBeSaved").apply { isAccessible = true }
                (field.get(b) as (Any?) -> Boolean).invoke(o)
            }
            4 -> {
                // foundation's AddTextContextMenuDataComponentsWithContextNode: its builder runs for the scope with
                // the node's current LocalContext. The node class is private to the library: its own lambda is run.
                b!!.javaClass.declaredMethods.first { it.name == "_init_\$lambda\$0" }
                    .apply { isAccessible = true }.invoke(null, b, o)
                Unit
            }
            // Applies the incoming block to the captured scope and discards the block's own
            // result.
            5 -> {
                val scope = b as i2.a_2
                (o as (Any?) -> Any?).invoke(scope)
                Unit
            }
            // Handles one node found while traversing. A node of the expected type passes its own
            // value to the wrapped callback, and the branch returns true for it.
            6 -> {
                val callback = b as n0_2
                val node = o as b2_2
                // Any other node type throws IllegalStateException with this message.
                check(node is m2.a_2) {
                    "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                }
                callback.invoke(node.o)
                true
            }
            7 -> {
                // runtime's SnapshotStateObserver read observer (records the read state for the current scope under
                // the observer's lock); the library's own lambda, private, is run by name for this state.
                val observer = b as m3.r_2
                val field = observer.javaClass.getDeclaredField("readObserver").apply { isAccessible = true }
                (field.get(observer) as (Any) -> Unit).invoke(o!!)
                Unit
            }
            // Sets up a navigation builder to pop up to the holder's destination route, with
            // options from PopUpToLambda(17). The builder's b flag is set first, and a destination
            // that is not a RouteDestination throws on the cast.
            8 -> {
                val holder = b as RouteHolder
                val builder = o as ja.d0_2
                builder.b = true
                builder.a((holder.destination as RouteDestination).route(), PopUpToLambda(17))
                Unit
            }
            // Same steps as tag 8, but for a RouteBox destination with options from
            // PopUpToLambda(18).
            9 -> {
                val box = b as RouteBox
                val builder = o as ja.d0_2
                builder.b = true
                builder.a((box.destination as RouteDestination).route(), PopUpToLambda(18))
                Unit
            }
            // The argument is only type-checked. A wrong type throws, and otherwise a new b2.j0_2
            // is built from the captured owner with tag 9.
            10 -> {
                val owner = b as n2.c_2
                o as a3.p0
                b2.j0_2(owner, 9)
            }
            // Tests whether a player holder's ExoPlayer equals the captured value by equals, which
            // lets a search pick the holder for a given player.
            11 -> {
                val expected = b as j8.a0_2
                (o as HomeVideoPlayer).exoPlayer == expected
            }
            12 -> {
                // Passes the animatable's current value and its velocity to the captured
                // two-argument block.
                val block = b as (Any?, Any?) -> Any?
                val animatable = o as o1.i_2
                // The velocity is the velocity vector passed through the Float converter.
                block.invoke(animatable.value, animatable.velocity)
                Unit
            }
            // A non-null code hands the view model and code to MultiTaskSuspendLambda, which is
            // passed to oq.b0_2.w with a value taken from the view model. A null code does
            // nothing.
            13 -> {
                val viewModel = b as CodeViewModel
                val code = o as String?
                if (code != null) {
                    oq.b0_2.w(w0_2.h(viewModel), null, null, MultiTaskSuspendLambda(viewModel, code, null, 20), 3)
                }
                Unit
            }
            14 -> {
                (b as p2.u_2).runAction(o as e5.g_2)
                Unit
            }
            15 -> {
                val dao = b as HomeSectionDaoImpl
                val connection = o as ib.a_2
                // Loads every home section in ascending id order, together with its related rows.
                // The statement is closed in finally even when a mapping step throws.
                val statement = connection.w0("SELECT * FROM home_sections ORDER BY id ASC")
                val sections = try {
                    // Column indexes are resolved by name once, before any row is stepped, so the
                    // loops below read by position.
                    val idIndex = a.a_2.E(statement, "id")
                    val toolIndex = a.a_2.E(statement, "tool")
                    val titleIndex = a.a_2.E(statement, "title")
                    val modelIndex = a.a_2.E(statement, "model")
                    val analyticsNameIndex = a.a_2.E(statement, "analyticsName")
                    val uiTypeIndex = a.a_2.E(statement, "uiType")
                    val cropFaceIndex = a.a_2.E(statement, "cropFace")
                    val boostCostIndex = a.a_2.E(statement, "boostCost")
                    val relatedById = l1.r_2<Any?>(null)
                    // First pass: one empty list per section id for the related rows.
                    while (statement.s0()) {
                        val id = statement.getLong(idIndex)
                        if (!relatedById.b(id)) {
                            relatedById.g(id, ArrayList<Any?>())
                        }
                    }
                    // The statement is rewound so the second pass reads the same rows again, after
                    // dao.loadRelations has received the map of per-id lists.
                    statement.reset()
                    dao.loadRelations(connection, relatedById)
                    val result = ArrayList<Any?>()
                    while (statement.s0()) {
                        val id = statement.getLong(idIndex)
                        val tool = if (statement.isNull(toolIndex)) null else statement.d0(toolIndex)
                        val title = if (statement.isNull(titleIndex)) null else statement.d0(titleIndex)
                        val model = if (statement.isNull(modelIndex)) null else statement.d0(modelIndex)
                        val analyticsName = if (statement.isNull(analyticsNameIndex)) null else statement.d0(analyticsNameIndex)
                        val uiType = if (statement.isNull(uiTypeIndex)) null else statement.d0(uiTypeIndex)
                        val cropFaceValue: Int? =
                            if (statement.isNull(cropFaceIndex)) null else statement.getLong(cropFaceIndex).toInt()
                        // The stored integer becomes a Boolean: NULL stays null, 0 gives false,
                        // and any other value, such as 1 or 2, gives true.
                        val cropFace: Boolean? = if (cropFaceValue == null) null else cropFaceValue != 0
                        val boostCost: Int? =
                            if (statement.isNull(boostCostIndex)) null else statement.getLong(boostCostIndex).toInt()
                        // tool and uiType must be present. A NULL in either throws
                        // NullPointerException, which ends the whole query, though the statement
                        // is still closed.
                        val section = HomeSectionEntity(id, tool!!, title, model, analyticsName, uiType!!, cropFace, boostCost)
                        // The related list is looked up again by the row's own id, so each section
                        // receives the list created for its id in the first pass.
                        val related = relatedById.c(statement.getLong(idIndex)) as ArrayList<Any?>?
                        result.add(HomeSectionWithThemes(section, related as List<home.sections.ThemeWithPresets>))
                    }
                    result
                } finally {
                    statement.close()
                }
                sections
            }
            16 -> {
                b as MediaFileDaoImpl
                val connection = o as ib.a_2
                // Selects only images that have not yet been face-checked, newest modification
                // first.
                val statement = connection.w0(
                    "SELECT * FROM media_files WHERE mediaType = 'IMAGE' AND isFaceChecked = 0 ORDER BY dateModified DESC"
                )
                val files = try {
                    val idIndex = a.a_2.E(statement, "id")
                    val contentUriIndex = a.a_2.E(statement, "contentUri")
                    val displayNameIndex = a.a_2.E(statement, "displayName")
                    val dateAddedIndex = a.a_2.E(statement, "dateAdded")
                    val dateModifiedIndex = a.a_2.E(statement, "dateModified")
                    val sizeIndex = a.a_2.E(statement, "size")
                    val widthIndex = a.a_2.E(statement, "width")
                    val heightIndex = a.a_2.E(statement, "height")
                    val albumIdIndex = a.a_2.E(statement, "albumId")
                    val albumNameIndex = a.a_2.E(statement, "albumName")
                    val hasValidFaceIndex = a.a_2.E(statement, "hasValidFace")
                    val isFaceCheckedIndex = a.a_2.E(statement, "isFaceChecked")
                    val isFavoriteIndex = a.a_2.E(statement, "isFavorite")
                    val durationMsIndex = a.a_2.E(statement, "durationMs")
                    val mediaTypeIndex = a.a_2.E(statement, "mediaType")
                    val result = ArrayList<Any?>()
                    while (statement.s0()) {
                        val id = statement.getLong(idIndex)
                        val contentUri = if (statement.isNull(contentUriIndex)) null else statement.d0(contentUriIndex)
                        val displayName = if (statement.isNull(displayNameIndex)) null else statement.d0(displayNameIndex)
                        val dateAdded: Long? = if (statement.isNull(dateAddedIndex)) null else statement.getLong(dateAddedIndex)
                        val dateModified: Long? =
                            if (statement.isNull(dateModifiedIndex)) null else statement.getLong(dateModifiedIndex)
                        // Integer columns are read as Long and narrowed with toInt, so a stored
                        // 3000000000 would come back as -1294967296.
                        val size: Int? = if (statement.isNull(sizeIndex)) null else statement.getLong(sizeIndex).toInt()
                        val width: Int? = if (statement.isNull(widthIndex)) null else statement.getLong(widthIndex).toInt()
                        val height: Int? = if (statement.isNull(heightIndex)) null else statement.getLong(heightIndex).toInt()
                        val albumId = statement.getLong(albumIdIndex)
                        val albumName = if (statement.isNull(albumNameIndex)) null else statement.d0(albumNameIndex)
                        // Flag columns are read as integers where 0 means false and any other
                        // value means true. Unlike the nullable columns, these have no NULL check.
                        val hasValidFace = statement.getLong(hasValidFaceIndex).toInt() != 0
                        val isFaceChecked = statement.getLong(isFaceCheckedIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        val durationMs: Long? = if (statement.isNull(durationMsIndex)) null else statement.getLong(durationMsIndex)
                        // The media type text is converted by MediaFileDaoImpl.toMediaType. The
                        // WHERE clause has already limited the rows to 'IMAGE'.
                        val mediaType = MediaFileDaoImpl.toMediaType(statement.d0(mediaTypeIndex))
                        result.add(
                            MediaFileEntity(
                                id, contentUri, displayName, dateAdded, dateModified, size, width, height, albumId,
                                albumName, hasValidFace, isFaceChecked, isFavorite, durationMs, mediaType
                            )
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
                files
            }
            // Maps a list position to the preset id at that position. An index outside the list
            // throws IndexOutOfBoundsException, and a non-PresetUiModel item throws on the cast.
            17 -> {
                val holder = b as PresetHolder
                val index = o as Int
                ((holder.items as List<*>)[index] as PresetUiModel).id
            }
            18 -> {
                val node = b as r1.t_2
                val cacheScope = o as s3.d_2
                // foundation's BorderModifierNode builds this draw cache itself (a border, stroked or filled, over
                // the node's outline); its holder node and block are private, so the library's own block is read
                // by name and run for this scope.
                val holder = node.javaClass.getDeclaredField("drawWithCacheModifierNode").apply { isAccessible = true }.get(node)
                val block = holder.javaClass.getDeclaredMethod("getBlock").apply { isAccessible = true }.invoke(holder)
                (block as (s3.d_2) -> Any?).invoke(cacheScope)
            }
            19 -> {
                val state = b as z1_2
                val delta = o as Float
                // ScrollState's own scroll delta lambda (the value moves by whole pixels, the remainder carried to
                // the next call, clamped to 0..maxValue): the library runs it for a raw delta.
                state.dispatchRawDelta(delta)
            }
            // Sends the pointer position to the drag handler and consumes the change only when the
            // handler reports that it took it.
            20 -> {
                val handler = b as r2.m_2
                val change = o as i4.u_2
                if (handler.onExtendDrag(change.position)) {
                    change.consume()
                }
                Unit
            }
            21 -> {
                val holder = b as s2.w0_2
                o as Float
                holder.a().p0(v0_2.a)
            }
            22 -> {
                val density = b as l5.c_2
                o as Float
                density.p0(s2.b2_2.a)
            }
            23 -> {
                // Navigates to the destination's route with options from m3_2(2). Unlike tags 8
                // and 9, it leaves the builder's b flag as it is.
                val navigator = b as SaveDependencies
                val builder = o as ja.d0_2
                builder.a((navigator.destination as AppDestination).route(), m3_2(2))
                Unit
            }
            24 -> {
                val handler = b as DragHandler
                val change = o as i4.u_2
                // Keeps the upper 32 bits of the packed Long returned by i4.t_2.h and reads them
                // as Float bits. For example, 0x3F800000 in the high half gives 1.0f. The change
                // is then consumed unconditionally.
                handler.invoke(change, Float.fromBits((i4.t_2.h(change, false) shr 32).toInt()))
                change.consume()
                Unit
            }
            25 -> {
                val state = b as m2_2
                // foundation's ScrollingLogic scroll for overscroll (the delta scrolled in the latest scroll scope, with
                // the latest source); the library's own lambda, private, is run by name for this delta.
                val field = state.javaClass.getDeclaredField("performScrollForOverscroll").apply { isAccessible = true }
                (field.get(state) as (Any?) -> Any?).invoke(o as androidx.compose.ui.geometry.Offset)
            }
            // Routes an ad result to the manager's optional listeners. A listener that is not set
            // is skipped, so nothing runs in that case.
            26 -> {
                val manager = b as AdManager
                // A null value goes to onDismissed, since only an explicit false picks onFailed.
                if ((o as Boolean?) != false) {
                    manager.onDismissed?.invoke()
                } else {
                    manager.onFailed?.invoke()
                }
                Unit
            }
            // Hands the scope's r a count of Int.MAX_VALUE, the key lambda from NavLambda(15), and
            // a composable wrapping ItemListRenderer over the captured list.
            27 -> {
                val items = b as List<*>
                val lambda = ReviewConstants.composableLambda
                val scope = o as z1.e_2
                val key = NavLambda(15)
                val content = ItemListRenderer(items, 1)
                scope.r(Int.MAX_VALUE, key, i3.r_2(-1982521184, content, true))
                Unit
            }
            // Binds the player view inside the frame to the boxed ExoPlayer. A null box passes
            // null instead.
            28 -> {
                val box = b as ResultBox?
                val view: View = o as FrameLayout
                val playerView = view.findViewById<PlayerView>(R.id.playerView)
                // Binding is skipped when the view already shows that same player, so repeated
                // updates do not rebind. A frame without the player view is left untouched.
                if (playerView != null && playerView.player != (if (box != null) box.value as ExoPlayer? else null)) {
                    PlayerViewUtils.bindPlayer(playerView, if (box != null) box.value as ExoPlayer? else null)
                }
                Unit
            }
            else -> {
                val uri = b as Uri
                val context = o as Context
                val videoView = VideoView(context)
                // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT: full width, and
                // height sized to the content.
                videoView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                videoView.suspend()
                videoView.pause()
                videoView.setVideoURI(uri)
                // The listener from LoopingVideoStarter runs for this view once the video has been
                // prepared.
                videoView.setOnPreparedListener(LoopingVideoStarter(videoView))
                val layout = RelativeLayout(context)
                layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
                layout.addView(videoView)
                // The cast works because RelativeLayout.addView turned the plain params into
                // RelativeLayout.LayoutParams when the view was added.
                val params = videoView.layoutParams as RelativeLayout.LayoutParams
                // Rule 14 with -1 is RelativeLayout.CENTER_HORIZONTAL set to TRUE, which centres
                // the video horizontally in the layout.
                params.addRule(14, -1)
                // Assigning the params again requests a new layout, so the added rule takes
                // effect.
                videoView.layoutParams = params
                layout
            }
        }
    }
}

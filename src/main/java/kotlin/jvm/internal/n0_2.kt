package kotlin.jvm.internal

import app.dispatch.i1_2
import app.dispatch.q1_2
import app.dispatch.t1_2
import ads2.AdManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.w0_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import dao.CapturingLambda
import dao.HomeSectionDaoImpl
import dao.MediaFileDaoImpl
import dao.NonCapturingLambda
import app.destinations.AppDestination
import app.destinations.NavLambda
import app.content.model.HomeSectionEntity
import entity.MediaFileEntity
import app.carousel.DragHandler
import holder.PresetHolder
import app.state3.ResultBox
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import app.purchase.ItemListRenderer
import navigation.RouteHolder
import app.home.loader.w1_2
import o4.b2_2
import home.HomeVideoPlayer
import playerview.PlayerViewUtils
import popup.PopUpToLambda
import camera.zoom.PurchaseNavigator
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
 * Each instance is one lambda picked by a_5. b holds the value it captured, and its type depends
 * on a_5. An unlisted a_5 falls through to the video-view case.
 */
class n0_2(@JvmField val b: Any?, @JvmField val a_5: Int) : Function1<Any?, Any?> {

    /**
     * Always builds case 27, with the list as b.
     */
    constructor(b1: List<*>) : this(b1, 27) {
        // Reads the shared composable lambda so its holder class is initialised.
        val lambda = ReviewConstants.composableLambda
    }

    /**
     * Builds case 6, wrapping another instance that receives each matching node's payload. The
     * second argument is not stored.
     */
    constructor(b1: n0_2, e: bz.e_2) : this(b1, 6)

    override fun invoke(o: Any?): Any? {
        return when (a_5) {
            0 -> {
                b as q0_2
                val projection = o as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A projection with no variance is the star projection, so it renders as "*".
                if (variance == null) {
                    "*"
                } else {
                    // q0_2 types render through g(true). Any other type uses toString().
                    val typeString = (type as? q0_2)?.g(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            1 -> {
                val drawable = b as Drawable
                val scope = o as x3.d_2
                val canvas = scope.s0().r()
                // c() packs the size as two float bit patterns: width in the high 32 bits, height
                // in the low 32. Fractions are truncated, so 100.7 x 50.2 gives bounds (0, 0, 100,
                // 50).
                drawable.setBounds(
                    0, 0,
                    Float.fromBits((scope.c() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.c() and 0xffffffffL).toInt()).toInt()
                )
                drawable.draw(v3.c_2.a(canvas))
                Unit
            }
            2 -> {
                var saved: Any? = null
                val saver = b as l3.i_2
                val state = o as i1_2
                // Any other state type throws IllegalArgumentException before anything is saved.
                require(state is m3.m_2)
                // A null value is kept as null without calling the saver.
                if (state.value != null) {
                    val value = state.value
                    saved = saver.c(value!!)
                }
                // e() must be non-null here, or this throws.
                t1_2(saved, state.e()!!)
            }
            3 -> {
                val validator = (b as l3.c_2).c
                // With no validator every value is accepted.
                validator?.d(o) ?: true
            }
            4 -> {
                val node = b as m2.c_2
                val scope = o as i2.a_2
                node.q.invoke(scope, o4.l_2.h(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            5 -> {
                val scope = b as i2.a_2
                (o as (Any?) -> Any?).invoke(scope)
                Unit
            }
            6 -> {
                val callback = b as n0_2
                val node = o as b2_2
                // Throws IllegalStateException with this message for any other node type. Matching
                // nodes always yield true.
                check(node is m2.a_2) {
                    "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                }
                callback.invoke(node.o)
                true
            }
            7 -> {
                val observer = b as m3.r_2
                // The lookup, lazy creation and registration of the scope set all happen under
                // observer.g. This lets concurrent callers share one set, registered in f only
                // once.
                synchronized(observer.g) {
                    // i and its b must both be set while this runs, or these throw.
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var scopeSet = scopeMap.c
                    if (scopeSet == null) {
                        scopeSet = l1.e0_2()
                        scopeMap.c = scopeSet
                        scopeMap.f.m(scope, scopeSet)
                    }
                    scopeMap.b(o, token, scope, scopeSet)
                }
                Unit
            }
            8 -> {
                val holder = b as RouteHolder
                val builder = o as ja.d0_2
                builder.b = true
                builder.a((holder.destination as RouteDestination).route(), PopUpToLambda(17))
                Unit
            }
            9 -> {
                val box = b as RouteBox
                val builder = o as ja.d0_2
                builder.b = true
                builder.a((box.destination as RouteDestination).route(), PopUpToLambda(18))
                Unit
            }
            10 -> {
                val owner = b as n2.c_2
                o as a3.p0
                // o is only type-checked. The result depends on owner alone.
                b2.j0_2(owner, 9)
            }
            11 -> {
                val expected = b as j8.a0_2
                (o as HomeVideoPlayer).exoPlayer == expected
            }
            12 -> {
                val block = b as (Any?, Any?) -> Any?
                val converter: w1_2 = o1.d_2.j
                val animatable = o as o1.i_2
                // f is passed through the converter's b before the call. e's value is passed as
                // is.
                block.invoke(animatable.e.value, converter.b.invoke(animatable.f))
                Unit
            }
            13 -> {
                val viewModel = b as CodeViewModel
                val code = o as String?
                if (code != null) {
                    oq.b0_2.w(w0_2.h(viewModel), null, null, MultiTaskSuspendLambda(viewModel, code, null, 20), 3)
                }
                Unit
            }
            14 -> {
                (b as p2.u_2).a(o as e5.g_2)
                Unit
            }
            15 -> {
                val dao = b as HomeSectionDaoImpl
                val connection = o as ib.a_2
                // Rows come in ascending id order, so the result list keeps that order.
                val statement = connection.w0("SELECT * FROM home_sections ORDER BY id ASC")
                // The finally block closes the statement even if a column lookup or a read throws.
                val sections = try {
                    val idIndex = a.a_2.E(statement, "id")
                    val toolIndex = a.a_2.E(statement, "tool")
                    val titleIndex = a.a_2.E(statement, "title")
                    val modelIndex = a.a_2.E(statement, "model")
                    val analyticsNameIndex = a.a_2.E(statement, "analyticsName")
                    val uiTypeIndex = a.a_2.E(statement, "uiType")
                    val cropFaceIndex = a.a_2.E(statement, "cropFace")
                    val boostCostIndex = a.a_2.E(statement, "boostCost")
                    val relatedById = l1.r_2(null)
                    // First pass: one empty list per section id for the related rows.
                    while (statement.s0()) {
                        val id = statement.getLong(idIndex)
                        // Duplicate ids share one list instead of replacing it.
                        if (!relatedById.b(id)) {
                            relatedById.g(id, ArrayList<Any?>())
                        }
                    }
                    // Rewinds for the second pass. The relations must be loaded into the per-id
                    // lists before rows are turned into entities.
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
                        // NULL stays null, 0 is false, and any other value is true.
                        val cropFace: Boolean? = if (cropFaceValue == null) null else cropFaceValue != 0
                        val boostCost: Int? =
                            if (statement.isNull(boostCostIndex)) null else statement.getLong(boostCostIndex).toInt()
                        val section = HomeSectionEntity(id, tool, title, model, analyticsName, uiType, cropFace, boostCost)
                        // Stays null if the id has no entry in the map.
                        val related = relatedById.c(statement.getLong(idIndex)) as ArrayList<Any?>?
                        result.add(HomeSectionWithThemes(section, related))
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
                // Only images not yet face-checked, most recently modified first.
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
                        // toInt() wraps large sizes: 3,000,000,000 becomes -1,294,967,296.
                        val size: Int? = if (statement.isNull(sizeIndex)) null else statement.getLong(sizeIndex).toInt()
                        val width: Int? = if (statement.isNull(widthIndex)) null else statement.getLong(widthIndex).toInt()
                        val height: Int? = if (statement.isNull(heightIndex)) null else statement.getLong(heightIndex).toInt()
                        // albumId, the three flags and mediaType are read without a NULL check,
                        // unlike the other columns.
                        val albumId = statement.getLong(albumIdIndex)
                        val albumName = if (statement.isNull(albumNameIndex)) null else statement.d0(albumNameIndex)
                        val hasValidFace = statement.getLong(hasValidFaceIndex).toInt() != 0
                        val isFaceChecked = statement.getLong(isFaceCheckedIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        val durationMs: Long? = if (statement.isNull(durationMsIndex)) null else statement.getLong(durationMsIndex)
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
            17 -> {
                val holder = b as PresetHolder
                // An index outside items throws IndexOutOfBoundsException.
                val index = o as Int
                ((holder.items as List<*>)[index] as PresetUiModel).id
            }
            18 -> {
                val node = b as r1.t_2
                val cacheScope = o as s3.d_2
                val borderWidth = node.r
                val result: g7.a_2
                // A border is built only when the scaled width is not negative and the smaller
                // side is positive. Otherwise the NonCapturingLambda(15) branch at the end is
                // used.
                if (cacheScope.a() * borderWidth >= 0.0f && u3.e_2.c(cacheScope.a.c()) > 0.0f) {
                    val strokePx = if (l5.f_2.b(node.r, 0.0f)) {
                        1.0f
                    } else {
                        val width = node.r
                        Math.ceil((cacheScope.a() * width).toDouble()).toFloat()
                    }
                    val minDimension = u3.e_2.c(cacheScope.a.c())
                    // The stroke is capped at half the smaller side, rounded up. strokePx 30 on a
                    // 100 x 40 area gives min(30, 20) = 20, so halfStroke is 10.
                    val strokeWidth = Math.min(strokePx, Math.ceil((minDimension / 2f).toDouble()).toFloat())
                    val halfStroke = strokeWidth / 2f
                    // The same half-stroke goes in both halves, so the offset is (10, 10) in that
                    // example.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The inset size is the full size less one stroke on each axis: 100 x 40 with
                    // stroke 20 gives 80 x 20.
                    val insetWidth = Float.fromBits((cacheScope.a.c() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((cacheScope.a.c() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2f
                    // A stroke at least as wide as the shape fills it entirely.
                    val fillArea = doubleStroke > u3.e_2.c(cacheScope.a.c())
                    val outline = node.t.a(cacheScope.a.c(), cacheScope.a.layoutDirection, cacheScope)
                    if (outline is v3.d0_2) {
                        val brush = node.s
                        val path = outline.a
                        if (fillArea) {
                            result = cacheScope.b(CapturingLambda(19, outline, brush))
                        } else {
                            val bitmapConfig: Int
                            val colorFilter: v3.j_2?
                            if (brush != null) {
                                val tint = v3.r_2.b(brush.a, 1.0f)
                                colorFilter = v3.j_2(tint, 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val pathBounds = path.d()
                            val top = pathBounds.b
                            val left = pathBounds.a
                            if (node.q == null) {
                                node.q = r1.p_2()
                            }
                            val cache = node.q!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = v3.i_2.a()
                                cache.d = borderPath
                            }
                            // The path is cached on the node and reused, so it is cleared before
                            // rebuilding.
                            borderPath.h()
                            v3.g_2.b(borderPath, pathBounds)
                            borderPath.g(borderPath, path, 0)
                            val bitmapRef = e0_2(0)
                            // The bitmap covers the path bounds, with each side rounded up and
                            // packed as width high and height low.
                            val bitmapSize =
                                (Math.ceil((pathBounds.c - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                                    (Math.ceil((pathBounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                            val drawCache = node.q!!
                            var bitmap = drawCache.a
                            var canvas = drawCache.b
                            val currentConfig = if (bitmap != null) v3.z_2(bitmap.a()) else null
                            val configMatches: Int
                            // configMatches is 0 when there is no bitmap or its config differs
                            // from bitmapConfig.
                            if (currentConfig == null || currentConfig.a != 0) {
                                val config = if (bitmap != null) v3.z_2(bitmap.a()) else null
                                configMatches = if (config == null || bitmapConfig != config.a) 0 else 1
                            } else {
                                configMatches = 1
                            }
                            // Reuse the cached bitmap only when it is large enough and its config fits.
                            if (bitmap == null || canvas == null ||
                                Float.fromBits((cacheScope.a.c() shr 32).toInt()) > bitmap.a.width ||
                                Float.fromBits((cacheScope.a.c() and 0xffffffffL).toInt()) > bitmap.a.height ||
                                configMatches == 0
                            ) {
                                bitmap = v3.x_2.f((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                                drawCache.a = bitmap
                                canvas = v3.x_2.a(bitmap)
                                drawCache.b = canvas
                            }
                            var drawScope = drawCache.c
                            if (drawScope == null) {
                                drawScope = x3.b_2()
                                drawCache.c = drawScope
                            }
                            val drawContext = drawScope.b
                            val drawParams = drawScope.a
                            val size = pk.m0_2.B0(bitmapSize)
                            val layoutDirection = cacheScope.a.layoutDirection
                            val prevDensity = drawParams.a
                            val bitmapDrawScope: x3.d_2 = drawScope
                            val prevLayoutDirection = drawParams.b
                            val prevCanvas = drawParams.c
                            val prevSize = drawParams.d
                            // The shared draw scope is pointed at the bitmap canvas. The previous
                            // four values are restored after drawing so later users see their own
                            // state.
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = size
                            canvas.p()
                            x3.d_2.C0(bitmapDrawScope, v3.r_2.b, 0L, size, 0.0f, null, null, 58)
                            // Shifts the path bounds' top-left to the bitmap origin. The outer
                            // finally undoes the shift even if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.a_5 as sf.j_2).n(translateX, translateY)
                            try {
                                // Drawn with twice the stroke width, centred on the outline.
                                x3.d_2.G(bitmapDrawScope, outline.a, brush, 0.0f, x3.h_2(0, 0, doubleStroke, 0.0f, 30), 52)
                                val drawWidth = Float.fromBits((bitmapDrawScope.c() shr 32).toInt())
                                // Scales up by one pixel per axis: a 100px width gives 101 / 100 =
                                // 1.01, about the centre.
                                val scaleX = (drawWidth + 1f) / Float.fromBits((bitmapDrawScope.c() shr 32).toInt())
                                val scaleY = (Float.fromBits((bitmapDrawScope.c() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((bitmapDrawScope.c() and 0xffffffffL).toInt())
                                val center = bitmapDrawScope.v0()
                                val savedSize = drawContext.w()
                                // Save and restore keep the scale, and the saved size, from
                                // leaking past this block.
                                drawContext.r().p()
                                try {
                                    (drawContext.a_5 as sf.j_2).l(scaleX, scaleY, center)
                                    x3.d_2.G(bitmapDrawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.r().j()
                                    drawContext.K(savedSize)
                                }
                            } finally {
                                (drawContext.a_5 as sf.j_2).n(-translateX, -translateY)
                            }
                            canvas.j()
                            drawParams.a = prevDensity
                            drawParams.b = prevLayoutDirection
                            drawParams.c = prevCanvas
                            drawParams.d = prevSize
                            bitmap.b()
                            bitmapRef.a = bitmap
                            result = cacheScope.b(r1.s_2(pathBounds, bitmapRef, bitmapSize, colorFilter, 0))
                        }
                    } else if (outline is v3.f0_2) {
                        val brush = node.s
                        val roundRect = outline.a
                        if (qc.k.j(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = x3.h_2(0, 0, strokeWidth, 0.0f, 30)
                            result = cacheScope.b(
                                r1.r_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (node.q == null) {
                                node.q = r1.p_2()
                            }
                            val cache = node.q!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = v3.i_2.a()
                                cache.d = borderPath
                            }
                            borderPath.h()
                            v3.g_2.c(borderPath, roundRect)
                            // When not filling, the inner rounded rect is cut out, inset by
                            // strokeWidth, with each corner radius passed through r1.n_2.u.
                            if (!fillArea) {
                                val innerPath = v3.i_2.a()
                                val insetRight = roundRect.b() - strokeWidth
                                val insetBottom = roundRect.a() - strokeWidth
                                val topLeftRadius = r1.n_2.u(roundRect.e, strokeWidth)
                                val topRightRadius = r1.n_2.u(roundRect.f, strokeWidth)
                                val bottomLeftRadius = r1.n_2.u(roundRect.h, strokeWidth)
                                val bottomRightRadius = r1.n_2.u(roundRect.g, strokeWidth)
                                v3.g_2.c(
                                    innerPath,
                                    u3.d_2(
                                        strokeWidth, strokeWidth, insetRight, insetBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.g(borderPath, innerPath, 0)
                            }
                            result = cacheScope.b(CapturingLambda(18, borderPath, brush))
                        }
                    } else {
                        if (outline !is v3.e0_2) {
                            // Only path, rounded-rect and rect outlines are supported. Anything
                            // else throws.
                            throw hn.p_2(0)
                        }
                        val brush = node.s
                        // When filling, the whole area is covered from the origin with a fill
                        // style. Otherwise the stroked rect is inset by half a stroke.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.a.c() else borderSize
                        val style: x3.e_2 = if (fillArea) x3.g_2.a else x3.h_2(0, 0, strokeWidth, 0.0f, 30)
                        result = cacheScope.b(r1.q_2(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    result = cacheScope.b(NonCapturingLambda(15))
                }
                result
            }
            19 -> {
                val state = b as z1_2
                val delta = o as Float
                val scrollPosition: q1_2 = state.a
                // f carries the fractional remainder of earlier calls, so sub-pixel deltas are not
                // lost. At position 10, delta 2.6 and f 0: consumed 2.6, position 13, f -0.4.
                val target = scrollPosition.h() + delta + state.f
                val coerced = zn.f_2.b(target, 0.0f, state.e.h().toFloat())
                val withinBounds = target == coerced
                val consumed = coerced - scrollPosition.h()
                val rounded = Math.round(consumed)
                scrollPosition.i(scrollPosition.h() + rounded)
                state.f = consumed - rounded
                // Only a clamped scroll reports the shortened amount. An in-bounds scroll reports
                // the full delta.
                if (!withinBounds) consumed else delta
            }
            20 -> {
                val handler = b as r2.m_2
                val change = o as i4.u_2
                // The change is consumed only when the handler accepts its c.
                if (handler.f(change.c)) {
                    change.a()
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
                val navigator = b as PurchaseNavigator
                val builder = o as ja.d0_2
                builder.a((navigator.destination as AppDestination).route(), m3_2(2))
                Unit
            }
            24 -> {
                val handler = b as DragHandler
                val change = o as i4.u_2
                // Passes the x part (high 32 bits) of the packed position change. The change is
                // always consumed afterwards.
                handler.invoke(change, Float.fromBits((i4.t_2.h(change, false) shr 32).toInt()))
                change.a()
                Unit
            }
            25 -> {
                val state = b as m2_2
                val offset = o as u3.b_2
                val adjusted = state.c(state.k, offset.a, state.j)
                u3.b_2(adjusted)
            }
            26 -> {
                val manager = b as AdManager
                // A null value goes to onTrue, since only an explicit false picks onFalse.
                if ((o as Boolean?) != false) {
                    manager.onTrue?.invoke()
                } else {
                    manager.onFalse?.invoke()
                }
                Unit
            }
            27 -> {
                val items = b as List<*>
                val lambda = ReviewConstants.composableLambda
                val scope = o as z1.e_2
                val key = NavLambda(15)
                val content = ItemListRenderer(items, 1)
                z1.e_2.r(scope, Int.MAX_VALUE, key, i3.r_2(-1982521184, content, true))
                Unit
            }
            28 -> {
                val box = b as ResultBox?
                val view: View = o as FrameLayout
                val playerView = view.findViewById<PlayerView>(R.id.playerView)
                // Rebinds only when the view shows a different player. A null box means no player.
                if (playerView != null && playerView.player != (if (box != null) box.value as ExoPlayer? else null)) {
                    PlayerViewUtils.bindPlayer(playerView, if (box != null) box.value as ExoPlayer? else null)
                }
                Unit
            }
            else -> {
                val uri = b as Uri
                val context = o as Context
                val videoView = VideoView(context)
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
                videoView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                videoView.suspend()
                videoView.pause()
                videoView.setVideoURI(uri)
                // The listener receives the view it is set on.
                videoView.setOnPreparedListener(LoopingVideoStarter(videoView))
                val layout = RelativeLayout(context)
                layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
                layout.addView(videoView)
                // The cast works only after addView. RelativeLayout then replaces the plain params
                // with its own type.
                val params = videoView.layoutParams as RelativeLayout.LayoutParams
                // Rule 14 is CENTER_HORIZONTAL, and -1 means true.
                params.addRule(14, -1)
                videoView.layoutParams = params
                layout
            }
        }
    }
}

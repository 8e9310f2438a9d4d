/*
 * Holds a Glide RequestBuilder and the painters it yields, queues a load task, measures itself
 * against incoming constraints and draws a main painter plus an optional placeholder. H0 queues a
 * DispatchLambda only while job is null, and I0 and J0 both run cancelPendingLoad, which cancels
 * job and detaches the placeholder. The measure function p clears both cached placements and
 * recomputes overrideSize; the draw function N rebuilds a placement through drawPainter only when
 * its cache is null. setPlaceholder swaps placeholders, detaching the old one and attaching the
 * new one to a single lazily created DrawableCallback.
 */
package glide.node

import android.graphics.PointF
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import app.dispatch3.DispatchLambda
import drawing.PainterDrawLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m.c_2
import o4.w1_2

internal class GlideImagePainter :
    o3.o_2(),
    o4.n_2,
    o4.w_2,
    w1_2 {
    /**
     * Main painter drawn by N first; when null only the placeholder can be drawn.
     */
    var painter: a4.d_2? = null
    /**
     * Cached result of drawPainter for painter; p sets it to null so the next draw recomputes it
     * for the new constraints.
     */
    var mainPlacement: Placement? = null
    /**
     * Cached placement for the placeholder's painter, cleared both by p and by setPlaceholder.
     */
    var placeholderPlacement: Placement? = null
    var hasFixedSize = false
    /**
     * Set by p only when ge.n_2.i accepts both maximum values, and passed to resolvableGlideSize
     * when that is a jd.a_2.
     */
    var overrideSize: jd.g_2? = null
    lateinit var requestBuilder: RequestBuilder<Drawable>
    lateinit var contentScale: m4.k
    lateinit var alignment: o3.d_2
    lateinit var resolvableGlideSize: pk.m0_2
    var colorFilter: v3.j_2? = null
    /**
     * While non-null, H0 queues nothing; cancelPendingLoad cancels it and sets it back to null.
     */
    var job: Job? = null
    var placeholder: PlaceholderContent? = null
    var loadingPainter: a4.d_2? = null
    var errorPainter: a4.d_2? = null
    var alpha: Float = 1.0f
    var filterQuality: ControlItem = ControlItems.DefaultFilterQuality
    /**
     * When false, N draws neither painter but still calls b().
     */
    var shouldDraw: Boolean = true
    var needsRestart = true
    /**
     * Supplies N's draw function; I0 launches a stop of it unless it is InterstitialManager.none.
     */
    var loadState: ProgressState = InterstitialManager.none
    /**
     * CallbackLambda kind 2 builds one DrawableCallback(this) on first access, so every
     * placeholder attached by setPlaceholder gets the same callback instance.
     */
    val drawableCallback = lazy(CallbackLambda(this, 2))

    override fun E0(): Boolean = false

    /** Registers the load task with the owner once, unless a load job is already running. */
    override fun H0() {
        if (job == null) {
            val task = DispatchLambda(6, this, requestBuilder)
            // The task list is read from the object l_2.u returns for this node, cast to p4.v_2.
            val pending = (o4.l_2.u(this) as p4.v_2).x0
            if (pending.g(task) < 0) {
                pending.a(task)
            }
        }
    }

    override fun I0() {
        // Cancelling first ends the previous job and detaches the placeholder before any stop
        // coroutine runs.
        cancelPendingLoad()
        if (loadState != InterstitialManager.none) {
            // LoadCoroutine kind 1 calls loadState.stop() inside the scope returned by D0().
            D0().launch(block = LoadCoroutine(this, 1))
        }
    }

    override fun J0() {
        cancelPendingLoad()
        // Leaves the node with no job and no attached placeholder.
        setPlaceholder(null)
    }

    override fun o4.i0.N() {
        val drawScope = this.a
        if (shouldDraw) {
            // When loadState supplies no draw function, InterstitialManager.drawFunction is used,
            // and DrawLambda kind 0 calls it with the scope, painter, size, alpha and colorFilter.
            val function = loadState.drawFunction() ?: InterstitialManager.drawFunction
            val media = painter
            if (media != null) {
                val canvas = drawScope.b.r()
                try {
                    // Each p() is matched by j() in finally, so j() still runs if drawPainter
                    // throws.
                    canvas.p()
                    // Stored back so the placement computed on this draw is reused on later draws
                    // until p clears it.
                    mainPlacement =
                        drawPainter(this, media, mainPlacement, DrawLambda(function, media, this@GlideImagePainter, 0))
                } finally {
                    canvas.j()
                }
            }
            // Drawn after the main painter, so it lands over it when both exist.
            val current = placeholder
            if (current != null) {
                val placeholderPainter = current.painter()
                if (placeholderPainter != null) {
                    val canvas = drawScope.b.r()
                    try {
                        canvas.p()
                        placeholderPlacement =
                            drawPainter(
                                this,
                                placeholderPainter,
                                placeholderPlacement,
                                PainterDrawLambda(1, this@GlideImagePainter, placeholderPainter),
                            )
                    } finally {
                        canvas.j()
                    }
                }
            }
        }
        // Runs whether or not shouldDraw is set and whether or not any painter exists.
        this.b()
    }

    /** Cancels the running load job and clears the current placeholder. */
    fun cancelPendingLoad() {
        // Set on every cancel, before the job is touched.
        needsRestart = true
        job?.cancel(null)
        job = null
        // Detaches the current placeholder from the shared callback and clears its cached
        // placement.
        setPlaceholder(null)
    }

    override fun w4.z_2.Q() {
        // Each CallbackLambda reads placeholder when invoked, so the values under these keys
        // follow the current placeholder rather than the one present at registration.
        this.a(NodeProperties.drawableKey, CallbackLambda(this@GlideImagePainter, 0))
        this.a(NodeProperties.painterKey, CallbackLambda(this@GlideImagePainter, 1))
    }

    /**
     * Draws [media] clipped to the container, computing and caching its scaled size and aligned
     * position on first use. Returns null when there is nothing to draw.
     */
    fun drawPainter(
        scope: o4.i0,
        media: a4.d_2?,
        placement: Placement?,
        function: (Any?, Any?) -> Any?,
    ): Placement? {
        val drawScope = scope.a
        if (media == null) {
            // A null painter also turns the caller's cached placement back to null.
            return null
        }
        var current = placement
        // Placement is computed only on a cache miss; later calls reuse position and size until
        // the caller passes null again.
        if (current == null) {
            // Falls back to the container size where the painter has no intrinsic size
            val intrinsicSize =
                ic.c_2.c(
                    if (hasPositiveWidth(media.e())) u3.e_2.d(media.e()) else u3.e_2.d(drawScope.c()),
                    if (hasPositiveHeight(media.e())) u3.e_2.b(media.e()) else u3.e_2.b(drawScope.c()),
                )
            val containerSize = drawScope.c()
            val scaledSize =
                if (hasPositiveWidth(containerSize) && hasPositiveHeight(containerSize)) {
                    m4.b0_2.p(intrinsicSize, contentScale.a(intrinsicSize, drawScope.c()))
                } else {
                    // A container lacking a positive, finite value on either axis yields a size of
                    // 0L.
                    0L
                }
            val space = drawScope.c()
            // Both sizes are passed through vn.c_2.b before being packed with pk.m0_2.M, and the
            // layout direction goes along with them.
            val position =
                alignment.a(
                    pk.m0_2.M(vn.c_2.b(u3.e_2.d(scaledSize)), vn.c_2.b(u3.e_2.b(scaledSize))),
                    pk.m0_2.M(vn.c_2.b(u3.e_2.d(space)), vn.c_2.b(u3.e_2.b(space))),
                    scope.layoutDirection,
                )
            // The packed Long is split: the high 32 bits become x and the low 32 bits become y, so
            // 0x0000000A00000014 gives the point (10, 20).
            current =
                Placement(
                    PointF((position shr 32).toInt().toFloat(), (position and 0xffffffffL).toInt().toFloat()),
                    scaledSize,
                )
        }

        val width = u3.e_2.d(drawScope.c())
        val height = u3.e_2.b(drawScope.c())
        val drawContext = drawScope.b
        val previousSize = drawContext.w()
        drawContext.r().p()
        (drawContext.a_5 as sf.j_2).c(0.0f, 0.0f, width, height, 1)
        val position = current.position
        val dx = position.x
        val dy = position.y
        (drawScope.b.a_5 as sf.j_2).n(dx, dy)
        // The function receives the scope and the cached size wrapped in u3.e_2, which DrawLambda
        // kind 0 casts back from p2.
        function(scope, u3.e_2(current.size))
        (drawScope.b.a_5 as sf.j_2).n(-dx, -dy)
        drawContext.r().j()
        // Restores the value read from w() before the draw, so this call leaves drawContext as it
        // found it.
        drawContext.K(previousSize)
        return current
    }

    fun setPlaceholder(content: PlaceholderContent?) {
        // The old placeholder is detached before the field changes; passing the current one
        // detaches it and attaches it again.
        placeholder?.detach()
        placeholder = content
        content?.attach(drawableCallback.value as Drawable.Callback)
        // Cleared so the next draw computes a placement for the new placeholder's painter.
        placeholderPlacement = null
    }

    override fun equals(other: Any?): Boolean {
        // Only configuration is compared; painter, placements, job, placeholder and loadState are
        // left out.
        if (other !is GlideImagePainter) return false
        return requestBuilder == other.requestBuilder &&
            contentScale == other.contentScale &&
            alignment == other.alignment &&
            colorFilter == other.colorFilter &&
            shouldDraw == other.shouldDraw &&
            filterQuality == other.filterQuality &&
            alpha == other.alpha &&
            loadingPainter == other.loadingPainter &&
            errorPainter == other.errorPainter
    }

    override fun hashCode(): Int {
        // Combines the same nine fields that equals compares, so nodes equal by equals produce the
        // same hash.
        var result = requestBuilder.hashCode() * 31
        result = (contentScale.hashCode() + result) * 31
        result = (alignment.hashCode() + result) * 31
        result = c_2.g((result + (colorFilter?.hashCode() ?: 0)) * 31, 31, shouldDraw) * 31
        result = (filterQuality.hashCode() + result) * 31
        result = (c_2.b(alpha, result, 31) + (loadingPainter?.hashCode() ?: 0)) * 31
        return result + (errorPainter?.hashCode() ?: 0)
    }

    override fun m4.x0_2.p(
        measurable: m4.u0_2,
        constraints: Long,
    ): m4.w0_2 {
        // Both caches are cleared on each measure so the next draw recomputes them against the new
        // constraints.
        mainPlacement = null
        placeholderPlacement = null
        hasFixedSize = l5.a_2.f(constraints) && l5.a_2.e(constraints)

        // Int.MIN_VALUE is used for an axis where l5.a_2.d or l5.a_2.c reports false.
        val maxWidth = if (l5.a_2.d(constraints)) l5.a_2.h(constraints) else Int.MIN_VALUE
        val maxHeight = if (l5.a_2.c(constraints)) l5.a_2.g(constraints) else Int.MIN_VALUE
        overrideSize =
            if (ge.n_2.i(maxWidth) && ge.n_2.i(maxHeight)) {
                jd.g_2(maxWidth, maxHeight)
            } else {
                null
            }
        val size = resolvableGlideSize
        if (size is jd.a_2) {
            val fixedSize = overrideSize
            // Only a jd.a_2 receives the size, through h.P; other size types and a null
            // overrideSize leave it unchanged.
            if (fixedSize != null) {
                size.h.P(fixedSize)
            }
        }

        var adjusted = constraints
        if (l5.a_2.f(constraints) && l5.a_2.e(constraints)) {
            // When l5.a_2.f and l5.a_2.e both hold, constraints are rebuilt from h and g with
            // zeros in the other two slots and the placeholder is ignored.
            adjusted = l5.a_2.a(constraints, l5.a_2.h(constraints), 0, l5.a_2.g(constraints), 0, 10)
        } else {
            val placeholderPainter = placeholder?.painter()
            if (placeholderPainter != null) {
                val intrinsicSize = placeholderPainter.e()
                // For each axis the constraint's own value is used when l5.a_2.f or e holds, else
                // vn.c_2.b of the placeholder's intrinsic value when positive and finite, else j
                // or i of the constraints.
                val width =
                    if (l5.a_2.f(constraints)) {
                        l5.a_2.h(constraints)
                    } else if (hasPositiveWidth(intrinsicSize)) {
                        vn.c_2.b(u3.e_2.d(intrinsicSize))
                    } else {
                        l5.a_2.j(constraints)
                    }
                val height =
                    if (l5.a_2.e(constraints)) {
                        l5.a_2.g(constraints)
                    } else if (hasPositiveHeight(intrinsicSize)) {
                        vn.c_2.b(u3.e_2.b(intrinsicSize))
                    } else {
                        l5.a_2.i(constraints)
                    }

                val constrainedWidth = l5.b_2.g(width, constraints)
                val constrainedHeight = l5.b_2.f(height, constraints)

                // Scales the placeholder's size into the constraints
                val srcSize = ic.c_2.c(width.toFloat(), height.toFloat())
                val scaleFactor =
                    contentScale.a(srcSize, ic.c_2.c(constrainedWidth.toFloat(), constrainedHeight.toFloat()))
                // When contentScale returns m4.n1_2.a, adjusted keeps the incoming constraints;
                // otherwise the scaled size, coerced into the constraints, replaces them.
                if (scaleFactor != m4.n1_2.a) {
                    val scaledSize = m4.b0_2.p(srcSize, scaleFactor)
                    adjusted =
                        l5.a_2.a(
                            constraints,
                            l5.b_2.g(vn.c_2.b(u3.e_2.d(scaledSize)), constraints),
                            0,
                            l5.b_2.f(vn.c_2.b(u3.e_2.b(scaledSize)), constraints),
                            0,
                            10,
                        )
                }
            }
        }

        // The child is measured with adjusted constraints and laid out through LayoutLambda kind 0
        // at offset 0, 0.
        val placeable = measurable.L(adjusted)
        return m4.x0_2.Y(this, placeable.a, placeable.b, LayoutLambda(placeable, 0))
    }

    companion object {
        /** Whether the packed size is specified and has a finite, positive height. */
        @JvmStatic
        fun hasPositiveHeight(size: Long): Boolean {
            // A size equal to this constant gives false without being read.
            if (size != 9205357640488583168L) {
                val height = u3.e_2.b(size)
                // Positive infinity passes the > 0 test, so the isInfinite check is what rejects
                // it.
                if (height > 0.0f && !height.isInfinite() && !height.isNaN()) {
                    return true
                }
            }
            return false
        }

        /** Whether the packed size is specified and has a finite, positive width. */
        @JvmStatic
        fun hasPositiveWidth(size: Long): Boolean {
            // A size equal to this constant gives false without being read.
            if (size != 9205357640488583168L) {
                val width = u3.e_2.d(size)
                // Positive infinity passes the > 0 test, so the isInfinite check is what rejects
                // it.
                if (width > 0.0f && !width.isInfinite() && !width.isNaN()) {
                    return true
                }
            }
            return false
        }
    }
}

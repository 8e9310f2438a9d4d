/*
 * Describes a Glide-backed image for a UI modifier tree and pushes its settings onto a
 * GlideImagePainter node. create builds a node and runs update on it; update copies the settings,
 * fills defaults for missing alpha, draw flag and filter quality, chooses how the target size is
 * resolved, and then either restarts the image load or only requests a redraw. equals and hashCode
 * give value equality over all ten constructor values.
 */
package glide.node

import app.codec.AbstractDecoder
import app.dispatch3.DispatchLambda
import collection.MutableObjectList
import com.bumptech.glide.l_2
import dimension.Dimensions
import graphics.ColorFilterFactory
import layout.ContentScale
import painter.Painter
import platform.OwnerView
import sizing.AsyncSize
import sizing.GlideSize
import sizing.ImmediateSize
import ui.Alignment
import uinode.ModifierNodeElement
import uinode.NodeOwners

class GlideNodeElement(
    val requestBuilder: l_2,
    val contentScale: ContentScale,
    val alignment: Alignment,
    val alpha: Float?,
    val colorFilter: ColorFilterFactory?,
    val requestListener: TextFieldComposable?,
    val draw: Boolean?,
    val transitionFactory: GridLayoutResult?,
    val loadingPlaceholder: Painter?,
    val errorPlaceholder: Painter?,
) : ModifierNodeElement<GlideImagePainter>() {

    override fun create(): GlideImagePainter {
        // Running update at once means a node that has no request builder yet takes the reset
        // path, so a new node starts its load when attached.
        return GlideImagePainter().also { update(it) }
    }

    override fun update(node: GlideImagePainter) {
        // Evaluated before any node field is overwritten, because it compares new values with the
        // old ones: a different request or loading or error painter needs the image dropped and
        // reloaded, while scale, alignment, alpha or filter changes only need a redraw.
        val shouldCleanUpPainters =
            node.requestBuilder == null ||
                    requestBuilder != node.requestBuilder ||
                    loadingPlaceholder != node.loadingPainter ||
                    errorPlaceholder != node.failurePainter
        node.requestBuilder = requestBuilder
        node.contentScale = contentScale
        node.alignment = alignment
        // A null alpha means fully opaque, and a null draw flag below means drawing is on.
        node.alpha = alpha ?: 1.0F
        node.colorFilter = colorFilter
        node.shouldDraw = draw ?: true
        node.filterQuality = transitionFactory ?: TransitionDefaults.DEFAULT
        node.loadingPainter = loadingPlaceholder
        node.failurePainter = errorPlaceholder

        // Prefer the request's own override size, then the node's, else resolve it later
        val tempSize =
            if (Dimensions.isValidDimension(requestBuilder.j) && Dimensions.isValidDimension(requestBuilder.i)) GlideSize(requestBuilder.j,
                requestBuilder.i) else null
        val newSize: AbstractDecoder =
            tempSize?.let { ImmediateSize(it) }
                ?: node.overrideSize?.let { ImmediateSize(it) }
                ?: AsyncSize()
        // The size resolver is replaced on every update, even when the load is not restarted.
        node.resolvableGlideSize = newSize
        if (shouldCleanUpPainters) {
            // The pending load is cancelled and the placeholder cleared first, so output from the
            // old request is not shown once the request or placeholders change.
            node.cancelPendingLoad()
            node.setPlaceholder(null)
            // A detached node queues nothing here.
            if (node.isAttached) {
                // Queue the load to run once pending changes are applied, unless already queued
                val launch = DispatchLambda(6, node, requestBuilder)
                val listeners: MutableObjectList = (NodeOwners.requireOwner(node) as OwnerView).endApplyListeners
                if (listeners.indexOf(launch) < 0) {
                    listeners.add(launch)
                }
            }
        } else {
            // Same request and placeholders: the loaded image is kept and only drawing is
            // invalidated, to pick up new scale, alignment, alpha or filter values.
            NodeOwners.invalidateDraw(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideNodeElement) return false
        if (requestBuilder != other.requestBuilder) return false
        if (contentScale != other.contentScale) return false
        if (alignment != other.alignment) return false
        // Casting to Any? turns this into an equals() comparison instead of IEEE comparison, so
        // NaN equals NaN and 0.0 differs from -0.0, matching how hashCode treats alpha.
        if ((alpha as Any?) != (other.alpha as Any?)) return false
        if (colorFilter != other.colorFilter) return false
        if (requestListener != other.requestListener) return false
        if (draw != other.draw) return false
        if (transitionFactory != other.transitionFactory) return false
        if (loadingPlaceholder != other.loadingPlaceholder) return false
        if (errorPlaceholder != other.errorPlaceholder) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same ten fields that equals compares, using 31 as multiplier and 0 for each
        // null, so equal elements always hash alike.
        var result = requestBuilder.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + (alpha?.hashCode() ?: 0)
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + (requestListener?.hashCode() ?: 0)
        result = 31 * result + (draw?.hashCode() ?: 0)
        result = 31 * result + (transitionFactory?.hashCode() ?: 0)
        result = 31 * result + (loadingPlaceholder?.hashCode() ?: 0)
        result = 31 * result + (errorPlaceholder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GlideNodeElement(" +
                "requestBuilder=$requestBuilder, " +
                "contentScale=$contentScale, " +
                "alignment=$alignment, " +
                "alpha=$alpha, " +
                "colorFilter=$colorFilter, " +
                "requestListener=$requestListener, " +
                "draw=$draw, " +
                "transitionFactory=$transitionFactory, " +
                "loadingPlaceholder=$loadingPlaceholder, " +
                "errorPlaceholder=$errorPlaceholder" +
                ")"
    }
}

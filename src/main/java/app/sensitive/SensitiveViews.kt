package app.sensitive

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import hl.ReportLoggers
import al.ModifierHelper
import o4.v1_2
import p4.f1_2
import w4.l_2
import w4.r_2
import w4.u_2
import w4.v_2
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks sensitive views and draws masks over them.
 */
object SensitiveViews {
    // Currently configured sensitive types
    @JvmSynthetic
    internal var sensitiveTypes = mutableSetOf<SensitiveType>()

    /**
     * Null when the lookup throws ClassNotFoundException.
     */
    internal val composeClass: Class<*>? = try {
        Class.forName(f1_2::class.java.name)
    } catch (_: ClassNotFoundException) {
        null
    }

    // Paint used to draw the masks
    @JvmSynthetic
    internal val maskPaint = Paint().apply {
        color = Color.LTGRAY
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // Bounds collected by markSensitiveNodes, drawn and cleared by drawSensitiveViews
    @JvmSynthetic
    internal val sensitiveViewBounds = Collections.synchronizedSet(HashSet<Rect>())

    // Views masked individually
    @JvmSynthetic
    internal val sensitiveViews =
        Collections.synchronizedSet(HashSet<View>())
    internal val excludedViews = Collections.synchronizedSet(HashSet<View>())

    // View classes masked automatically; updated by setSensitiveTypes
    @JvmSynthetic
    internal val sensitiveClasses = Collections.newSetFromMap(ConcurrentHashMap<Class<*>, Boolean>())
        .apply {
            // EditText is masked from the start. setSensitiveTypes never removes it, since it
            // touches only TextView, ImageView and WebView.
            add(EditText::class.java)
        }

    // Cleared whenever the sensitive types change
    internal val cache = ConcurrentHashMap<Any, Any>()

    /**
     * Collects every [v1_2] view under [view], without descending into them.
     */
    fun collectSensitiveViews(
        view: View,
        result: ArrayList<View>
    ) {
        // Children of a matched view are not visited.
        if (view is v1_2) {
            result.add(view)
            return
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectSensitiveViews(view.getChildAt(i), result)
            }
        }
    }

    /**
     * Draws masks over the sensitive views inside [rootView] and over the collected bounds.
     */
    fun drawSensitiveViews(
        rootView: View?,
        canvas: Canvas
    ) {
        // With no root nothing is drawn, and the collected bounds stay for the next call.
        if (rootView == null) return

        // A synchronized set must be locked by hand while iterating over it.
        synchronized(sensitiveViews) {
            val tempRect = Rect()
            for (view in sensitiveViews) {
                // Skip views that are not attached to a window
                if (view?.windowToken == null || !view.isAttachedToWindow) {
                    continue
                }

                var parent = view.parent
                // Only views whose parent chain reaches rootView are drawn.
                while (parent != null) {
                    if (parent === rootView) {
                        // Returns false when the view is fully clipped, so nothing is drawn for
                        // it.
                        if (view.getGlobalVisibleRect(tempRect)) {
                            canvas.drawRect(tempRect, maskPaint)
                        }
                        break
                    }
                    parent = parent.parent
                }
            }
        }

        // Draw and clear the collected bounds
        synchronized(sensitiveViewBounds) {
            sensitiveViewBounds.forEach { rect ->
                canvas.drawRect(rect, maskPaint)
            }
            // Each pass of markSensitiveNodes is drawn once, then discarded.
            sensitiveViewBounds.clear()
        }
    }

    /**
     * Updates SensitiveViews based on the provided sensitive types.
     *
     * @param value The set of sensitive types to apply
     */
    @JvmSynthetic
    fun setSensitiveTypes(value: Set<SensitiveType>) {
        // Copied so later changes to the caller's set have no effect here.
        sensitiveTypes = value.toMutableSet()

        sensitiveTypes.contains(SensitiveType.Text).also {
            if (it) {
                sensitiveClasses.add(TextView::class.java)
            } else {
                sensitiveClasses.remove(TextView::class.java)
            }
        }

        sensitiveTypes.contains(SensitiveType.Image).also {
            if (it) {
                sensitiveClasses.add(ImageView::class.java)
            } else {
                sensitiveClasses.remove(ImageView::class.java)
            }
        }

        sensitiveTypes.contains(SensitiveType.Web).also {
            if (it) {
                sensitiveClasses.add(WebView::class.java)
            } else {
                sensitiveClasses.remove(WebView::class.java)
            }
        }

        // Cached entries may depend on the old types.
        cache.clear()
    }

    internal val imageHints = listOf(
        "image", "picture", "photo", "icon", "logo", "avatar",
        "thumbnail", "banner", "illustration", "graphic"
    )

    /**
     * Walks the node tree and collects the bounds of nodes to mask,
     * based on the configured sensitive types.
     * Returns whether this node or any descendant is masked.
     */
    @JvmSynthetic
    internal fun markSensitiveNodes(node: r_2, parentFocusable: Boolean): Boolean {
        val config = node.k()

        var shouldMask = false
        val isInvisibleToUser =
            u_2.d(config, v_2.F) != null
        // Passed down to the children, so once it is true, detection is skipped for the whole
        // subtree. An explicit marker still applies.
        val isFocusable = parentFocusable || u_2.d(config, ModifierHelper.Focusable) == false

        if (isInvisibleToUser) {
            shouldMask = true
        } else if (!isFocusable) {
            // Text sensitive detection
            if (sensitiveTypes.contains(SensitiveType.Text)) {
                val text = u_2.d(config, v_2.B)
                if (!text.isNullOrEmpty()) {
                    shouldMask = true
                }
            }
            // Image sensitive detection
            if (!shouldMask && sensitiveTypes.contains(SensitiveType.Image)) {
                // 1. Check the node's role
                val role = u_2.d(config, v_2.y)
                if (role != null && role.a == 5) {
                    shouldMask = true
                }
                // 2. Check the description for image-like words
                if (!shouldMask) {
                    val contentDescription =
                        u_2.d(config, v_2.a)
                    if (!contentDescription.isNullOrEmpty()) {
                        // Descriptions are joined and lowercased, then matched by substring.
                        // Example: "Iconic Photo" matches "icon" and "photo".
                        val descText = contentDescription.joinToString(" ").lowercase()
                        if (imageHints.any { hint -> descText.contains(hint) }) {
                            shouldMask = true
                        }
                    }
                }
                // 3. A node without text is masked if it has a click action or a description
                if (!shouldMask) {
                    val text = u_2.d(config, v_2.B)
                    val isInvisible = u_2.d(config, v_2.F)
                    if (text.isNullOrEmpty() && isInvisible == null) {
                        val isClickable = u_2.d(config, l_2.b) != null
                        val hasContentDescription =
                            !u_2.d(config, v_2.a).isNullOrEmpty()
                        if (isClickable) {
                            shouldMask = true
                        } else if (hasContentDescription) {
                            shouldMask = true
                        }
                    }
                }
            }
            // Web content has no detection here
            if (!shouldMask && sensitiveTypes.contains(SensitiveType.Web)) {
            }
        }

        // An explicit marker on the node overrides the detection above
        if (!isInvisibleToUser) {
            // An explicit value overrides detection both ways. Invisible nodes ignore it, and a
            // false value sets the reported flag.
            val explicit = u_2.d(config, ModifierHelper.Focusable)
            if (explicit != null) {
                shouldMask = explicit
                if (!shouldMask) {
                    ReportLoggers.reported = true
                }
            }
        }

        if (shouldMask) {
            // Convert the float bounds to an integer Rect
            val bounds = node.h()
            // toInt truncates toward zero, so 10.7 becomes 10.
            sensitiveViewBounds.add(
                Rect(
                    bounds.a.toInt(),
                    bounds.b.toInt(),
                    bounds.c.toInt(),
                    bounds.d.toInt()
                )
            )
        }

        var anyMasked = shouldMask

        // Children are visited even under a masked node, so nested bounds are added too.
        for (child in r_2.j(7, node)) {
            if (markSensitiveNodes(child, isFocusable)) {
                anyMasked = true
            }
        }

        return anyMasked
    }
}

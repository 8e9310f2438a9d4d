/*
 * Holds one cached float, in one of two modes chosen by the constructor; zIndex keeps either a
 * suspend accumulator or a text layout. accumulateAsync adds each value the accumulator returns to
 * trackBackwards. getCursorHorizontalPosition keeps one horizontal cursor position, keyed in
 * direction. Calling the method of the other mode fails on the cast.
 */
package app.util.shared

public class CursorPositionCache {
    @JvmField
    public var trackBackwards: Float = 0.0f

    @JvmField
    public var direction: Int

    @JvmField
    public val zIndex: Any?

    public constructor(direction: Int, accumulator: suspend (Float) -> Float) {
        this.direction = direction
        this.zIndex = accumulator
    }

    public constructor(layout: TextLayoutOwner) {
        this.zIndex = layout
        // Starts at −1, so no key built from a non-negative offset can match before the first
        // cached call.
        this.direction = -1
    }

    public suspend fun accumulateAsync(delta: Float) {
        @Suppress("UNCHECKED_CAST")
        val accumulator = this.zIndex as suspend (Float) -> Float
        val change = accumulator.invoke(delta)
        // The value added is the accumulator's result, not the delta that was passed in.
        this.trackBackwards = this.trackBackwards + change
    }

    public fun getCursorHorizontalPosition(upstream: Boolean, cache: Boolean, primary: Boolean, offset: Int): Float {
        val textLayout = this.zIndex as TextLayoutOwner
        var atLineBoundary = false
        // The line boundary is tested only for upstream lookups; otherwise the key always takes
        // variant 1 or 3.
        if (upstream) {
            val line = LayoutUtils.getLineForOffset(textLayout.layout, offset, upstream)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.getLineEnd(line)
            atLineBoundary = offset == lineStart || offset == lineEnd
        }
        // Key combines the offset with the primary/boundary variant
        val key = offset * 4 + (if (primary) (if (atLineBoundary) 0 else 1) else (if (atLineBoundary) 2 else 3))
        if (this.direction == key) {
            return this.trackBackwards
        }
        val position = if (primary) textLayout.getPrimaryHorizontal(offset, upstream) else textLayout.getSecondaryHorizontal(offset, upstream)
        // When cache is false, the fresh value is returned and the stored entry is left as it was.
        if (cache) {
            this.direction = key
            this.trackBackwards = position
        }
        return position
    }
}

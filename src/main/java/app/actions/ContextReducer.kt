/*
 * A two-argument function whose mode picks one small operation. These are: keying list items,
 * measuring the horizontal gap between two faces, re-running a render function with a Composer,
 * packing two offsets, or one (accumulator, element) step of a fold over a CoroutineContext. Mode
 * 13 counts thread context elements, mode 14 finds one, mode 15 installs them into a
 * ThreadContextState, and the last mode merges an element into a context. The file-level
 * suppression allows the calls to the Compose runtime's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.coroutines.ThreadContextState
import cropimage.ListItem
import face.detect.FaceDetectionResult
import app.filter.FilterModel
import app.ui.base.BaseComposables
import app.ui.extra.ExtraComposables
import app.ui.geometry.OffsetPairs
import app.ui.panels.PanelComposables
import com.google.android.gms.internal.measurement.ComposablePanels
import com.google.android.gms.internal.measurement.ComposableSections
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ContextReducer(
    private val mode: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored; only mode is kept.
     */
    constructor(unusedValue: Int, mode: Int) : this(mode)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            // The Int index is only cast, never used; the item itself is returned.
            0 -> {
                first as Int
                val item = second as ListItem
                item
            }
            1 -> {
                first as Int
                val item = second as FilterModel
                item.id
            }
            // Returns the right face's bounds center x minus the left's. For example, centers of
            // 100 and 40 give -60.
            2 -> {
                val left = first as FaceDetectionResult
                val right = second as FaceDetectionResult
                val centerX = left.faceInfo.bounds.centerX()
                right.faceInfo.bounds.centerX() - centerX
            }
            // Composer modes ignore the Int they receive and call a render function with
            // updateChangedFlags(1); modes 3 and 4 call the same BaseComposables.render.
            3 -> {
                val composer = first as Composer
                second as Int
                BaseComposables.render(updateChangedFlags(1), composer)
                Unit
            }
            4 -> {
                val composer = first as Composer
                second as Int
                BaseComposables.render(updateChangedFlags(1), composer)
                Unit
            }
            // Builds two points from a width and height: start at 40% width and 25% height, end at
            // 76% width and 43% height. A 1000 by 2000 size gives (400, 500) and (760, 860).
            5 -> {
                val width = (first as Int).toFloat()
                val height = (second as Int).toFloat()
                // Offsets are packed as (x bits shl 32) or y bits
                val startX = (0.4f * width).toRawBits().toLong()
                // Masking the y half stops the sign extension of toLong from spilling into the x
                // half; the x half needs no mask, because shl 32 pushes those bits out.
                val start = ((0.25f * height).toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
                val endX = (width * 0.76f).toRawBits().toLong()
                OffsetPairs.of(start, ((height * 0.43f).toRawBits().toLong() and 0xffffffffL) or (endX shl 32))
            }
            6 -> {
                val composer = first as Composer
                second as Int
                ExtraComposables.render(updateChangedFlags(1), composer)
                Unit
            }
            7 -> {
                val flag = first as Boolean
                second as CoroutineContext.Element
                flag
            }
            // Modes 8 and 9 both add the element with plus, which replaces any element that has
            // the same key.
            8 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            9 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            // Folding from 0 yields the number of elements in the context.
            10 -> {
                val count = first as Int
                second as CoroutineContext.Element
                count + 1
            }
            11 -> {
                val composer = first as Composer
                second as Int
                ComposableSections.renderPrimary(updateChangedFlags(1), composer)
                Unit
            }
            12 -> {
                val composer = first as Composer
                second as Int
                ComposablePanels.render(updateChangedFlags(1), composer)
                Unit
            }
            // The accumulator is 0, a single ThreadContextElement, or an Int count above 1; a
            // non-Int accumulator counts as one.
            13 -> {
                val element = second as CoroutineContext.Element
                var result = first
                if (element is ThreadContextElement<*>) {
                    val count = first as? Int
                    val intValue = count ?: 1
                    // Starting at 0, the first thread element is stored itself, the second makes 1
                    // + 1 = 2 and the third makes 3; other elements leave the accumulator as it
                    // is.
                    result = if (intValue == 0) element else intValue + 1
                }
                result
            }
            // Keeps the first ThreadContextElement met and ignores later ones.
            14 -> {
                var found = first as ThreadContextElement<*>?
                val element = second as CoroutineContext.Element
                if (found == null) {
                    found = if (element is ThreadContextElement<*>) element else null
                }
                found
            }
            // Each thread element swaps its value in for state.context. The old value and the
            // element share one index, which advances once per element. The arrays need a slot for
            // every thread element, or the writes go out of bounds.
            15 -> {
                val state = first as ThreadContextState
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val oldState: Any? = element.updateThreadContext(state.context)
                    val index = state.index
                    state.values[index] = oldState
                    state.index = index + 1
                    @Suppress("UNCHECKED_CAST")
                    state.elements[index] = element as ThreadContextElement<Any?>
                }
                state
            }
            16 -> {
                val composer = first as Composer
                second as Int
                ComposableSections.renderSecondary(updateChangedFlags(1), composer)
                Unit
            }
            17 -> {
                val composer = first as Composer
                second as Int
                ComposableSections.renderTertiary(updateChangedFlags(1), composer)
                Unit
            }
            18 -> {
                val composer = first as Composer
                second as Int
                PanelComposables.render(updateChangedFlags(1), composer)
                Unit
            }
            19 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Starting from an empty string, elements A then B give "A" and then "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing the element's key first makes an element with an existing key replace
                // the old one instead of appearing twice.
                val minusKey: CoroutineContext = acc.minusKey(element.key)
                // If nothing else remains, the element alone is the whole context.
                if (minusKey === EmptyCoroutineContext) {
                    element
                } else {
                    // The interceptor is kept last so it is found quickly
                    val continuationInterceptor = minusKey[ContinuationInterceptor]
                    if (continuationInterceptor == null) {
                        CombinedContext(minusKey, element)
                    } else {
                        val minusKey2 = minusKey.minusKey(ContinuationInterceptor)
                        if (minusKey2 === EmptyCoroutineContext) {
                            CombinedContext(element, continuationInterceptor)
                        } else {
                            // Example: Job plus a dispatcher, merged with a name element, gives
                            // ((Job, name), dispatcher).
                            CombinedContext(CombinedContext(minusKey2, element), continuationInterceptor)
                        }
                    }
                }
            }
        }
    }
}

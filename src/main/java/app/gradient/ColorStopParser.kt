/*
 * Turns a flat stream of floats into gradient stops: each group of four values gives a position
 * plus red, green and blue in the 0 to 1 range, and any pairs after those groups give opacity
 * stops that are folded into the colors. The single mutable field serves as the color stop count
 * in a, as the limit in check and as the key in getValue. Because a can overwrite that field, a
 * count set by one parse carries into every later call. The secondary constructors only set the
 * field, either from a level or from checked IDs.
 */
package app.gradient

import android.graphics.Color
import ao.Property
import hn.IllegalEnumException
import hq.StoreHolder
import ka0.Dispatcher
import app.util4.b0_2
import app.presets.ui.Checks
import uc.c_2
import wc.d0_2
import wn.ReadOnlyDelegate
import xc.a_2
import yc.f_2

/**
 * Parses gradient color stops, optionally followed by opacity stops, into a [c_2].
 */
class ColorStopParser(@JvmField var significantBitsPerComponent: Int = 0) : ReadOnlyDelegate<StoreHolder, Any?>, d0_2<c_2> {

    /**
     * Reads every value before interpreting any of them, since both the single-stop case and a
     * count of -1 depend on how many values there are.
     */
    override fun a(input: a_2, separators: Float): c_2 {
        val raw = ArrayList<Float>()

        // The values may be wrapped in an outer array.
        val startWrapped = input.e0() == 1
        if (startWrapped) input.h()

        // Read the raw floats: [position, r, g, b] groups, optionally followed by [position, opacity] pairs.
        while (input.s()) {
            raw.add(input.T().toFloat())
        }

        // A single stop starting at 1 is expanded into two stops of the same color at 0 and 1.
        if (raw.size == 4 && raw[0] == 1f) {
            // Example: [1, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6], a flat
            // two-stop gradient.
            raw[0] = 0f
            raw.add(1f)
            raw.add(raw[1])
            raw.add(raw[2])
            raw.add(raw[3])
            // Overwrites the field for this call and all later ones, whatever count it held
            // before.
            significantBitsPerComponent = 2
        }

        if (startWrapped) input.m()

        // A stop count of -1 is taken from the number of values read.
        if (significantBitsPerComponent == -1) {
            // Integer division drops leftover values from the count; for example, 10 values give 2
            // stops, and the last 2 values are then read as one opacity pair.
            significantBitsPerComponent = raw.size / 4
        }

        val colors = IntArray(significantBitsPerComponent)
        val positions = FloatArray(significantBitsPerComponent)
        // Steps through raw one value at a time: i % 4 picks the component and i / 4 picks the
        // stop, while r and g carry over until the blue value completes the color.
        val limit = significantBitsPerComponent * 4
        var r = 0
        var g = 0
        var i = 0
        while (i < limit) {
            val idx = i / 4
            val e = raw[i]
            when (i % 4) {
                0 -> {
                    // Keep positions strictly increasing.
                    if (idx > 0 && positions[idx - 1] >= e) {
                        // The nudge is added to the raw value, not to the previous position, so a
                        // previous position of 0.5 and an e of 0.5 give 0.51.
                        positions[idx] = e + 1e-2f
                    } else {
                        positions[idx] = e
                    }
                }
                // Components are scaled by 255 and truncated, so 0.5 becomes 127.
                1 -> r = (e * 255.0).toInt()
                2 -> g = (e * 255.0).toInt()
                // Color stops are built fully opaque; opacity comes only from the trailing pairs.
                3 -> colors[idx] = Color.argb(255, r, g, (e * 255.0).toInt())
            }
            i++
        }

        val stops = c_2(positions, colors)
        val tail = 4 * significantBitsPerComponent
        if (raw.size > tail) {
            // Since tail is a multiple of four, even indices from tail onward hold opacity
            // positions and odd indices hold opacities.
            val hintCount = (raw.size - tail) / 2
            val hintPositions = FloatArray(hintCount)
            val hintAlpha = FloatArray(hintCount)
            var hintIndex = 0
            for (i in tail until raw.size) {
                if ((i % 2) == 0) {
                    hintPositions[hintIndex] = raw[i]
                } else {
                    hintAlpha[hintIndex] = raw[i]
                    hintIndex++
                }
            }

            fun applyHintAlpha(position: Float, color: Int): Int {
                // Before the first opacity stop, or when there is only one, the first opacity
                // applies unchanged.
                if (hintCount < 2 || position <= hintPositions[0]) {
                    return Color.argb(
                        (hintAlpha[0] * 255f).toInt(),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                }
                for (i in 1 until hintCount) {
                    val hintPosition = hintPositions[i]
                    // Stops at the first opacity stop lying at or after position, or else at the
                    // last one; past the last stop, its opacity is used as is.
                    if (!(hintPosition < position) || i == hintCount - 1) {
                        val alpha = if (hintPosition <= position) {
                            hintAlpha[i]
                        } else {
                            val previousPosition = hintPositions[i - 1]
                            // Passes the two neighbouring opacities and the fraction of the way
                            // position lies between their positions; for example, 0.25 between
                            // stops at 0 and 0.5 gives 0.5.
                            f_2.e(
                                hintAlpha[i - 1],
                                hintAlpha[i],
                                (position - previousPosition) / (hintPosition - previousPosition)
                            )
                        }
                        return Color.argb(
                            (alpha * 255f).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    }
                }
                throw IllegalArgumentException("Unreachable code.")
            }

            // Merge the opacity stop positions into the color stop positions, dropping duplicates.
            val stopPositions = stops.a
            // Merges two ascending position lists, with NaN marking an exhausted list; because
            // every comparison with NaN is false, the other list's value is taken instead.
            val outputPositions = if (stopPositions.isEmpty()) {
                hintPositions
            } else if (hintCount == 0) {
                stopPositions
            } else {
                val merged = FloatArray(stopPositions.size + hintCount)
                var duplicatesRemoved = 0
                var j = 0
                var k = 0
                for (i in merged.indices) {
                    val existingPosition: Float = if(j < stopPositions.size) stopPositions[j] else Float.NaN
                    val hintPosition: Float = if(k < hintPositions.size) hintPositions[k] else Float.NaN

                    if (hintPosition.isNaN() || existingPosition < hintPosition) {
                        merged[i] = existingPosition
                        j++
                    } else if (existingPosition.isNaN() || hintPosition < existingPosition) {
                        merged[i] = hintPosition
                        k++
                    } else {
                        // Equal positions are written once, and each such pair leaves one unused
                        // slot at the end of merged.
                        merged[i] = existingPosition
                        j++
                        k++
                        duplicatesRemoved++
                    }
                }
                // Example: stops [0, 1] and opacity positions [0, 0.5] fill [0, 0.5, 1, NaN], and
                // trimming the one duplicate gives [0, 0.5, 1].
                if (duplicatesRemoved == 0) merged else merged.copyOf(merged.size - duplicatesRemoved)
            }

            val outputColors = IntArray(outputPositions.size) { index ->
                val position = outputPositions[index]
                // binarySearch returns the index on an exact match and minus the insertion point
                // minus one otherwise, which the negative branch below turns back into the
                // insertion point.
                val existingIndex = positions.binarySearch(position)
                val hintIndex = hintPositions.binarySearch(position)
                if (existingIndex < 0 || hintIndex > 0) {
                    val alpha = if (hintIndex < 0) {
                        hintAlpha[-(hintIndex + 1)]
                    } else {
                        hintAlpha[hintIndex]
                    }
                    // With a single color stop, or at the first stop's position, the first color
                    // is used without blending.
                    if (significantBitsPerComponent < 2 || position == positions[0]) {
                        colors[0]
                    } else {
                        var output: Int? = null
                        for (i in 1 until significantBitsPerComponent) {
                            val existingPosition = positions[i]
                            if (!(existingPosition < position) || i == significantBitsPerComponent - 1) {
                                // Past the last color stop, the last color is kept; otherwise the
                                // two surrounding colors go to b0_2.n with the fraction of the way
                                // between their positions.
                                val color = if (i == significantBitsPerComponent - 1 && position >= existingPosition) {
                                    colors[i]
                                } else {
                                    val previousPosition = positions[i - 1]
                                    b0_2.n(
                                        (position - previousPosition) / (existingPosition - previousPosition),
                                        colors[i - 1],
                                        colors[i]
                                    )
                                }
                                output = Color.argb(
                                    (alpha * 255f).toInt(),
                                    Color.red(color),
                                    Color.green(color),
                                    Color.blue(color)
                                )
                                break
                            }
                        }
                        output ?: throw IllegalArgumentException("Unreachable code.")
                    }
                } else {
                    // Positions that match a color stop keep that color and take only their
                    // opacity from applyHintAlpha.
                    applyHintAlpha(position, colors[existingIndex])
                }
            }

            return c_2(outputPositions, outputColors)
        }

        return stops
    }

    fun check(dm: Int) {
        // Throws when the field is below dm, reporting both numbers in the message.
        if (significantBitsPerComponent < dm) {
            throw UnsupportedOperationException(
                "This API requires extension version $dm, but the device is on $significantBitsPerComponent")
        }
    }

    override fun getValue(thisRef: StoreHolder, property: Property): Any? {
        return thisRef.values.get(significantBitsPerComponent)
    }

    /**
     * Maps the level's ordinal to 4096, 1024, 2048 or 4096; any other ordinal throws
     * IllegalEnumException.
     */
    constructor(performanceConfig: Dispatcher) : this(
        when (performanceConfig.level.ordinal) {
            0 -> 4096
            1 -> 1024
            2 -> 2048
            3 -> 4096
            else -> throw IllegalEnumException(0)
        }
    )

    constructor(generatorId: Int, targetId: Int) : this() {
        // Requires generatorId to use only its lowest bit, so it must be 0 or 1.
        Checks.checkArgument(
            (generatorId and 1) == generatorId,
            "Generator ID %d contains more than %d reserved bits",
            generatorId,
            1
        )
        // The low bit of targetId must equal generatorId; for example, generatorId 1 accepts
        // targetId 5 but rejects 4.
        Checks.checkArgument((targetId and 1) == generatorId, "Cannot supply target ID from different generator ID")
        // The whole targetId, not just its low bit, becomes the field value.
        significantBitsPerComponent = targetId
    }
}

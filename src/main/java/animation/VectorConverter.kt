/*
 * One lambda class whose dimension picks its behaviour, with a shared instance per dimension in
 * the companion object.
 */
package animation

import animationcore.BidirectionalConverter
import animationcore.FourValueVector
import animationcore.TwoValueVector
import animationcore.springSpec
import color.space.ColorSpace2
import colorspace.ColorSpaces
import graphics.ColorConstants
import graphics.ColorValues
import graphics.PackedSize
import kotlin.jvm.internal.Lambda
import lambdas.CapturingLambda

/** Shared function instances; [dimension] selects what [invoke] does. */
class VectorConverter(size: Int, val dimension: Int) : Lambda<Any?>(size), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Example: dimension 6 turns a PackedSize of 4 by 3 into TwoValueVector(4, 3), and
        // dimension 7 packs it back into a PackedSize.
        return when (dimension) {
            0 -> p1
            1 -> p1 as Boolean
            2 -> p1 as Boolean
            3 -> {
                // The colour is converted into the animation colour space before its channels are
                // read.
                val converted = (p1 as ColorValues).convert(ColorSpaces.animationSpace)
                val red = converted.red
                val green = converted.green
                val blue = converted.blue
                val alpha = converted.alpha
                // Alpha goes in the first component, ahead of red, green and blue.
                FourValueVector(alpha, red, green, blue)
            }
            // Pairs colorToVector with a CapturingLambda holding the given ColorSpace2.
            4 -> BidirectionalConverter(colorToVector, CapturingLambda(p1 as ColorSpace2, 20))
            5 -> p1
            6 -> {
                val packed = p1 as PackedSize
                TwoValueVector(packed.width, packed.height)
            }
            7 -> {
                val vector = p1 as TwoValueVector
                PackedSize(ColorConstants.packFloats(vector.first, vector.second))
            }
            8 -> springSpec()
            9 -> 0
            10 -> 0
            else -> AnimationDefaults.fallback
        }
    }

    /**
     * Every instance has arity 1. constantSpec's dimension 11 has no case of its own, so it
     * returns AnimationDefaults.fallback.
     */
    companion object {
        val identity = VectorConverter(1, 0)
        val keepBoolean = VectorConverter(1, 1)
        val passBoolean = VectorConverter(1, 2)
        val colorToVector = VectorConverter(1, 3)
        val colorConverterFactory = VectorConverter(1, 4)
        val passThrough = VectorConverter(1, 5)
        val sizeToVector = VectorConverter(1, 6)
        val vectorToSize = VectorConverter(1, 7)
        val defaultSpring = VectorConverter(1, 8)
        val toZero = VectorConverter(1, 9)
        val toZeroAlt = VectorConverter(1, 10)
        val constantSpec = VectorConverter(1, 11)
    }
}

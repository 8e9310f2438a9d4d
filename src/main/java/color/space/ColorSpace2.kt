/*
 * Defines the common base of color spaces: a non-empty name, a packed model value and an id
 * checked at construction, plus abstract per-component ranges and conversions. Subclasses supply
 * toXyPacked and toZ to leave the space and packToColorSpace to enter it, and a connector calls
 * them in that order.
 */
package color.space

import m.HashCombiner

abstract class ColorSpace2(val name: String, val model: Long, val id: Int) {
    init {
        if (name.length == 0) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        // Any id from -1 to 63 is accepted; adaptToD50 gives every space it derives the id -1.
        if (id < -1 || id > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Equality needs the same runtime class, so two subclasses with equal id, name and model
        // still differ; models are compared with equalsPacked rather than ==.
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }
        val colorSpace = obj as ColorSpace2
        return this.id == colorSpace.id && this.name == colorSpace.name
                && ColorModelUtils.equalsPacked(
            this.model,
            colorSpace.model
        )
    }

    override fun hashCode(): Int {
        return HashCombiner.mixLong(
            name.hashCode() * 31,
            31,
            model
        ) + id
    }

    final override fun toString(): String {
        return name + " (id=" + this.id + ", model=" + ColorModelUtils.modelName(
            model
        ) + ')'
    }

    open val isSrgb: Boolean
        get() = false

    abstract fun toXyPacked(r: Float, g: Float, b: Float): Long

    abstract fun toZ(r: Float, g: Float, b: Float): Float

    abstract fun packToColorSpace(
        x: Float,
        y: Float,
        z: Float,
        alpha: Float,
        colorSpace: ColorSpace2?
    ): Long
}

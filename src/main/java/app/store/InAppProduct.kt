/*
 * Holds one store product with its base boost, optional bonus boost and popularity flag; equality,
 * hash and text all use the same four fields.
 */
package app.store

class InAppProduct(
    val baseBoost: Int,
    val isMostPopular: Boolean,
    val id: String,
    val bonusBoost: Int?
) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is InAppProduct)) return false
        val n = other
        if (this.id != n.id) return false
        if (this.baseBoost != n.baseBoost) return false
        if (this.bonusBoost != n.bonusBoost) return false
        // Id is checked first, then both boosts, then the flag, and the first mismatch returns
        // false.
        return if (this.isMostPopular != n.isMostPopular) false else true
    }

    override fun hashCode(): Int {
        var tmp = id.hashCode()
        tmp = tmp * 31 + baseBoost.hashCode()
        // A null bonus adds 0, so products without a bonus still hash.
        tmp = tmp * 31 + (bonusBoost?.hashCode() ?: 0)
        tmp = tmp * 31 + isMostPopular.hashCode()
        return tmp
    }

    override fun toString(): String {
        return ("InAppProduct(id=" + id + ", baseBoost=" + baseBoost
                + ", bonusBoost=" + bonusBoost + ", isMostPopular=" + isMostPopular + ")")
    }
}

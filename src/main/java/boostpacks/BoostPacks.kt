package boostpacks

/** A boost pack the store sells: its product, the boosts it holds, the bonus on top, and the one marked most popular. */
class BoostPack(val productId: String, val amount: Int, val extraAmount: Int?, val isHighlighted: Boolean)

/** The boost packs the boost-pack screen offers, in the order it shows them. */
object BoostPacks {
    val ALL = listOf(
        BoostPack("boosts_pack_20", 20, null, false),
        BoostPack("boosts_pack_50", 50, 10, true),
        BoostPack("boosts_pack_100", 100, 30, false),
        BoostPack("boosts_pack_250", 250, 100, false),
    )

    /** The packs ([ALL]) under the name app.billing3.ProductIdsLoader reads the store's in-app products by. */
    val products get() = ALL
}

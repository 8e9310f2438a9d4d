package app.ads

/**
 * The floor price of an ad unit, reported with every load as "ad_floor_price". The default ad unit
 * goes with PRICE_0.
 */
enum class FloorPrice(val value: Int) {
    PRICE_0(0),
    PRICE_1(1),
    PRICE_8(8),
    PRICE_10(10),
    PRICE_20(20);

    val amount: Int get() = value
}

/*
 * Holds subscription product ids as fixed string sets with no behaviour of its own: a broad set, a
 * newer pair, a legacy subset and one featured id paired with its billing period.
 */
package app.billing

object SubscriptionProducts {

    val allProductIds = setOf(
        "tap.prem.2022.weekly",
        "tap.prem.2022.dec.split.test.7.99per.mo",
        "tap.prem.2023.jan.split.test.7.99per.wk",
        "2023.05.04.choose.month.7.99.3d",
        "2023.05.04.choose.year.49.99.nt",
        "2023.05.04.old.month.7.99.3d",
        "10_11_2023_plans_inside_test",
        "2025.01.13.all.year.price40.notrial.main",
        "2025.01.15.all.week.price5us.3d.main",
        "2025.04.08.week.price2.3d.limitdiscount"
    )

    /**
     * These two ids appear in no other set in this object.
     */
    val latestProductIds: Set<String> = setOf(
        "2025.04.02.all.week.price10us.3d.main",
        "2025.04.02.all.year.price80.notrial.main"
    )

    /**
     * Every id here also appears in allProductIds, which holds three more.
     */
    val legacyProductIds = setOf(
        "tap.prem.2022.weekly",
        "tap.prem.2022.dec.split.test.7.99per.mo",
        "tap.prem.2023.jan.split.test.7.99per.wk",
        "2023.05.04.choose.month.7.99.3d",
        "2023.05.04.old.month.7.99.3d",
        "2025.01.15.all.week.price5us.3d.main",
        "2025.04.08.week.price2.3d.limitdiscount"
    )

    // Product id paired with its billing period
    val featuredProductIds = setOf(
        Pair("2025.01.15.all.week.price5us.3d.main", "p1w")
    )

}

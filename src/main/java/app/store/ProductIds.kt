/*
 * Groups store plan ids into fixed sets that other code tests ids against, and one id can belong
 * to several sets.
 */
package app.store

object ProductIds {
    /**
     * Pairs a plan id with a second string; this id is also in knownPlans and discountedPlans.
     */
    val promoPlans = setOf(
        Pair("2025.01.15.all.week.price5us.3d.main", "p1w")
    )

    val knownPlans = setOf(
        "tap.prem.2022.weekly",
        "tap.prem.2022.dec.split.test.7.99per.mo",
        "tap.prem.2023.jan.split.test.7.99per.wk",
        "2023.05.04.choose.month.7.99.3d",
        "2023.05.04.choose.year.49.99.nt",
        "2023.05.04.old.month.7.99.3d",
        "10_11_2023_plans_inside_test",
        "2025.01.13.all.year.price40.notrial.main",
        "2025.01.15.all.week.price5us.3d.main",
        "2025.04.08.week.price2.3d.limitdiscount",
    )

    /**
     * None of these ids is in knownPlans or discountedPlans.
     */
    val newPlans = setOf(
        "2025.04.02.all.week.price10us.3d.main",
        "2025.04.02.all.year.price80.notrial.main",
    )

    /**
     * Every id here is also in knownPlans.
     */
    val discountedPlans = setOf(
        "tap.prem.2022.weekly",
        "tap.prem.2022.dec.split.test.7.99per.mo",
        "tap.prem.2023.jan.split.test.7.99per.wk",
        "2023.05.04.choose.month.7.99.3d",
        "2023.05.04.old.month.7.99.3d",
        "2025.01.15.all.week.price5us.3d.main",
        "2025.04.08.week.price2.3d.limitdiscount",
    )
}

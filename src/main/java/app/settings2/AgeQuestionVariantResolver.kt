/*
 * Holds two lazily computed values, built by `AgeQuestionVariantInitializer` with kinds 0 and 1,
 * plus a resolved flag that starts false.
 */
package app.settings2

import analytics2.Analytics
import prefs.EnumPreference
import hn.n_2
import hn.x_2

class AgeQuestionVariantResolver(
    val variantRemoteValue: EnumPreference,
    val analyticsProvider: Analytics
) {

    val variantLazy: x_2 = n_2.b(AgeQuestionVariantInitializer(this, 0))

    val secondaryVariantLazy: x_2 = n_2.b(AgeQuestionVariantInitializer(this, 1))
    var isVariantResolved = false

}

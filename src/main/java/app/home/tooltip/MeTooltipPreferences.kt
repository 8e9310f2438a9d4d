package app.home.tooltip

import android.content.SharedPreferences
import app.prefs.ShownFlag

/** Whether the Me tab's tooltip was shown (it is shown until the tab is opened once). */
class MeTooltipPreferences(preferences: SharedPreferences) {
    val preference = ShownFlag(preferences, "ME_TOOLTIP_SHOWN")
}

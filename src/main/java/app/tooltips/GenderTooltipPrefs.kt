package app.tooltips

import android.content.SharedPreferences
import app.prefs.ShownFlag

/** Whether the gender tooltip of the AI tabs was shown. */
class GenderTooltipPrefs(preferences: SharedPreferences) {
    val preference = ShownFlag(preferences, "GENDER_TOOLTIP_SHOWN")
}

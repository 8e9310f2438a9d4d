package ads

import android.content.SharedPreferences
import remoteconfig.RemoteLongValueProvider

/**
 * Counts the enhance runs in a row whose ad failed ("CONSECUTIVE_ENHANCE_AD_ERROR_COUNT" in
 * [prefs]) against [limit] (remote config "android_max_consecutive_enhance_ad_skips").
 */
class EnhanceAdErrorManager(val prefs: SharedPreferences, val limit: RemoteLongValueProvider)

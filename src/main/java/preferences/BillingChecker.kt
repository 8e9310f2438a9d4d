package preferences

import android.content.SharedPreferences

/** The free image generations the user has had (the looks and preview screens' freeImageGenerationPreferences). */
class BillingChecker(val preferences: SharedPreferences)

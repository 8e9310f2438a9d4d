package onboarding

import devconfig.PreferenceStore
import devflags.FeatureFlag

// The names under which the onboarding reads a PreferenceStore.
internal val PreferenceStore.sharedPreferences
    get() = preferences

internal fun PreferenceStore.getFlag(flag: FeatureFlag): Boolean? = isEnabled(flag)

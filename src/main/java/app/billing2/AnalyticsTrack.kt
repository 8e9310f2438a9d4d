package app.billing2

import analytics2.Analytics

/** Sets the user property [name] to [value], under the name the billing code calls. */
internal fun Analytics.track(value: String?, name: String) = setProperty(value, name)

package app.navigation

/** A deep link's pattern, built from its uri (SwitchFunction0 kind 18). */
typealias DeepLinkMatcher = androidx.navigation.NavDeepLink

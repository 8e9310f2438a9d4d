package app.ainav

import androidx.navigation.NavHostController

/** The AI image result's holder of the nav host's [controller] (EntryComposableProvider kind 1), through which its network-checked paywall opening navigates. */
class AiImageNavigation(val controller: NavHostController)

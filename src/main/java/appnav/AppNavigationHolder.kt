package appnav

import nav.AppNavigator

/** Holds the navigator a screen's handlers navigate with. */
class AppNavigationHolder(val navigator: AppNavigator)

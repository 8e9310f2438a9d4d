package app.items

/** A result that app.camera.ActionRunner kind 2 opens through a [app.screens.ScreenNavigator] (no file of the tree says more of it). */
interface ResultItem

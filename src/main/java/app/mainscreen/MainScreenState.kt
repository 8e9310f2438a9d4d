package app.mainscreen

import app.dispatch.MediaRouteState

/**
 * A main screen of tabs as its back press reads it (app.camera.ActionRunner kind 6): [tabs]' selected index, the
 * first tab 0. Written from that one call: no file of the tree builds that kind.
 */
class MainScreenState(@JvmField val tabs: Tabs) {
    /** The tabs' [selectedIndex], which app.collection.TabResetTask kind 2 takes back to the first. */
    class Tabs(@JvmField val selectedIndex: MediaRouteState)
}

package app.saveable

import androidx.savedstate.SavedStateRegistryController

/** The saved-state registry's [controller], when attached; SwitchFunction0 kind 12 saves it into a bundle. */
class SavedStateBridge(var controller: SavedStateRegistryController?)

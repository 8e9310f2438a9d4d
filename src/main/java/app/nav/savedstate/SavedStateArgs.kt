// The tree's other name of SavedStateHandleProvider (the dynamic tool's arguments holder).
package app.nav.savedstate

typealias SavedStateArgs = savedstate.SavedStateHandleProvider

// The tree's other names of the arguments holders in savedstate.
package navargs

typealias SavedStateArgs = savedstate.SavedStateHandleProvider

// The tree's other name of SavedStateHandleProvider.
package savedstate

typealias SavedStateArgs = SavedStateHandleProvider

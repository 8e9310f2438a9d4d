// The AI avatars theme screen's navigation arguments (themeName): a holder of the screen's SavedStateHandle.
package args

typealias AiAvatarsThemeArgumentsViewModel = savedstate.SavedStateHandleHolderA

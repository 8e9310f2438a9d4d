// The names under which CommonUtils.MediaHomeScreen uses the home screen's tabs and filters, joined to the
// first commit's classes. Kotlin callers: `import mz.*`.
package mz

typealias e_2 = home.HomeTabType
typealias d_2 = home.HomeTab
typealias a_2 = app.home.model.PhotoSource
typealias h_2 = app.home.model.HomeToolLayoutStyle

/** type */
val home.HomeTab.a: home.HomeTabType get() = type

// The names under which CommonUtils builds the restart blocks of LottieLoadingIndicator (DispatchLambda kind 1) and
// FlowRow (ConditionalRenderer kind 0), joined to the first commit's classes.
package cy

typealias i_2 = app.colorize.DispatchLambda
typealias g_2 = app.colorize.ConditionalRenderer

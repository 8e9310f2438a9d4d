// The names under which CommonUtils.MediaHomeScreen constructs the home screen's slot and restart lambdas,
// joined to the first commit's classes (the top bar; PlaybackScreenLambda and HomeContent, out, are w_2 and a0_2).
package oz

typealias z_2 = app.home2.ComposableContentLambda
typealias w_2 = app.home2.PlaybackScreenLambda
typealias a0_2 = app.home2.HomeContent

// The AI generation screen's prompt field change (InspireMeScreenLambda builds it as kind 1) under its shrunk name: the
// first commit's app/dispatch/ChainedFunction.
package a3

typealias f1_2 = app.dispatch.ChainedFunction

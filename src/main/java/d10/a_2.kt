// The AI generation screen's Generate click (InspireMeScreenLambda builds it as kind 1) under its shrunk name: the first
// commit's app/callbacks2/ThrottledAction.
package d10

typealias a_2 = app.callbacks2.ThrottledAction

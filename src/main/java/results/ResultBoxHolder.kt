// The once-set result box, under the name app/ui/gallery/DispatchingLambda kinds 15 and 16 cast to.
package results

typealias ResultBoxHolder = app.state3.ResultBox

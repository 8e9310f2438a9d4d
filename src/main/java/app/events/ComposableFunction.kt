// The screens' event marker under the name the tool screens' events and the image preview's intents take it by:
// one marker with app.mvi.ComposableFunction (app/camera/ActionRunner casts the preview's ShareImage, kind 9, and
// the Me tab's OnClickContent, kind 10, to the same type).
package app.events

typealias ComposableFunction = app.mvi.ComposableFunction

// The names under which the first commit's brush canvases (app.beforeafter.MaskedBox, CommonUtils.MaskedContent)
// build their pointer handler and their drawing block: the first commit's app.drawing classes.
package mask

typealias MaskPointerHandler = app.drawing.GestureTransformHandler
typealias MaskDrawer = app.drawing.StrokeCanvasRenderer

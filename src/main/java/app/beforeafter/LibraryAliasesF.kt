// The names under which the decompiled tree uses these app classes, joined to one class each.
package app.beforeafter

typealias ControlMode = app.drawing.ControlItem
typealias ControlItem = app.drawing.ControlItem
typealias BeforeAfterMode = app.drawing.ControlItem

// The names under which the decompiled tree uses these app classes, joined to one class each.
package app.background.tasks

typealias ControlMode = app.drawing.ControlItem
typealias ThumbnailCache = app.drawing.ControlItem
typealias TaskMode = app.drawing.ControlItem

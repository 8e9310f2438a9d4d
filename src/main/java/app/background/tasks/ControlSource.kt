// The name under which SwitchedFunction's kind 1 (the smooth controls' tap) casts the chosen control: the type ChooseControl holds.
package app.background.tasks

typealias ControlSource = app.drawing.ControlItem

// The face error screen's result holder (SwitchedFunction kind 0): the nav host's holder that kind 24 sets its result on.
package app.face

typealias FaceErrorResultHolder = app.presets.NavHostHolder

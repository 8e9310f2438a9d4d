// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.mathutil

// app/camera/ValueAction kind 7 rounds with Math.round.
typealias Rounding = java.lang.Math

// The name under which Dispatcher's constraint-set loading (ConstraintLayout's states) uses this library class, joined to
// the real one.
package app.constraint

typealias ConstraintGroup = androidx.constraintlayout.widget.ConstraintSet

// Stands in for Compose foundation's text selection (a selection's start and end anchors), which this
// version of the library keeps internal; a lowered callback stores it in its state.
package r2

class x_2

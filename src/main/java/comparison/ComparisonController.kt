package comparison

/**
 * Drives a before/after comparison from outside. While one is given, the divider starts fully on
 * the "after" side and the comparison does not play its own sweep.
 */
class ComparisonController

/*
 * Pairs a group number with an optional data offset, compared by value.
 */
package app.util2

internal data class ObjectLocation(val group: Int, val dataOffset: Int?)

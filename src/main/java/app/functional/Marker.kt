/*
 * Declares an empty singleton object with no fields or functions.
 */
package app.functional

object Marker

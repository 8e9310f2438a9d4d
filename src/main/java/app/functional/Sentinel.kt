/*
 * Declares a singleton object that has no state or behaviour.
 */
package app.functional

object Sentinel

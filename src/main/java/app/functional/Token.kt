/*
 * Declares an empty singleton object; it carries no fields or methods.
 */
package app.functional

object Token

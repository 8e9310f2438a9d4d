// The names under which MessagingUtils' lowered code uses these library types, joined to the real ones.
package a3

/** The type of Composer.Empty, the marker of an empty slot. */
typealias i_2 = Any

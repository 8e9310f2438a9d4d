// The names under which MessagingUtils' lowered code uses these library types, joined to the real ones.
package a3

/** The type of Composer.Empty, the marker of an empty slot. */
typealias i_2 = Any

/** The Compose runtime's Applier (PurchaseUi's slot-writer branch moves it up a node). */
typealias c_2 = androidx.compose.runtime.Applier<*>

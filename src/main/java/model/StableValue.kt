// SharedUtils' name for the stable holder its composables take their values in.
package model

typealias StableValue = common.ImmutableHolder<Any?>

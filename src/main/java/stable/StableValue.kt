// Another name under which the tree uses the app's class: a value handed to a screen, marked stable.
package stable

typealias StableValue<T> = common.ImmutableHolder<T>

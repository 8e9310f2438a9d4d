// The value of a row of mode tabs (ItemContentLambda kind 1): its callers read only that it is an enum constant
// (its ordinal, compared by identity), so any enum's constants; which enum the tree means is not known.
package modes

typealias Mode = Enum<*>

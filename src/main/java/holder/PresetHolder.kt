// The rows' list holder n0_2 kind 17 reads preset ids from (DispatchingFunction kind 18's key lambda), under its name
// there: the stable holder that DispatchingFunction reads as results.ResultRow (common.ImmutableHolder, items = value).
package holder

typealias PresetHolder = common.ImmutableHolder<Any?>

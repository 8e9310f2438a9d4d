// The row state DispatchingFunction kind 18 lays out, under its name there: the stable holder of a list that
// ItemContentLambda's last kind reads as `stable.StableHolder` (common.ImmutableHolder), joined to it.
package results

typealias ResultRow = common.ImmutableHolder<Any?>

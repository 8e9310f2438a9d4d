package entries

/**
 * One row of a lowered entry list (app/purchase/ItemListRenderer kind 0, app.ui2.DispatchLambda4 kind 0): the files read
 * only its data, which the row draws.
 */
class ListEntry(val data: Any?)

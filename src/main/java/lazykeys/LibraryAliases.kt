// A lazy grid's item keys: the key the provider gives the item at the index (app.ui.adapters.ListItemKeyAccessor).
package lazykeys

typealias GridKeyFunction = app.ui.adapters.ListItemKeyAccessor

// Other names of the app's own classes that the tree uses.
package filter.model

/**
 * A filter of the filters tool's list: SwitchLambda kind 2, the list item's thumbnail effect (FilterScreen's), hands it
 * to the view model's suspend thumbnail maker, as the list (app/scaffold/LazyItemAnimationContent.java) holds it.
 */
typealias FilterModel = app.filter.FilterModel

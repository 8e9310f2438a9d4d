// A lazy list's content type at an index under the shrunk name home's section list (app/home2/HomeSectionsContent, kind 20)
// builds it by: the app's listing.ListItemContentFactory (none, LazyListScope.items' default).
package az

typealias l_2 = listing.ListItemContentFactory

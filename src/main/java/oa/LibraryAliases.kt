// paging-compose's LazyPagingItems under the shrunk name CommonUtils' media picker and home screen take their paged
// media by (the library is not served here: app.paging.LazyItemSource holds the presented pages).
package oa

typealias c_2 = app.paging.LazyItemSource<*>

// paging-common's presenter under the shrunk name app.coroutines.DispatchingCollector (kind 8, a copy of the
// library's own collector of a generation's events) casts to.
package oa

/** The presenter of a paging generation's pages. */
typealias b_2 = androidx.paging.PagingDataPresenter<*>

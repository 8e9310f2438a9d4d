// paging-common's PagingData under the shrunk name the lowered code casts to (a paging generation).
package na

typealias n1_2<T> = androidx.paging.PagingData<T>

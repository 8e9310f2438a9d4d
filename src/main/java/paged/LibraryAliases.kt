@file:OptIn(androidx.paging.ExperimentalPagingApi::class)
// The names under which the decompiled tree uses these library classes, joined to the real ones.
package paged

typealias InitAction = androidx.paging.RemoteMediator.InitializeAction

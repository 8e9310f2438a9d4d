package app.items

/** The gallery's paged items, as home's content slot (the first commit's app/home2/PaddedScreenContent) takes them. */
typealias LazyItemSource = app.paging.LazyItemSource<*>

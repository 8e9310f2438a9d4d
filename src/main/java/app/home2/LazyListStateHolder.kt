package app.home2

class LazyListStateHolder(lazyListState: z1.o_2) : app.ui.lists.LazyListHolder {
    val listState: z1.o_2 = lazyListState
    /**
     * listState is declared above, so it is already set when this calculation receives the holder.
     */
    val scrollState = a3.l_2.v(LazyListProvider(this, 1))

    /** The list as SuspendBlock kind 27 scrolls it back to its start. */
    override val state: app.ui.lists.LazyListHolder.ListState get() = app.ui.lists.ListStates.of(listState)
}

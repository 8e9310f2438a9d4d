package app.home2

class LazyListStateHolder(lazyListState: z1.o_2) {
    val listState: z1.o_2 = lazyListState
    /**
     * listState is declared above, so it is already set when this calculation receives the holder.
     */
    val scrollState = a3.l_2.v(ScrollStateCalculation(this, 1))
}

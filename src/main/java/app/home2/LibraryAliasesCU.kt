package app.home2

typealias f0_2 = PaddedScreenContent
typealias h0_2 = LazyListStateHolder

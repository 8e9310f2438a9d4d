package clicks

/** A plain click callback (SharedUtils' ClickAction: its option cards' and top bar's clicks, run with invoke()). */
typealias ClickHandler = () -> Unit

package walkthrough

/** The walkthrough pager's pages: enhance, colorize, upscale. */
fun walkThroughPageCount(): Int = 3

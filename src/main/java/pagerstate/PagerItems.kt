package pagerstate

/** The pages a pager draws: PagerItemContent (mode 0) draws page i from items[i]. */
class PagerItems(val items: List<*>)

package pager

/** A pager page as PagerItemContent reads it: the paywall's showcase benefit (its image and title). */
typealias PagerPage = app.ui2.PurchaseBenefit

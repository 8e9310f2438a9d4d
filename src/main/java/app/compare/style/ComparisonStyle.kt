package app.compare.style

/** The before/after's controller under the name the lowered before/after box (SlotLambda) gives it. */
typealias ComparisonStyle = comparison.ComparisonController

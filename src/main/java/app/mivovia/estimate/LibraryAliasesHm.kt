// The names under which the AI video view model uses these app classes, joined to one class each.
package app.mivovia.estimate

/** Which stored duration a run's estimate reads: a new upload (START) or a run started again (RESTART). */
typealias DurationEstimateType = loading.StartType

package app.list

/** The list state that DispatchingCollector kind 17 hands, with each [app.sheet.SheetCommand], to its [app.sheet.Sink]. */
interface ListState

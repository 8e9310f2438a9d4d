package app.sheet

/** A command for a sheet's list, as DispatchingCollector kind 17 hands it to its [Sink] (nothing emits one yet). */
interface SheetCommand

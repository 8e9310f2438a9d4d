package app.background.tasks

/** The smooth tool's control (Manual or Move) as the first commit's ComponentActionInvoker names it; app.drawing.ControlItem is one. */
interface StockCleanupEvent

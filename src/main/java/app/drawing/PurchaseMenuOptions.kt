package app.drawing

/** The sharpen tool's control (Manual or Move) as the first commit's ComponentActionInvoker names it; [ControlItem] is one. */
interface PurchaseMenuOptions

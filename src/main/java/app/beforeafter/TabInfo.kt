package app.beforeafter

/** The blur tool's control (Manual or Move) as the first commit's ComponentActionInvoker names it; app.drawing.ControlItem is one. */
interface TabInfo

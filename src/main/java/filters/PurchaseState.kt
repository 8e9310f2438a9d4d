package filters

/** A filters screen's event as the tools' result collector (app.actions.ActionCollector, mode 1) reads it. */
interface PurchaseState

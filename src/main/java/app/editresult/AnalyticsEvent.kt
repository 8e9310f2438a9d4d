package app.editresult

/** The edit tools' results holder under the name PhotoActionContinuation's caseZero gives it (EditImageSaveCoroutine's EditToolArguments). */
internal typealias AnalyticsEvent = app.navargs.EditToolArguments

package app.editresult

/** The nav host controller's holder under the name PhotoActionContinuation's caseEleven gives it (ClickActionCoroutine's NavControllerArguments). */
internal typealias ImageSaveResult = app.navargs.NavControllerArguments

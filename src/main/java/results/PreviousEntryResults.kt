package results

/**
 * Where a screen hands its results to the screen below it (c_2.b0) and drops the one it was handed (clear). The
 * first commit names this one holder PreviousEntryResults, ClickActionNavigation and the enhance collector's event;
 * the class it declares for it is [app.navargs.NavControllerArguments] (what ClickActionCoroutine and the edit tools
 * take).
 */
typealias PreviousEntryResults = app.navargs.NavControllerArguments

// The names under which the AI video's regenerate dialog (EditIntentHandler kind 2) takes the screen below it, to
// which it hands the run to make again, and its own destination's arguments.
package navresult

typealias ResultEditor = results.PreviousEntryResults

typealias DestinationArgs = app.mivovia.navargs.MivoViaDestinationNavArguments

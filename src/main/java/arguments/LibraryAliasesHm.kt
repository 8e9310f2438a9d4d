// Other names of the app's own classes that the tree uses.
package arguments

/** The AI video result's arguments (videoUri, transformationId, ...), read from its back-stack entry. */
typealias AiVideoDestinationNavArguments = app.mivovia.navargs.MivoViaDestinationNavArguments

/** Where the AI video result hands its regenerate request to the screen below it. */
typealias ResultArguments = app.mivovia.navargs.ArgumentsFromMivoVia

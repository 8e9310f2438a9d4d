// The name under which home's regenerate collector clears the AI video result's ArgumentsFromMivoVia_* results.
package app.mivovia.result

/** The nav host's holder that clears a handled result of the current entry (com.bumptech.glide.c_2.o), as NavControllerHolder does the media picker's. */
typealias MivoViaResultArguments = app.navigation.args.NavControllerHolder

// The AI video result hands its regenerate request to the screen below it (ArgumentsFromMivoVia_* keys).
package app.mivovia.navargs

typealias ArgumentsFromMivoVia = results.PreviousEntryResults

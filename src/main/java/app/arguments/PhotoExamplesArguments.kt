// The photo examples' results for the screen below (the gender pick's and the continue's) under the name the examples take them by.
package app.arguments

typealias PhotoExamplesArguments = results.PreviousEntryResults

package app.enhance

/** Where the media picker hands its result (EnhanceCollector's kind 2): the screen below it. */
typealias EnhanceTask = results.PreviousEntryResults

package app.enhance

/** The media picker's request that EnhanceCollector's kind 2 answers (DestinationContent.saveMediaPickerResult). */
interface EnhanceTask

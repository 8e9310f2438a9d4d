package app.enhance

/** The media picker's parameters that EnhanceCollector's kind 2 hands on (DestinationContent.saveMediaPickerResult). */
interface EnhanceParams

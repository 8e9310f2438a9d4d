package app.coroutines

/**
 * The result screen that EnhanceCollector's kind 0 opens again once the saved image is known: the
 * destination it shows now and the channel that navigates to a changed copy of it.
 */
interface DialogHost {
    val destinationHolder: DestinationHolder
}

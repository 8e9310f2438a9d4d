package app.coroutines;

import ui.RestorationDirections;

/**
 * The result screen's host: its directions (the destination it shows now and the channel that opens
 * another), which EnhanceCollector's kind 0 opens again once the saved image is known and whose
 * navigator the result's edit-tool openers (AnalyticsEventAction) send the tools' routes through.
 */
public interface DialogHost {
    RestorationDirections getDestinationHolder();
}

package app.ads3

import app.ads.AdShownStatus

// The names under which the enhance flow reads an ad's status.
val AdShownStatus.screenId: String? get() = requestedScreenId
val AdShownStatus.isClosed: Boolean get() = isCompleted
val AdShownStatus.isDismissed: Boolean get() = isDismissedSuccessfully
val AdShownStatus.isRewarded: Boolean? get() = isRewardGranted

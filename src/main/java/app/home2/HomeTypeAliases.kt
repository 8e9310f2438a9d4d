// Other names of home's own classes under which HomeScreen builds them.
package app.home2

/** The intents of the home content go to the first commit's HomeIntentHandler. */
internal typealias HomeActionHandler = HomeIntentHandler

/** Home's tool launches (an AI image with several photos, the picker after the ad, the preset dialog's confirm). */
typealias HomeAction = ToolLaunchAction

/** A preset's generation from a picked photo (AI image, or image-to-video). */
typealias ImageEditAction = PresetSelectAction

/** The gallery filter as home's intent handler holds it (photos or videos). */
typealias PendingItemLaunch = app.home.model.PhotoSource

/** The holder's list read as a snapshot (kind 0: its visible keys), as SuspendLambdaCase kind 9 reads it. */
typealias SnapshotReader = LazyListProvider

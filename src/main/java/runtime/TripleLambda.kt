package runtime

/**
 * The merged nav renderer's name for the first commit's app/dispatch/BackgroundTask: its actions over three
 * captured objects, by kind (10 the paywall's purchase, 2 the enhance dialog's start, 3 its upgrade, 18 the avatar
 * set-up's camera, 20 and 21 the batch gallery's leave and save).
 */
typealias TripleLambda = app.dispatch.BackgroundTask

// The name under which CommonUtils.MediaHomeScreen builds its two effects (kinds 9 and 10), joined to the first commit's class.
package ny

internal typealias a_2 = app.bitmap3.SuspendLambdaCase

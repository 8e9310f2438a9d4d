package app.gate

import android.content.Context
import app.activity.ResultLauncher

/**
 * What a purchase opening needs to check the network first: the [context] whose connection is read,
 * and, when there is none, the [launcher] to launch with [request] instead.
 */
class NetworkCheckState(val context: Context, val launcher: ResultLauncher, val request: Any?)

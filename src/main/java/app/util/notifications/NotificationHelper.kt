package app.util.notifications

import android.app.NotificationManager
import android.content.Context

/** The system's notification manager for [context]. */
class NotificationHelper(context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

package notifications

import forum.model.PushNotification

/** Shows a push notification that is ready for display. */
interface NotificationPainter {
    fun show(preparedPushNotification: PushNotification)
}

package notifications

import forum.model.PushNotification

/** Shows a prepared push notification in the system tray. */
interface NotificationPainter {
    fun show(preparedPushNotification: PushNotification)
}

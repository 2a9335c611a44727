/*
 * Mutable holder that passes the analytics and crash-reporting toggles between presenter and view.
 */
package alerts

data class SettingsInViewTransporter(
    var analyticaEnabled: Boolean,
    var crashlyticsEnabled: Boolean
)

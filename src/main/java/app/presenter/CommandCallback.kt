/*
 * The single method presenters use to send ViewCommand objects to the view.
 */
package app.presenter

import alerts.ViewCommand

interface CommandCallback {
    fun onCommand(command: ViewCommand)
}

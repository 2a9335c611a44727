/*
 * Callback with a single method that receives a time as a Float.
 */
package app.player

interface TimeListener {
    fun onTime(time: Float)
}

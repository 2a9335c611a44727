/*
 * Refreshable account operations: registering with birth date parts and privacy consent, resetting
 * a password by email, and logging in.
 */
package alerts

import app.presenter.Refreshable

interface AuthContract : Refreshable {
    suspend fun register(username: String, email: String, password: String, daydob: Int, monthdob: Int, yeardob: Int, privacyAgreed: Boolean)

    suspend fun resetPassword(email: String)

    suspend fun login(username: String, password: String)
}

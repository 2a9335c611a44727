/*
 * Binds two Ints, as Longs, to statement parameters 1 and 2 in constructor order.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class TwoIntBinder(private val firstId: Int, private val secondId: Int) : (ParameterBinder) -> Unit {
    override fun invoke(binder: ParameterBinder) {
        // Swapping the constructor arguments swaps the parameter each id fills.
        binder.bindLong(1, firstId.toLong())
        binder.bindLong(2, secondId.toLong())
    }


}

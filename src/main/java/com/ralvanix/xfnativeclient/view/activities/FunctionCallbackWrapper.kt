/*
 * Wraps a no-argument function in a class implementing the imported interface, which adds no
 * members.
 */
package com.ralvanix.xfnativeclient.view.activities

import r0.d_2

class FunctionCallbackWrapper(private val functionCallback: () -> Unit) : d_2.c_2 {
}

/*
 * HDException subclass whose code is always the fixed string unknown_exception.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error

class HDUnknownException(
    message: String,
) : HDException(
    message = message,
    code = "unknown_exception"
)

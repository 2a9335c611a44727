/*
 * HDException subclass with fixed code auth_exception, so isAuthError returns false.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error

class HDAuthorizationException(
    message: String,
) : HDException(
    message = message,
    code = "auth_exception"
)

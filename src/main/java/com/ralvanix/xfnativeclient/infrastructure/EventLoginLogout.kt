package com.ralvanix.xfnativeclient.infrastructure

/**
 * Event for user login or logout
 */
class EventLoginLogout

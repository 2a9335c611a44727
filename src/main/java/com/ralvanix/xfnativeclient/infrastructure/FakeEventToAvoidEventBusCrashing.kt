/*
 * Declares an empty class with no state or behavior, usable only as a type.
 */
package com.ralvanix.xfnativeclient.infrastructure

class FakeEventToAvoidEventBusCrashing

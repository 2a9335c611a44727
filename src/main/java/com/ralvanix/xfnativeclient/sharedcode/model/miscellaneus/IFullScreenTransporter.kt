/*
 * An empty marker interface shared by the image and video full-screen transporters.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus

interface IFullScreenTransporter

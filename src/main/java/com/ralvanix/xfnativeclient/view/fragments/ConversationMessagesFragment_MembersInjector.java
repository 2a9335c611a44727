/*
 * Sets a ConversationMessagesFragment's databaseKn field to the given ForumCacheRepository; a null
 * fragment instance throws NullPointerException.
 */
package com.ralvanix.xfnativeclient.view.fragments;

import app.cache.ForumCacheRepository;


public final class ConversationMessagesFragment_MembersInjector {

	public static void injectDatabase(ConversationMessagesFragment instance, ForumCacheRepository database) {
		instance.databaseKn = database;
	}
}

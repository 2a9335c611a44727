package com.ralvanix.xfnativeclient.view.fragments;

import app.cache.ForumCacheRepository;

import dagger.MembersInjector;

public final class ConversationMessagesFragment_MembersInjector implements MembersInjector<ConversationMessagesFragment> {

	/**
	 * Assigns the cache repository to databaseHolder, which stays null until this runs.
	 */
	public static void injectDatabase(ConversationMessagesFragment instance, ForumCacheRepository database) {
		instance.databaseHolder = database;
	}
}

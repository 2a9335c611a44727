/*
 * Static setters fill a PostListFragment's cache, settings, watch-menu and watch-command fields,
 * each writing its argument straight into one field.
 */
package com.ralvanix.xfnativeclient.view.fragments;

import app.cache.ForumCacheRepository;

import app.prefs.SettingsRepository;

import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler;
import com.ralvanix.xfnativeclient.helpers.WatchMenuUpdater;


public final class PostListFragment_MembersInjector {

	public static void injectDatabase(PostListFragment instance, ForumCacheRepository database) {
		instance.databaseKN = database;
	}

	public static void injectSettingsRepository(PostListFragment instance,
			SettingsRepository settingsRepository) {
		// The SettingsRepository is stored in the field named threadRepository, not in a field
		// named after settings, so look for it under that name in the fragment.
		instance.threadRepository = settingsRepository;
	}

	public static void injectOptionsMenuHelper(PostListFragment instance, WatchMenuUpdater optionsMenuHelper) {
		instance.optionsMenuHelper = optionsMenuHelper;
	}

	public static void injectWatchCommandHandler(PostListFragment instance,
			WatchCommandHandler watchCommandHelper) {
		instance.watchCommandHelper = watchCommandHelper;
	}
}

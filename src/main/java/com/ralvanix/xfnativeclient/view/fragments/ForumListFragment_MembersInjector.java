/*
 * Static setters hand a ForumListFragment its SettingsRepository and WatchCommandHandler by
 * writing straight to its fields; each call overwrites whatever the field held before.
 */
package com.ralvanix.xfnativeclient.view.fragments;

import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler;

import app.prefs.SettingsRepository;


public final class ForumListFragment_MembersInjector {

	public static void injectSettingsRepository(ForumListFragment instance, SettingsRepository settingsRepository) {
		instance.settingsRepository = settingsRepository;
	}

	public static void injectWatchCommandHandler(ForumListFragment instance,
			WatchCommandHandler watchCommandHelper) {
		instance.watchCommandHelper = watchCommandHelper;
	}
}

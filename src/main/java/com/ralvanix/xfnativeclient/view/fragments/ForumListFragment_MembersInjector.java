package com.ralvanix.xfnativeclient.view.fragments;

import com.ralvanix.xfnativeclient.helpers.WatchCommandHelper;

import app.prefs.SettingsRepository;

import dagger.MembersInjector;

/**
 * Each setter assigns the given object straight into the ForumListFragment field. That field stays
 * null until the setter is called.
 */
public final class ForumListFragment_MembersInjector implements MembersInjector<ForumListFragment> {

	public static void injectSettingsRepository(ForumListFragment instance, SettingsRepository settingsRepository) {
		instance.settingsRepository = settingsRepository;
	}

	public static void injectWatchCommandHelper(ForumListFragment instance,
			WatchCommandHelper watchCommandHelper) {
		instance.watchCommandHelper = watchCommandHelper;
	}
}

/*
 * Static setters give a ThreadListFragment its banner, AdMob, settings and watch-command
 * collaborators, each writing one argument straight into one field.
 */
package com.ralvanix.xfnativeclient.view.fragments;

import app.prefs.SettingsRepository;

import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper;
import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler;


import admob.AdmobGeneralHelper;

public final class ThreadListFragment_MembersInjector {

	public static void injectAdsBannerHelper(ThreadListFragment instance,
			AdsBannerHelper sharedHelper) {
		// The AdsBannerHelper is stored in the field named sharedHelper.
		instance.sharedHelper = sharedHelper;
	}

	public static void injectAdmobGeneralHelper(ThreadListFragment instance,
			AdmobGeneralHelper admobGeneralHelper) {
		instance.admobGeneralHelper = admobGeneralHelper;
	}

	public static void injectSettingsRepository(ThreadListFragment instance,
			SettingsRepository settingsRepository) {
		// The SettingsRepository is stored in the field named repository.
		instance.repository = settingsRepository;
	}

	public static void injectWatchCommandHandler(ThreadListFragment instance,
			WatchCommandHandler watchCommandHelper) {
		// The WatchCommandHandler overwrites any earlier value in watchCommandHelper.
		instance.watchCommandHelper = watchCommandHelper;
	}
}

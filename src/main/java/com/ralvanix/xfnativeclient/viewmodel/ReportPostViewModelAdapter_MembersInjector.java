/*
 * Fills the three dependencies of an existing ReportPostViewModelAdapter, as a Dagger
 * MembersInjector. When injectMembers runs, it fetches the logger, REST client and translator from
 * their providers. The logger goes into the BaseViewModel2 field first, and the other two go
 * through the static setters below.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.prefs.Translator;

import javax.inject.Provider;

public final class ReportPostViewModelAdapter_MembersInjector implements MembersInjector<ReportPostViewModelAdapter> {
  private final Provider<Logger> rlogKNProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Only stores the three providers; get() waits for injectMembers.
   */
  public ReportPostViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  public static MembersInjector<ReportPostViewModelAdapter> create(Provider<Logger> rlogKNProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new ReportPostViewModelAdapter_MembersInjector(rlogKNProvider, restClientKNProvider, languageRepositoryKNProvider);
  }

  /**
   * Sets the base-class logger before the REST client and translator; if a get() throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(ReportPostViewModelAdapter instance) {
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }

  /**
   * Direct field assignment with no null check.
   */
  public static void injectRestClientKN(ReportPostViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectLanguageRepositoryKN(ReportPostViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }
}

/*
 * Builds a PostViewHelper on demand from a HelperModule and ten providers. The constructor or
 * create() captures these references, and get() pulls one value from each provider. get() then
 * passes the values, in the module method's parameter order, to the static forwarding method,
 * which calls the module and rejects a null result. The only state is the final fields set at
 * construction, so one factory can serve any number of get() calls.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.helpers.DisplayHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter;
import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import app.webview.HtmlRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

/**
 * Supplies a PostViewHelper by passing ten resolved dependencies to HelperModule. This class only
 * holds providers and never builds the helper itself.
 */
public final class HelperModule_ProvidesRenderHelper$androidApp_com_laequitacionReleaseFactory implements Factory<PostViewHelper> {
  /**
   * The module whose method does the real construction; get() passes it to the static forwarding
   * method as the receiver on every call.
   */
  private final HelperModule module;

  /**
   * One provider per module argument follows, declared in the same order as the arguments in
   * get(). A new dependency has to go in the same position in the fields, both constructor-style
   * signatures and both call sites, or values end up in the wrong parameters.
   */
  private final Provider<App> appProvider;

  private final Provider<app.prefs.Translator> languageRepositoryKNProvider;

  private final Provider<HtmlRenderer> htmlRendererKNProvider;

  private final Provider<JsonConverter> jsonUtilsKNProvider;

  private final Provider<DateFormatter> dateToolsKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  private final Provider<AttachmentLocator> generalEntityHelperKNProvider;

  private final Provider<DisplayHelper> screeIScreenUtilsProvider;

  private final Provider<Logger> rlogKNProvider;

  /**
   * Only stores references and calls no provider, so building the factory cannot fail on a
   * dependency that is not yet resolvable. Null arguments are not checked here; they surface as a
   * NullPointerException when get() dereferences them.
   */
  public HelperModule_ProvidesRenderHelper$androidApp_com_laequitacionReleaseFactory(HelperModule module,
      Provider<App> appProvider, Provider<app.prefs.Translator> languageRepositoryKNProvider,
      Provider<HtmlRenderer> htmlRendererKNProvider, Provider<JsonConverter> jsonUtilsKNProvider,
      Provider<DateFormatter> dateToolsKNProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<AttachmentLocator> generalEntityHelperKNProvider,
      Provider<DisplayHelper> screeIScreenUtilsProvider, Provider<Logger> rlogKNProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
    this.htmlRendererKNProvider = htmlRendererKNProvider;
    this.jsonUtilsKNProvider = jsonUtilsKNProvider;
    this.dateToolsKNProvider = dateToolsKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.generalEntityHelperKNProvider = generalEntityHelperKNProvider;
    this.screeIScreenUtilsProvider = screeIScreenUtilsProvider;
    this.rlogKNProvider = rlogKNProvider;
  }

  @Override
  public PostViewHelper get() {
    // Each call resolves all ten providers again and asks the module anew. Whether callers share
    // one PostViewHelper depends on the providers and on whatever wraps this factory. Java evaluates
    // arguments left to right, so App is resolved first and Logger last. An exception from one
    // provider stops the rest.
    return providesRenderHelper$androidApp_com_laequitacionRelease(module, appProvider.get(), languageRepositoryKNProvider.get(), htmlRendererKNProvider.get(), jsonUtilsKNProvider.get(), dateToolsKNProvider.get(), settingsRepositoryProvider.get(), globalVariablesKNProvider.get(), generalEntityHelperKNProvider.get(), screeIScreenUtilsProvider.get(), rlogKNProvider.get());
  }

  /**
   * Static equivalent of the constructor with no extra checks, caching or scoping, so two create
   * calls yield two independent factories over the same providers.
   */
  public static HelperModule_ProvidesRenderHelper$androidApp_com_laequitacionReleaseFactory create(HelperModule module,
      Provider<App> appProvider, Provider<app.prefs.Translator> languageRepositoryKNProvider,
      Provider<HtmlRenderer> htmlRendererKNProvider, Provider<JsonConverter> jsonUtilsKNProvider,
      Provider<DateFormatter> dateToolsKNProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<AttachmentLocator> generalEntityHelperKNProvider,
      Provider<DisplayHelper> screeIScreenUtilsProvider, Provider<Logger> rlogKNProvider) {
    return new HelperModule_ProvidesRenderHelper$androidApp_com_laequitacionReleaseFactory(module, appProvider, languageRepositoryKNProvider, htmlRendererKNProvider, jsonUtilsKNProvider, dateToolsKNProvider, settingsRepositoryProvider, globalVariablesKNProvider, generalEntityHelperKNProvider, screeIScreenUtilsProvider, rlogKNProvider);
  }

  /**
   * Lets a caller that already holds the instances get a PostViewHelper without going through
   * providers. The parameter order mirrors the module method it forwards to.
   */
  public static PostViewHelper providesRenderHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, App app, app.prefs.Translator languageRepository,
      HtmlRenderer htmlRenderer, JsonConverter jsonUtils, DateFormatter dateTools,
      SettingsRepository settingsRepository, GlobalVariables globalVariables,
      AttachmentLocator generalEntityHelper, DisplayHelper screenUtils, Logger rlog) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // neither get() nor this method can hand out null; a non-null value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesRenderHelper$androidApp_com_laequitacionRelease(app, languageRepository, htmlRenderer, jsonUtils, dateTools, settingsRepository, globalVariables, generalEntityHelper, screenUtils, rlog));
  }
}

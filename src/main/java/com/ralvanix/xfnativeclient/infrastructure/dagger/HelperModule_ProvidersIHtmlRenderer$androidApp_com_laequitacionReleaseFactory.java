/*
 * Builds an HtmlRenderer for the graph by pulling a JsonConverter and a Translator from their
 * providers and handing both to HelperModule's providing method. The factory keeps no instance, so
 * each get() resolves both dependencies afresh and calls the module method again; whether those
 * dependencies are shared depends on how their own providers are scoped.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;

import app.webview.HtmlRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.Translator;

import javax.inject.Provider;

public final class HelperModule_ProvidersIHtmlRenderer$androidApp_com_laequitacionReleaseFactory implements Factory<HtmlRenderer> {
  private final HelperModule module;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<Translator> translatorProvider;

  public HelperModule_ProvidersIHtmlRenderer$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<JsonConverter> jsonConverterProvider,
      Provider<Translator> translatorProvider) {
    this.module = module;
    this.jsonConverterProvider = jsonConverterProvider;
    this.translatorProvider = translatorProvider;
  }

  @Override
  public HtmlRenderer get() {
    // Arguments are evaluated left to right, converter first; a null from the module method is
    // turned into a NullPointerException by the precondition in the static helper.
    return providersIHtmlRenderer$androidApp_com_laequitacionRelease(module, jsonConverterProvider.get(), translatorProvider.get());
  }

  public static HelperModule_ProvidersIHtmlRenderer$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<JsonConverter> jsonConverterProvider,
      Provider<Translator> translatorProvider) {
    return new HelperModule_ProvidersIHtmlRenderer$androidApp_com_laequitacionReleaseFactory(module, jsonConverterProvider, translatorProvider);
  }

  public static HtmlRenderer providersIHtmlRenderer$androidApp_com_laequitacionRelease(
      HelperModule instance, JsonConverter jsonConverter, Translator translator) {
    return Preconditions.checkNotNullFromProvides(instance.providersIHtmlRenderer$androidApp_com_laequitacionRelease(jsonConverter, translator));
  }
}

/*
 * Supplies the App instance given at construction to the Dagger graph as a singleton binding that
 * other bindings can depend on.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final App mApplication;

    public AppModule(App application) {
        mApplication = application;
    }

    @Singleton
    @Provides
    App providesApplication() {
        return mApplication;
    }

}

/*
 * Sets up the process-wide application state when the app starts. It enables vector resource
 * compatibility, turns on StateSaver for every activity and support fragment, and builds the
 * Dagger component from AppModule and HelperModule. It then publishes itself and that component
 * through the companion and initializes SharedPrefsProvider.
 */
package com.ralvanix.xfnativeclient

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.evernote.android.state.StateSaver
import com.ralvanix.xfnativeclient.infrastructure.dagger.AppComponent
import com.ralvanix.xfnativeclient.infrastructure.dagger.AppModule
import com.ralvanix.xfnativeclient.infrastructure.dagger.DaggerAppComponent
import com.ralvanix.xfnativeclient.infrastructure.dagger.HelperModule
import storage.SharedPrefsProvider

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(this, true)
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .helperModule(HelperModule())
                .build()
        instance = this
        SharedPrefsProvider.init(this)
    }

    companion object AppAccessor {

        private val tag = this::class.java.simpleName

        /** The companion itself, for callers that reach it as App.accessor. */
        val accessor: AppAccessor get() = this

        /**
         * Both lateinit properties are set only in onCreate. Reading either before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
        lateinit var appComponent: AppComponent
            private set
    }
}

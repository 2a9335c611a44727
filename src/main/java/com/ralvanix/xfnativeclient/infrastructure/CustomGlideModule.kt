/*
 * Routes Glide's URL image loads through the app's shared OkHttp client, so its interceptors and
 * cache apply, and raises Glide logging in debug builds. Fields are injected in the init block, so
 * the application component must exist before Glide builds this module.
 */
package com.ralvanix.xfnativeclient.infrastructure

import globals.GlobalVariables
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider
import java.io.InputStream
import javax.inject.Inject
import com.bumptech.glide.module.AppGlideModule as BaseGlideModule
import com.bumptech.glide.module.GlideModule

// Listed in the manifest, where Glide's manifest parsing finds it (no annotation processor runs).
class CustomGlideModule : BaseGlideModule(), GlideModule {

    @Inject lateinit var okProvider: OkHttpClientProvider
    @Inject lateinit var globalVariablesKN: GlobalVariables

    init {
        App.accessor.appComponent.inject(this)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {

        if (globalVariablesKN.isDebug) {
            // 3 is android.util.Log.DEBUG.
            builder.setLogLevel(3)
        }
        super.applyOptions(context, builder)
    }

    // tells Glide to use the customized okhttp instance for URL Load requests
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val factory = OkHttpUrlLoader.Factory(okProvider.okHttpClient)
        // Replacing the GlideUrl-to-InputStream loader sends every Glide URL fetch through the
        // shared client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}

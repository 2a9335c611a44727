/*
 * Declares a Dagger module with no provider methods, so it contributes no bindings.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger

import dagger.Module

@Module
class ViewModelModule {

}

/*
 * Supplies a MediaSelectionValidator for dependency injection by delegating to the HelperModule
 * instance it holds, with no other inputs. Each get call asks the module again, so this class
 * keeps no cached validator of its own.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSelectionValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvidesAttachmentValidator$androidApp_com_laequitacionReleaseFactory implements Factory<MediaSelectionValidator> {
    private final HelperModule module;

    public HelperModule_ProvidesAttachmentValidator$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule) {
        this.module = helperModule;
    }

    @Override // javax.inject.Provider
    public MediaSelectionValidator get() {
        return providesAttachmentValidator$androidApp_com_laequitacionRelease(this.module);
    }

    public static HelperModule_ProvidesAttachmentValidator$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule) {
        return new HelperModule_ProvidesAttachmentValidator$androidApp_com_laequitacionReleaseFactory(helperModule);
    }

    /**
     * This static entry lets a caller build the validator without creating a factory object.
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
     * callers never receive a null validator.
     */
    public static MediaSelectionValidator providesAttachmentValidator$androidApp_com_laequitacionRelease(HelperModule helperModule) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesAttachmentValidator$androidApp_com_laequitacionRelease());
    }
}

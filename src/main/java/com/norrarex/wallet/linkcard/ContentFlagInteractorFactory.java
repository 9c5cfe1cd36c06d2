/*
 * Provides a ContentFlagInteractor to the Dagger graph. It takes a ContentFlagApi from its
 * provider and passes it to LinkCardModule.provideContentFlagInteractor. get, provideInteractor
 * and the two static helpers form one chain that ends in a null check.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.api.ContentFlagApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentFlagInteractorFactory implements Factory<ContentFlagInteractor> {
    private LinkCardModule module;
    private Provider<ContentFlagApi> requesterProvider;

    @Override
    public ContentFlagInteractor get() {
        return this.provideInteractor();
    }

    public ContentFlagInteractor provideInteractor() {
        return provideInteractorFromProvider(this.module, this.requesterProvider);
    }

    public static ContentFlagInteractor provideInteractorFromProvider(LinkCardModule module, Provider<ContentFlagApi> requesterProvider) {
        return provideInteractorFromRequester(module, requesterProvider.get());
    }

    public static ContentFlagInteractor provideInteractorFromRequester(LinkCardModule module, ContentFlagApi requester) {
        // A null from the module throws NullPointerException with this message, because the
        // provider method is not marked nullable.
        return Preconditions.checkNotNull(module.provideContentFlagInteractor(requester), "Cannot return null from a non-@Nullable @Provides method");
    }
}

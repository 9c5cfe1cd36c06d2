/*
 * Dagger factory for PartnerLinkRepository: get passes through the instance and static methods to
 * PartnerLinkModule.providePartnerLinkRepository and rejects a null result.
 */
package com.norrarex.norrarex.partnerLink.di;

import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;

import dagger.internal.Preconditions;

public final class PartnerLinkRepositoryFactory implements dagger.internal.Factory {
    private PartnerLinkModule module;

    @Override
    public Object get() {
        return provideRepository();
    }

    public PartnerLinkRepository provideRepository() {
        return provideRepository(module);
    }

    public static PartnerLinkRepository provideRepository(PartnerLinkModule module) {
        return provideRepositoryChecked(module);
    }

    public static PartnerLinkRepository provideRepositoryChecked(PartnerLinkModule module) {
        // checkNotNull throws with this message if the module returns null.
        return Preconditions.checkNotNull(module.providePartnerLinkRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory for the presenter's view: get goes through provideFromProvider, which takes the
 * fragment from its provider and hands it to StampCardNcaViewModule, which returns that same
 * fragment.
 */
package com.norrarex.norrarex.stampcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StampCardViewFactory implements Factory {
	private StampCardNcaViewModule module;
	private Provider<StampCardNcaFragment> fragmentProvider;

	@Override
	public Object get() {
		return provideStampCardView();
	}

	public StampCardNcaView provideStampCardView() {
		return provideFromProvider(module, fragmentProvider);
	}

	public static StampCardNcaView provideFromProvider(StampCardNcaViewModule module, Provider<StampCardNcaFragment> fragmentProvider) {
		return provideFromFragment(module, fragmentProvider.get());
	}

	public static StampCardNcaView provideFromFragment(StampCardNcaViewModule module, StampCardNcaFragment fragment) {
		// A null result is rejected here with a NullPointerException carrying this message.
		return Preconditions.checkNotNull(module.provideStampCardView(fragment), "Cannot return null from a non-@Nullable @Provides method");
	}
}

/*
 * Supplies a RefreshController by asking a ServicesModule for it each time get is called, and
 * refuses null results.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.norrarex.refresh.RefreshController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFactory implements Factory<RefreshController> {
	private final ServicesModule module;

	@Override
	public RefreshController get() {
		return provideValue();
	}

	public ProvidesFactory(ServicesModule module) {
		this.module = module;
	}

	public RefreshController provideValue() {
		return provideValueFrom(module);
	}

	public static RefreshController provideValueFrom(ServicesModule module) {
		return provideChecked(module);
	}

	public static ProvidesFactory create(ServicesModule module) {
		return new ProvidesFactory(module);
	}

	/**
	 * Calls module.provideBaseService() and throws NullPointerException with the given message if
	 * it returns null. Nothing is cached, so each call asks the module again.
	 */
	public static RefreshController provideChecked(ServicesModule module) {
		return Preconditions.checkNotNull(module.provideBaseService(), "Cannot return null from a non-@Nullable @Provides method");
	}
}

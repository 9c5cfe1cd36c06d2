/*
 * Each binding maps an interface to its implementation, so both implementations are built through
 * their @Inject constructors.
 */
package com.norrarex.norrarex.stampcard;

import dagger.Binds;
import dagger.Module;

/**
 * Binds {@link StampCardPresenter} and {@link StampCardService}.
 */
@Module
public interface StampCardPresenterModule {

	@Binds
	StampCardPresenter bindPresenter(StampCardNcaPresenter presenter);

	@Binds
	StampCardService bindService(StampCardServiceImpl service);
}

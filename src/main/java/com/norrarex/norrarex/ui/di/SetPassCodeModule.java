/*
 * Builds the passcode registration presenter. The activity is provided twice, once as the
 * registration view and once as the EventSource. providePresenter takes both bindings back as
 * separate parameters and reads the event stream from the EventSource before construction.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationPresenterImpl;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class SetPassCodeModule {
    /**
     * Depends on the two activity bindings below, so both must remain for the graph to resolve.
     */
    @Provides
    public final PasscodeRegistrationContracts.PasscodeRegistrationPresenter providePresenter(
            EventSource lifecycleProvider,
            PasscodeRegistrationContracts.PasscodeRegistrationView view,
            PasscodeStore passcodeInteractor,
            UserProfileRepository userInteractor,
            StringProvider messageBuilder
    ) {
        return new PasscodeRegistrationPresenterImpl(
                lifecycleProvider.observeEvents(),
                view,
                passcodeInteractor,
                userInteractor,
                messageBuilder
        );
    }

    @Provides
    public final PasscodeRegistrationContracts.PasscodeRegistrationView provideView(SetPassCodeActivity activity) {
        // Returns the activity unchanged as the registration view.
        return activity;
    }

    @Provides
    public final EventSource provideLifecycleProvider(SetPassCodeActivity activity) {
        // Returns the same activity typed as EventSource, which feeds providePresenter's first
        // parameter.
        return activity;
    }
}

/*
 * Supplies the phone number entry pieces for VerificationPhoneActivity. The included PhoneBindings
 * module binds the presenter interface to PhoneNumberEntryPresenterImpl. The two provider methods
 * draw the view and the lifecycle event stream from the activity itself.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.phoneverification.PhoneNumberEntryContract;
import com.norrarex.norrarex.phoneverification.PhoneNumberEntryPresenterImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

@Module(includes = {VerificationPhoneModule.PhoneBindings.class})
public final class VerificationPhoneModule {

    @Module
    public interface PhoneBindings {
        @Binds
        PhoneNumberEntryContract.PhoneNumberEntryPresenter
                bindPhoneView(PhoneNumberEntryPresenterImpl presenter);
    }

    @Provides
    public PhoneNumberEntryContract.PhoneNumberEntryView providePhoneView(VerificationPhoneActivity activity) {
        // The activity is cast to the view type, so an activity that does not implement
        // PhoneNumberEntryView makes this throw ClassCastException.
        return (PhoneNumberEntryContract.PhoneNumberEntryView) activity;
    }

    @Provides
    public Observable<Lifecycle.Event> provideEvents(VerificationPhoneActivity activity) {
        return activity.observeEvents();
    }
}

/*
 * Wires the payment method sheet into the Google Pay flow. The sheet acts as the GooglePayView and
 * as the source of lifecycle events, and GooglePayPresenterImpl is bound as GooglePayPresenter. A
 * GooglePayClient is built around the sheet's host activity, so provisions that need the gateway
 * work only while the sheet is attached.
 */
package com.norrarex.norrarex.ui.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.norrarex.googlepay.GooglePayContract.GooglePayPresenter;
import com.norrarex.norrarex.googlepay.GooglePayContract.GooglePayView;
import com.norrarex.norrarex.googlepay.GooglePayPresenterImpl;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.services.GooglePayClient;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;

import dagger.Binds;
import dagger.Provides;
import io.reactivex.Observable;

@dagger.Module(includes = FragmentModule.FragmentBindingModule.class)
public final class FragmentModule {

    @dagger.Module
    public interface FragmentBindingModule {
        /**
         * Requests for GooglePayPresenter are satisfied by constructing GooglePayPresenterImpl,
         * which must be injectable with the bindings of this module.
         */
        @Binds
        GooglePayPresenter bindGooglePayPresenter(GooglePayPresenterImpl presenter);
    }

    @Provides
    public final GooglePayView provideFragmentView(PaymentMethodSheet fragment) {
        return fragment;
    }

    @Provides
    public final Observable<Event> provideFragmentLifecycleObservable(PaymentMethodSheet fragment) {
        return fragment.observeEvents();
    }

    @Provides
    public final GooglePayGateway provideActivityHelper(PaymentMethodSheet fragment) {
        // getActivity() returns null when the fragment is not attached to an activity.
        FragmentActivity activity = fragment.getActivity();
        // A detached sheet fails immediately with a NullPointerException that carries no message,
        // instead of passing null into GooglePayClient.
        if (activity == null) {
            throw new NullPointerException();
        }
        // Every provision creates a new client bound to the activity hosting the sheet at that
        // moment.
        GooglePayGateway providerGooglePayGateway = new GooglePayClient(activity);
        return providerGooglePayGateway;
    }
}

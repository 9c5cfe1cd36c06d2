/*
 * Declares the subcomponent for DetailedOfferAlligatorActivity and exposes its builder as an
 * AndroidInjector factory. The builder seeds the activity instance into the subcomponent, and that
 * instance satisfies the activity parameters in DetailedOfferActivityModule.
 */
package com.norrarex.norrarex.ui.di;

import android.app.Activity;

import com.norrarex.norrarex.offersheet.PaymentMarker;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {DetailedOfferSubcomponentModule.DetailedOfferSubcomponent.class})
public abstract class DetailedOfferSubcomponentModule {

    // Only abstract @Binds methods are declared, so Dagger never needs an instance, and the
    // private constructor stops one being made.
    private DetailedOfferSubcomponentModule() {
        super();
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorBuilder(
            DetailedOfferSubcomponent.DetailedOfferSubcomponentBuilder builder);

    @Subcomponent(modules = {DetailedOfferActivityModule.class, PaymentMarker.class})
    public interface DetailedOfferSubcomponent extends AndroidInjector<DetailedOfferAlligatorActivity> {

        @Subcomponent.Builder
        abstract class DetailedOfferSubcomponentBuilder
                extends AndroidInjector.Builder<DetailedOfferAlligatorActivity> {
        }
    }
}

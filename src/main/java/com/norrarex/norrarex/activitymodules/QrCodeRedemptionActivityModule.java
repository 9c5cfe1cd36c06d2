/*
 * Dagger wiring for QRCodeRedemptionActivity; a subcomponent built from QRCodeRedemptionModule
 * supplies its dependencies, and the subcomponent builder is bound as the activity injector
 * factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;
import com.norrarex.norrarex.ui.di.QRCodeRedemptionModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.class
        }
)
public abstract class QrCodeRedemptionActivityModule {

    private QrCodeRedemptionActivityModule() {}

    // Abstract @Binds, so Dagger supplies the body and returns the generated builder for the
    // factory type.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        QrCodeRedemptionActivitySubcomponent.QrCodeRedemptionActivitySubcomponentBuilder paramQrCodeRedemptionActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {QRCodeRedemptionModule.class}
    )
    public interface QrCodeRedemptionActivitySubcomponent extends dagger.android.AndroidInjector<QRCodeRedemptionActivity> {

        // Dagger generates this builder, which seeds the subcomponent with the activity instance.
        @Subcomponent.Builder
        abstract class QrCodeRedemptionActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<QRCodeRedemptionActivity> {
        }
    }
}

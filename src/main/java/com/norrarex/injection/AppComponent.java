/*
 * Declares the application-wide Dagger component, which gathers the listed modules into one
 * singleton-scoped graph and takes the Application as a bound instance through its builder. It
 * also injects NorraRexApplication, which builds the component and calls inject before
 * super.onCreate.
 */
package com.norrarex.injection;

import android.app.Application;

import com.norrarex.NorraRexApplication;
import com.norrarex.main.MainModule;
import com.norrarex.navigation.NavigationModule;
import com.norrarex.signuplogin.signing.SigningDependenciesModule;
import com.norrarex.norrarex.activitymodules.BaseModule;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.modules.CoreModule;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.modules.SharedBindingsModule;
import com.norrarex.norrarex.app.receivers.ReceiverModule;
import com.norrarex.norrarex.app.receivers.SharedReceiverModule;
import com.norrarex.norrarex.analytics.AnalyticsModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        CoreModule.class,
        BaseModule.class,
        MainModule.class,
        AppModule.class,
        SignUpLoginModule.class,
        MessageReceiverModule.class,
        ReceiverModule.class,
        NavigationModule.class,
        IoModule.class,
        ServicesModule.class,
        FeatureBindingsModule.class,
        AnalyticsModule.class,
        SigningDependenciesModule.class,
        SharedBindingsModule.class,
        SharedReceiverModule.class
})
public interface AppComponent {
  @Component.Builder
  interface AppComponentBuilder {

    /**
     * Makes the passed Application injectable wherever Application is requested; it must be set
     * before build.
     */
    @BindsInstance
    AppComponentBuilder application(Application application);

    AppComponent build();
  }

  // Fills the application's injected members from this graph.
  void inject(NorraRexApplication norraRexApplication);

}

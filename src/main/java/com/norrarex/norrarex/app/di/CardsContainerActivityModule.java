/*
 * Wires member injection for CardsContainerActivity through a child subcomponent whose only extra
 * module is CardsEmptyModule; the component that installs this module becomes its parent.
 */
package com.norrarex.norrarex.app.di;

import android.app.Activity;

import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.cardMethodsContainer.CardsEmptyModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        CardsContainerActivityModule.InjectorSubcomponent.class,
})
public abstract class CardsContainerActivityModule {
	private CardsContainerActivityModule() {
	}

	// Asking the graph for an Activity injector factory yields this subcomponent's builder, so
	// each create call builds a fresh subcomponent seeded with the activity it is given.
	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			CardsEmptyModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<CardsContainerActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<CardsContainerActivity> {
		}
	}
}

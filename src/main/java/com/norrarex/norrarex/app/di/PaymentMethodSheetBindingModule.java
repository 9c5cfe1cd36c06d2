/*
 * Sets up injection for PaymentMethodSheet, an androidx Fragment, with a subcomponent built on
 * FragmentModule and the installing component's bindings.
 */
package com.norrarex.norrarex.app.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.FragmentModule;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        PaymentMethodSheetBindingModule.InjectorSubcomponent.class,
})
public abstract class PaymentMethodSheetBindingModule {
	private PaymentMethodSheetBindingModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(InjectorSubcomponent.Builder builder);

	// Each create call on this builder produces a separate subcomponent instance for the sheet
	// passed in.
	@Subcomponent(modules = {
			FragmentModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<PaymentMethodSheet> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PaymentMethodSheet> {
		}
	}
}

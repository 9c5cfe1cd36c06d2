package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.MenuItemFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {BasketFragmentInjectorModule.BasketFragmentSubcomponent.class}
)
public abstract class BasketFragmentInjectorModule {

    private BasketFragmentInjectorModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(BasketFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {BasketFragmentModule.class}
    )
    public interface BasketFragmentSubcomponent extends AndroidInjector<MenuItemFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MenuItemFragment> { }
    }
}

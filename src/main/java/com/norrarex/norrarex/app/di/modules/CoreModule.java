package com.norrarex.norrarex.app.di.modules;

import com.norrarex.norrarex.app.di.CardLinkedActivityModule;
import com.norrarex.norrarex.app.di.CardsContainerActivityModule;
import com.norrarex.norrarex.app.di.EnterPassCodeActivityModule;
import com.norrarex.norrarex.app.di.EntryActivityModule;
import com.norrarex.norrarex.app.di.ManagePasscodeActivityModule;
import com.norrarex.norrarex.app.di.ModalActivityModule;
import com.norrarex.norrarex.app.di.PasswordActivityModule;
import com.norrarex.norrarex.app.di.SetPassCodeActivityModule;
import com.norrarex.norrarex.app.di.YoyoLabsActivityModule;

import dagger.Module;

/**
 * The activity bindings of the app's core screens (entry, passcode, password, modal, cards, labs).
 */
@Module(includes = {
        EntryActivityModule.class,
        EnterPassCodeActivityModule.class,
        ManagePasscodeActivityModule.class,
        SetPassCodeActivityModule.class,
        YoyoLabsActivityModule.class,
        ModalActivityModule.class,
        PasswordActivityModule.class,
        CardsContainerActivityModule.class,
        CardLinkedActivityModule.class
})
public abstract class CoreModule {
}

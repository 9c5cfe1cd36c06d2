/*
 * Supplies the activity-level bindings. SharePresenter backs the presenter contract, the activity
 * itself is the ShareView, and the activity's observeEvents() result is exposed as an Observable
 * of Lifecycle events that injected classes can depend on.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.invite.ShareContract;
import com.norrarex.friendsyoyo.invite.SharePresenter;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = ShareVoucherModule.ShareVoucherBindingsModule.class)
public final class ShareVoucherModule {

    @Module
    public interface ShareVoucherBindingsModule {

        @Binds
        ShareContract.SharePresenterContract bindView(SharePresenter presenter);

    }

    @Provides
    public final ShareContract.ShareView provideActivityView(ShareVoucherActivity activity) {
        // The cast succeeds only if ShareVoucherActivity implements ShareView; a mismatch throws
        // ClassCastException at injection.
        return (ShareContract.ShareView) activity;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideVoucherObservable(ShareVoucherActivity activity) {
        // Returns the stream from observeEvents() at the moment of provision; a null here is
        // rejected by the non-@Nullable check in the factories.
        return activity.observeEvents();
    }

}

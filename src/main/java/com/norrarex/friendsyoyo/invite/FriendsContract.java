/*
 * Defines the friends-invite contract: the presenter requests a share link for a voucher or sends
 * a voucher SMS to a phone number. The view learns of the link, of a sent SMS, of loading state
 * and of errors. FriendsViewDefaults sends errors to ErrorView's shared handler.
 */
package com.norrarex.friendsyoyo.invite;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface FriendsContract {

    interface FriendsView extends Lifecycle, ErrorView, LoadingView {
        void onSmsSent();

        void showLink(String link);

        public static final class FriendsViewDefaults {
            public static void handleError(FriendsView friendsView, Throwable error) {
                ErrorView.ErrorDefaults.handleError(friendsView, error);
            }
        }
    }

    public interface FriendsPresenterContract extends MvpPresenter<FriendsView> {
        void requestShareLink(Voucher voucher);

        void sendVoucherSms(long id, String phoneNumber);
    }
}

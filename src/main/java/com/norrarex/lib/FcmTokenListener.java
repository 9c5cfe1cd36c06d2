/*
 * Receives the result of the Firebase instance-id request made in initializeFcm. On success, it
 * sends the token to PushTokenManager on the io scheduler and ignores the resulting user, any
 * error and the completion.
 */
package com.norrarex.lib;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import com.norrarex.lib.app.session.PushTokenManager;

final class FcmTokenListener<TResult> implements OnCompleteListener<InstanceIdResult> {
    public static final FcmTokenListener INSTANCE = new FcmTokenListener();

    public final void onComplete(Task<InstanceIdResult> task) {
        // A failed request is dropped silently, and no retry is made here.
        if (!task.isSuccessful()) {
            return;
        }

        PushTokenManager pushTokenManager = PushTokenManager.INSTANCE;
        String token = task.getResult().getToken();
        pushTokenManager.updateDeviceToken(token, "FirebaseMessagingService")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(UserSuccessConsumer.INSTANCE,
                        TokenErrorConsumer.INSTANCE,
                        TokenDoneAction.INSTANCE);
    }
}

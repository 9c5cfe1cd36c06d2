/*
 * Builds one ArrayAdapter of the names of the device's accounts of type "com.google", emits it to
 * an RxJava subscriber, then completes. Disposal is checked before the lookup and again before
 * emitting, so a subscriber that leaves in between receives nothing. Any exception is logged and
 * passed to onError.
 */
package com.norrarex.norrarex.ui.views;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class AccountsOnSubscribe<T> implements ObservableOnSubscribe<T> {
    final Context context;

    @Override
    public final void subscribe(ObservableEmitter subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        if (subscriber.isDisposed()) {
            return;
        }
        try {
            AccountManager manager = AccountManager.get(context);
            // Starts empty, so a null AccountManager gives an adapter with no entries rather than
            // a failure.
            Account[] accounts = new Account[0];
            if (manager != null) {
                accounts = manager.getAccountsByType("com.google");
                Intrinsics.checkExpressionValueIsNotNull(accounts, "accountManager.getAccountsByType(\"com.google\")");
            }

            String[] emails = new String[accounts.length];
            int count = accounts.length;

            for (int index = 0; index < count; ++index) {
                Account account = accounts[index];
                // A null array entry becomes a null string, so emails stays the same length as
                // accounts.
                emails[index] = account != null ? account.name : null;
            }

            if (subscriber.isDisposed()) {
                return;
            }

            // Uses the platform one-line dropdown item layout, the kind an AutoCompleteTextView
            // suggestion list shows.
            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, emails);
            subscriber.onNext(adapter);
            subscriber.onComplete();
        } catch (Exception exception) {
            Throwable e = exception;
            Log.w("Email", "Failed to get Account Info", e);
            subscriber.onError(e);
        }
    }

    AccountsOnSubscribe(Context context) {
        this.context = context;
    }
}

/*
 * Switches the wallet container's screen by replacing whatever fragment sits in
 * R.id.wallet_container_content with one of four screens. Each show method builds its own
 * transaction and schedules it with commit(). Nothing is added to the back stack, so each call
 * simply swaps the content again. The FragmentManager passed to the constructor decides which
 * container is affected.
 */
package com.norrarex.wallet.container;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.wallet.R;
import com.norrarex.wallet.linkcard.LinkCardFragment;
import com.norrarex.wallet.phoneverification.PhoneVerificationFragment;
import com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentWalletContainerNavigator implements WalletContainerNavigator {
    private final FragmentManager fragmentManager;

    @Override
    public void showCardWallet(Boolean bool) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // The Boolean is forwarded unchanged, possibly null, to LinkCardFragment's factory.
        transaction.replace(R.id.wallet_container_content, LinkCardFragment.Companion.newInstance(bool));
        // commit() only schedules the transaction, and calling it after the host's state is saved
        // throws IllegalStateException, so these methods must run while the host is active.
        transaction.commit();
    }

    @Override
    public void showCardsList() {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // The cards-list route shows the phone verification screen, and AddCardEvent reaches this
        // method.
        transaction.replace(R.id.wallet_container_content, new PhoneVerificationFragment());
        transaction.commit();
    }

    @Override
    public void showLoyaltyWallet() {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.replace(R.id.wallet_container_content, new WalletLoyaltyFragment());
        transaction.commit();
    }

    @Override
    public void showNorraRex() {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.replace(R.id.wallet_container_content, new WalletYoyoFragment());
        transaction.commit();
    }

    public FragmentWalletContainerNavigator(FragmentManager fragmentManager) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
    }
}

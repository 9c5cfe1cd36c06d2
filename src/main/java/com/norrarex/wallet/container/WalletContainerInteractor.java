/*
 * Data source for the wallet container that supplies user details and an experiment flag as
 * separate Observables; ZippedWalletViewStrategy pairs them one to one.
 */
package com.norrarex.wallet.container;

import io.reactivex.Observable;

public interface WalletContainerInteractor {
    Observable<Boolean> getExperimentEnabled();

    Observable<WalletUserDetails> getUserDetails();
}

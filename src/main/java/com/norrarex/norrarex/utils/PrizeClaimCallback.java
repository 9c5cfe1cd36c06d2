/*
 * A callback run when a prize is claimed, given the voucher event and the modal presenter.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.ui.activities.ModalContracts.ModalPresenter;

public interface PrizeClaimCallback {
	void onPrizeClaimed( ShareVoucherEventBase voucher, ModalPresenter presenter );
}

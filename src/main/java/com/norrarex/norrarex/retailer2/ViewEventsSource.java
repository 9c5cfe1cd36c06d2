/*
 * Supplies the PublishSubject of share-voucher events that the retailer router publishes into.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.actions.ShareVoucherEventBase;

public interface ViewEventsSource {

    io.reactivex.subjects.PublishSubject<ShareVoucherEventBase> events();

}

package com.norrarex.norrarex.partnerLink.repository;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;

import io.reactivex.Observable;

/**
 * Repository from which details about the partner link are accessed.
 */
public interface PartnerLinkRepository {

    /**
     * Observe details to be displayed on the partner link activity.
     *
     * @return an observable of {@link PartnerLinkDetails} instances
     */
    Observable<PartnerLinkDetails> observeDetails();
}

/*
 * Turns the cached user, card and content-flag subjects into the streams the wallet container
 * needs. Cards pass through CardsMapper, user details zip the user and card streams through
 * UserCardsCombiner, and the experiment flag is the content flags mapped by LoyaltyLinkFlagMapper.
 * The constructor only stores the content-flag API.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.ContentFlagApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the user, cards and content flags from the shared LocalDataCache streams.
 */
public final class WalletInteractor implements WalletContainerInteractor {
    private final ContentFlagApi contentFlagRequester;

    private Observable<User> getUserStream() {
        return (Observable) LocalDataCache.INSTANCE.getUserSubject();
    }

    public Observable<List<PaymentCard>> getCardsStream() {
        // Each emission of the cards subject is replaced by the PaymentCardFilters result for its
        // cards.
        Observable cards = LocalDataCache.INSTANCE.getCardsSubject().map((Function) CardsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(cards, "DemSubjects.cardsSubject\u2026t.cards.filteredCards() }");
        return cards;
    }

    @Override
    public Observable<WalletUserDetails> getUserDetails() {
        // Zip pairs the n-th user with the n-th card list. Example: two user emissions and one
        // card emission produce one WalletUserDetails, and the second user waits for another card
        // list.
        Observable details = Observable.zip((ObservableSource)this.getUserStream(),
                (ObservableSource)this.getCardsStream(),
                (BiFunction)UserCardsCombiner.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(details, "Observable.zip<User, Lis\u2026)\n            }\n        )");
        return details;
    }

    @Override
    public Observable<Boolean> getExperimentEnabled() {
        // Each content-flag list becomes true or false depending on the loyalty link-card flag.
        Observable enabled = LocalDataCache.INSTANCE.getContentFlagSubject().map((Function) LoyaltyLinkFlagMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(enabled, "DemSubjects.contentFlagS\u2026nly-link-card\" } != null}");
        return enabled;
    }


    /**
     * A null API throws here, before any stream is read.
     */
    public WalletInteractor(ContentFlagApi yoyoContentFlagRequester) {
        super();
        Intrinsics.checkParameterIsNotNull(yoyoContentFlagRequester, "yoyoContentFlagRequester");
        this.contentFlagRequester = yoyoContentFlagRequester;
    }
}

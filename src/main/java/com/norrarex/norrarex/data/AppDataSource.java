/*
 * Declares the app-data contract that AppDataRepository implements. It covers request methods
 * taking a trigger and forceRefresh, cache-backed observables and BehaviorSubjects, a synchronous
 * current-user read and a disposal hook. Java default methods give shorter overloads that fill
 * missing arguments with null or true. The nested AppDataSourceDefaults class fills them from a
 * bit mask for callers that pass every argument plus the mask. Both paths end in the full abstract
 * methods, so an implementation only needs to provide those.
 */
package com.norrarex.norrarex.data;

import com.norrarex.lib.app.payment.BankAccessMode;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface AppDataSource {
    Observable<List<Balance>> getBalances(String trigger, boolean forceRefresh);

    Observable<List<Activity>> getActivities(boolean forceRefresh);

    /**
     * The argument-free form is meant for cached vouchers, while the trigger form below performs a
     * request.
     */
    Observable<List<Voucher>> getVouchers();

    Observable<List<Voucher>> getVouchers(String trigger, boolean forceRefresh);

    Observable<List<Points>> getPoints(String trigger, String currencyName, boolean forceRefresh);

    Observable<List<InAppPurchase>> getInAppPurchases(String trigger, Long productId, List<? extends BankAccessMode> tags, boolean forceRefresh);

    Observable<List<CompetitionEntry>> getCompetitionEntries();

    /**
     * A Boolean stream with no arguments; the implementation backs it with the cards-loaded cache
     * subject.
     */
    Observable<Boolean> getStatusFlag();

    Observable<List<StampCard>> getStampCards(String trigger, Long productId, boolean forceRefresh);

    Observable<User> getUser(String trigger);

    Observable<User> getUserByCode(String code);

    /**
     * Returns directly rather than as an Observable, so it blocks the caller for the duration of
     * the read.
     */
    User getCurrentUser();

    Observable<List<PaymentCard>> getFilteredPaymentCards();

    Observable<List<PaymentCard>> getPaymentCards();

    Observable<DataMarketingOptIn> getMarketingOptIn();

    Observable<List<ModuleOrderType>> getModuleOrderTypes(boolean forceRefresh);

    Observable<List<RetailerSpace>> getRetailerSpacesObservable();

    Observable<List<RetailerSpace>> getRetailerSpaces(boolean forceRefresh);

    Observable<List<RetailerSpace>> getRetailerSpaces();

    Observable<List<Announcement>> getAnnouncements(boolean forceRefresh);

    io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> getRetailerSpacesSubject();

    Observable<List<Discount>> getDiscounts(Integer retailerSpaceId, boolean forceRefresh);

    /**
     * Receives the caller's disposables; whether and when they are disposed is up to the
     * implementation.
     */
    void disposeAll(List<io.reactivex.disposables.Disposable> disposableBag);

    Observable<List<ReferredCampaign>> getReferredCampaigns(boolean forceRefresh);

    io.reactivex.subjects.BehaviorSubject<List<CompetitionEntry>> getCompetitionEntriesSubject();

    Observable<List<CompetitionEntry>> getCompetitionEntries(boolean forceRefresh);

    // Kotlin call forms with the default arguments that AppDataSourceDefaults below applies.
    default Observable<List<Voucher>> getVouchers(String trigger) {
        // For example, getVouchers(t) becomes getVouchers(t, true), so the short form always
        // refreshes.
        return getVouchers(trigger, true);
    }

    default Observable<List<Points>> getPoints(String trigger) {
        // Both shorter getPoints forms fill currencyName with null and forceRefresh with true,
        // e.g. getPoints(t) calls getPoints(t, null, true).
        return getPoints(trigger, null, true);
    }

    default Observable<List<Points>> getPoints(String trigger, String currencyName) {
        return getPoints(trigger, currencyName, true);
    }

    default Observable<List<StampCard>> getStampCards(String trigger) {
        // getStampCards(t) becomes getStampCards(t, null, true); the two-argument form keeps
        // productId and still forces true.
        return getStampCards(trigger, null, true);
    }

    default Observable<List<StampCard>> getStampCards(String trigger, Long productId) {
        return getStampCards(trigger, productId, true);
    }

    default Observable<List<Announcement>> getAnnouncements() {
        // The short forms of announcements, discounts and referred campaigns all refresh, because
        // they pass true.
        return getAnnouncements(true);
    }

    default Observable<List<Discount>> getDiscounts(Integer retailerSpaceId) {
        return getDiscounts(retailerSpaceId, true);
    }

    default Observable<List<ReferredCampaign>> getReferredCampaigns() {
        return getReferredCampaigns(true);
    }

    // Default-argument helpers: a set bit in mask means that parameter takes its default value.
    public static final class AppDataSourceDefaults {
        public static Observable getAllRetailerSpaces(AppDataSource source, boolean forceRefresh, int mask, Object superCall) {
            // Every helper in this class throws when superCall is non-null, so callers pass null
            // there.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllRetailerSpaces");
            } else {
                // Despite its name, this helper ends in getRetailerSpaces(boolean); mask 1 forces
                // a refresh.
                return source.getRetailerSpaces((mask & 1) != 0 ? true : forceRefresh);
            }
        }

        public static Observable getVouchers(AppDataSource source, String trigger, boolean forceRefresh, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            } else {
                // The bit for trigger is 1 and is never checked, because trigger has no default;
                // mask 2 turns a passed false into true.
                return source.getVouchers(trigger, (mask & 2) != 0 ? true : forceRefresh);
            }
        }

        public static Observable getPoints(AppDataSource source, String trigger, String currencyName, boolean forceRefresh, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPoints");
            } else {
                // For example, mask 6 turns getPoints(t, c, false) into getPoints(t, null, true).
                return source.getPoints(trigger, (mask & 2) != 0 ? (String)null : currencyName, (mask & 4) != 0 ? true : forceRefresh);
            }
        }

        public static Observable getInAppPurchases(AppDataSource source, String trigger, Long productId, List tags, boolean forceRefresh, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIAPs");
            } else {
                // Tags default to an empty list rather than null; mask 14 gives (trigger, null,
                // empty list, true).
                return source.getInAppPurchases(trigger, (mask & 2) != 0 ? (Long)null : productId, (mask & 4) != 0 ? CollectionsKt.emptyList() : tags, (mask & 8) != 0 ? true : forceRefresh);
            }
        }

        public static Observable getAnnouncements(AppDataSource source, boolean forceRefresh, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnnouncements");
            } else {
                return source.getAnnouncements((mask & 1) != 0 ? true : forceRefresh);
            }
        }

        public static Observable getDiscounts(AppDataSource source, Integer retailerSpaceId, boolean forceRefresh, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscounts");
            } else {
                // retailerSpaceId comes first, so it is bit 1 here; mask 3 yields
                // getDiscounts(null, true).
                return source.getDiscounts((mask & 1) != 0 ? (Integer)null : retailerSpaceId, (mask & 2) != 0 ? true : forceRefresh);
            }
        }

        public static Observable getStampCards(AppDataSource source, String trigger, Long productId, boolean forceRefresh, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStampCards");
            } else {
                // Mask 4 keeps productId and forces true; mask 6 also nulls productId.
                return source.getStampCards(trigger, (mask & 2) != 0 ? (Long)null : productId, (mask & 4) != 0 ? true : forceRefresh);
            }
        }

        public static Observable getReferredCampaigns(AppDataSource source, boolean forceRefresh, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReferredCampaigns");
            } else {
                // Same single-bit rule as getAnnouncements: mask 1 means refresh.
                return source.getReferredCampaigns((mask & 1) != 0 ? true : forceRefresh);
            }
        }
    }
}

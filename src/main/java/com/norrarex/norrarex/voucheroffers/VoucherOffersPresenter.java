/*
 * Drives the voucher offers screen: loadVouchers zips a retailer's vouchers with the current user
 * and hands the pair to VoucherDetailsConsumer, which calls back into this presenter to show
 * privacy terms, record seen vouchers or fall back to the retailer privacy term. The opt-in
 * methods save a marketing opt-in, track an analytics event and report failures or lost
 * connectivity to the view. Each term or opt-in subscription runs through safeAsyncIo or
 * safeAsyncIoLoading with the lifecycle stream, and its disposable goes into the list from
 * getDisposables. State that outlives a call sits in the session store (last-seen voucher time)
 * and the key-value store (boolean flags).
 */
package com.norrarex.norrarex.voucheroffers;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherOffersPresenter extends BasePresenter implements VoucherOffersContract.Presenter {
	private final VoucherOffersContract.View2 view;
	private final Observable<Lifecycle.Event> lifecycle;
	private final LocationStatus connectivityServiceInterface;
	/**
	 * Supplies both streams zipped in loadVouchers: the retailer's vouchers and the user.
	 */
	private final VoucherRepository shareVoucherInteractor;
	/**
	 * Answers whether security and the offers preference are enabled, and performs the marketing
	 * opt-in.
	 */
	private final PreferenceGateway userPreferenceInteractor;
	private final TermsApi termsRequester;
	/**
	 * Holds the last-seen voucher time as epoch milliseconds, compared against voucher creation
	 * times in handleNewVouchers.
	 */
	private final SessionStore securedPreferenceServiceInterface;
	/**
	 * Stores the offers opt-in flag and the share-voucher click flag as booleans.
	 */
	private final KeyValueStore preferenceService;
	private final AppConfigService2 appConfigServiceInterface;
	private final AnalyticsTracker analyticsServiceInterface;
	private final AnalyticsStrings2 analyticsString;
	
	public VoucherOffersContract.View2 getView() {
		return this.view;
	}
	
	public Observable<Lifecycle.Event> getLifecycle() {
		return this.lifecycle;
	}
	
	public final KeyValueStore getPreferenceService() {
		return this.preferenceService;
	}
	
	public final AnalyticsTracker getAnalyticsService() {
		return this.analyticsServiceInterface;
	}
	
	public final AnalyticsStrings2 getAnalyticsString() {
		return this.analyticsString;
	}
	
	@Inject
	public VoucherOffersPresenter(VoucherOffersContract.View2 view, Observable<Lifecycle.Event> lifecycle, LocationStatus connectivityServiceInterface, VoucherRepository shareVoucherInteractor, KeyValueStore preferenceService, AnalyticsTracker analyticsServiceInterface, PreferenceGateway userPreferenceInteractor, AppConfigService2 appConfigServiceInterface, AnalyticsStrings2 analyticsString, SessionStore securedPreferenceServiceInterface, TermsApi termsRequester) {
		// Every dependency is checked with the Kotlin intrinsic, so a null argument throws before
		// any field is set.
		super();
		Intrinsics.checkParameterIsNotNull(view, "view");
		Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
		Intrinsics.checkParameterIsNotNull(connectivityServiceInterface, "connectivityServiceInterface");
		Intrinsics.checkParameterIsNotNull(shareVoucherInteractor, "shareVoucherInteractor");
		Intrinsics.checkParameterIsNotNull(preferenceService, "preferenceService");
		Intrinsics.checkParameterIsNotNull(analyticsServiceInterface, "analyticsServiceInterface");
		Intrinsics.checkParameterIsNotNull(userPreferenceInteractor, "userPreferenceInteractor");
		Intrinsics.checkParameterIsNotNull(appConfigServiceInterface, "appConfigServiceInterface");
		Intrinsics.checkParameterIsNotNull(analyticsString, "analyticsString");
		Intrinsics.checkParameterIsNotNull(securedPreferenceServiceInterface, "securedPreferenceServiceInterface");
		Intrinsics.checkParameterIsNotNull(termsRequester, "termsRequester");
		this.view = view;
		this.lifecycle = lifecycle;
		this.connectivityServiceInterface = connectivityServiceInterface;
		this.shareVoucherInteractor = shareVoucherInteractor;
		this.preferenceService = preferenceService;
		this.analyticsServiceInterface = analyticsServiceInterface;
		this.userPreferenceInteractor = userPreferenceInteractor;
		this.appConfigServiceInterface = appConfigServiceInterface;
		this.analyticsString = analyticsString;
		this.securedPreferenceServiceInterface = securedPreferenceServiceInterface;
		this.termsRequester = termsRequester;
	}
	
	/**
	 * Records vouchers as seen by moving the stored last-seen time to now. With new-voucher
	 * tracking on, it moves only when nothing unseen belongs to another retailer: with last-seen
	 * 1000 and vouchers created at 500 and 1500 for retailer 7 and 2000 for retailer 9, loading
	 * retailer 7 finds two unseen but one for this retailer, so the time stays. With tracking off
	 * it always moves.
	 */
	public void handleNewVouchers(final int retailerId, List<Voucher> voucherList) {
		Intrinsics.checkParameterIsNotNull(voucherList, "voucherList");
		if(this.appConfigServiceInterface.isNewVoucherTrackingEnabled()) {
			long lastSeen = this.securedPreferenceServiceInterface.getLastSeenVoucher();
			Iterable<Voucher> iterable = voucherList;
			Collection<Voucher> destination = new ArrayList<Voucher>();
			for(Voucher element : iterable) {
				Date createdAt = element.getCreatedAt();
				// A missing creation date counts as time 0, so such a voucher is unseen only if
				// the stored time is below 0.
				if(((createdAt != null ? createdAt.getTime() : 0L) > lastSeen)) {
					destination.add(element);
				}
			}
			List<Voucher> unseen = (List<Voucher>) destination;
			Iterable<Voucher> iterable2 = unseen;
			// The retailer filter runs on the unseen list, so its size can equal the unseen size
			// only when nothing unseen belongs elsewhere, including when nothing is unseen at all.
			Collection<Voucher> destination2 = new ArrayList<Voucher>();
			for(Voucher element2 : iterable2) {
				if((element2.getRetailerId() == retailerId)) {
					destination2.add(element2);
				}
			}
			List<Voucher> forRetailer = (List<Voucher>) destination2;
			// Vouchers count as seen only when every unseen one belongs to this retailer
			if((unseen.size() == forRetailer.size())) {
				this.securedPreferenceServiceInterface.setLastSeenVoucher(new Date().getTime());
			}
		}
		else {
			SessionStore sessionStore = this.securedPreferenceServiceInterface;
			long markSeenAt = new Date().getTime();
			sessionStore.setLastSeenVoucher(markSeenAt);
		}
	}
	
	@Override
	public void loadVouchers(Integer retailerId) {
		// A null id loads nothing and leaves the view untouched.
		if(retailerId != null) {
			int id = retailerId.intValue();
			// Zip pairs emissions one-to-one, so the consumer gets a VouchersUserDetails only
			// after both sources emit; an error from either source goes to ErrorIgnorer and the
			// view is not told.
			Observable zipped = Observable.zip((ObservableSource) this.shareVoucherInteractor.getVouchersByRetailer(id), (ObservableSource) this.shareVoucherInteractor.getUser(), (BiFunction) VouchersUserZipper.INSTANCE);
			// The id is passed as the consumer's position, which handleNewVouchers then uses as
			// the retailer id.
			ObservableExtensionsKt.safeAsyncIo(zipped, getLifecycle()).subscribe((Consumer) new VoucherDetailsConsumer(id, this), (Consumer) ErrorIgnorer.INSTANCE);
		}
	}
	
	/**
	 * With security enabled, shows the first retailer-privacy term from the terms API, or null
	 * when the list has none or the request fails; otherwise asks the view for the opt-in prompt.
	 */
	public void fetchRetailerPrivacyTerm() {
		if(this.userPreferenceInteractor.isSecurityEnabled()) {
			Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.termsRequester.getTerms(), getLifecycle()).subscribe(new Consumer() {
				@Override
				public void accept(Object o) {
					onTermsLoaded((List<Term>) o);
				}
				
				public final void onTermsLoaded(List<Term> terms) {
					Term retailerPrivacyTerm = null;
					// Stops at the first matching term; an empty list leaves the term null.
					for(Term term : terms) {
						if(TermExtKt.isRetailerPrivacy(term)) {
							retailerPrivacyTerm = term;
							break;
						}
					}
					VoucherOffersPresenter.this.getView().showRetailerTerm(retailerPrivacyTerm);
				}
			}, new Consumer() {
				@Override
				public void accept(Object o) {
					onTermsError((Throwable) o);
				}
				
				public final void onTermsError(Throwable error) {
					VoucherOffersPresenter.this.getView().showRetailerTerm((Term)null);
				}
			});
			// Adds the subscription to the presenter-held list from getDisposables so it stays
			// reachable after this method returns.
			List<Disposable> disposables = getDisposables();
			disposables.add(disposable);
		}
		else {
			VoucherOffersContract.View2 view = getView();
			view.showOptInPrompt();
		}
	}
	
	@Override
	public void onOptInClicked() {
		// Offline, shows the connectivity error and sends nothing. Online, saves the marketing
		// opt-in while the view shows loading; success tracks the opt-in-clicked event and calls
		// fetchRetailerPrivacyTerm, which checks security again, and failure passes the error to
		// the view.
		if(this.connectivityServiceInterface.isConnected()) {
			Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.userPreferenceInteractor.optInMarketing(), getLifecycle(), (LoadingView)getView()).subscribe(new Consumer() {
				@Override
				public void accept(Object o) {
					onOptInSaved((DataMarketingOptIn) o);
				}
				
				public final void onOptInSaved(DataMarketingOptIn optIn) {
					VoucherOffersPresenter.this.getAnalyticsService().trackEvent(VoucherOffersPresenter.this.getAnalyticsString().offersOptInClickedEvent());
					VoucherOffersPresenter.this.fetchRetailerPrivacyTerm();
				}
			}, new Consumer() {
				@Override
				public void accept(Object o) {
					onOptInError((Throwable) o);
				}
				
				public final void onOptInError(Throwable error) {
					VoucherOffersContract.View2 view = VoucherOffersPresenter.this.getView();
					view.showError(error);
				}
			});
			List<Disposable> disposables = getDisposables();
			disposables.add(disposable);
		}
		else {
			VoucherOffersContract.View2 view = getView();
			view.showConnectivityError();
		}
	}
	
	// Shows the retailer privacy term and sets the offers opt-in flag
	private final void showPrivacyTermsIfRequired() {
		// Runs only when the offers_opt_in_flag preference is enabled; reached from
		// VoucherDetailsConsumer through triggerPrivacyCheck when a load returns vouchers.
		if(this.userPreferenceInteractor.isPreferenceEnabled("offers_opt_in_flag")) {
			Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.termsRequester.getTerms(), getLifecycle()).subscribe(new Consumer() {
				@Override
				public void accept(Object o) {
					onTermsLoaded((List<Term>) o);
				}
				
				public final void onTermsLoaded(List<Term> terms) {
					Term retailerPrivacyTerm = null;
					for(Term term : terms) {
						if(TermExtKt.isRetailerPrivacy(term)) {
							retailerPrivacyTerm = term;
							break;
						}
					}
					VoucherOffersPresenter.this.getView().showPrivacyTerm(retailerPrivacyTerm);
					// The flag is written after the term is shown, on both the success and the
					// error path, so a failed terms request still sets it.
					VoucherOffersPresenter.this.getPreferenceService().putBoolean("offers_opt_in_flag", true);
				}
			}, new Consumer() {
				@Override
				public void accept(Object o) {
					onTermsError((Throwable) o);
				}
				
				public final void onTermsError(Throwable error) {
					VoucherOffersPresenter.this.getView().showPrivacyTerm((Term)null);
					VoucherOffersPresenter.this.getPreferenceService().putBoolean("offers_opt_in_flag", true);
				}
			});
			List<Disposable> disposables = getDisposables();
			disposables.add(disposable);
		}
	}
	
	@Override
	public void onShareVoucherClicked() {
		// Only records that a share was clicked; nothing is tracked or shown.
		this.preferenceService.putBoolean("yoyo_share_voucher_click", true);
	}
	
	@Override
	public void optInFromPreferenceModal() {
		// Same opt-in request as onOptInClicked, but success tracks the offers-opened event and
		// fetches no term afterward.
		if(!this.connectivityServiceInterface.isConnected()) {
			VoucherOffersContract.View2 view = getView();
			view.showConnectivityError();
		}
		else {
			Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.userPreferenceInteractor.optInMarketing(), getLifecycle(), (LoadingView)getView()).subscribe(new Consumer() {
				@Override
				public void accept(Object o) {
					onOptInSaved((DataMarketingOptIn) o);
				}
				
				public final void onOptInSaved(DataMarketingOptIn optIn) {
					VoucherOffersPresenter.this.getAnalyticsService().trackEvent(VoucherOffersPresenter.this.getAnalyticsString().offersOpenedEvent());
				}
			}, new Consumer() {
				@Override
				public void accept(Object o) {
					onOptInError((Throwable) o);
				}
				
				public final void onOptInError(Throwable error) {
					VoucherOffersContract.View2 view = VoucherOffersPresenter.this.getView();
					view.showError(error);
				}
			});
			List<Disposable> disposables = getDisposables();
			disposables.add(disposable);
		}
	}
	
	/**
	 * Static bridge that lets VoucherDetailsConsumer reach the private showPrivacyTermsIfRequired.
	 */
	public static final void triggerPrivacyCheck(VoucherOffersPresenter presenter) {
		presenter.showPrivacyTermsIfRequired();
	}
	
	/**
	 * Immutable pair built for one voucher load; the voucher list must not be null, while the user
	 * may be.
	 */
	public static final class VouchersUserDetails {
		private final List<Voucher> voucher;
		private final User user;
		
		public final List<Voucher> getVoucher() {
			return this.voucher;
		}
		
		public final User getUser() {
			return this.user;
		}
		
		public VouchersUserDetails(List<Voucher> voucher, User user) {
			super();
			Intrinsics.checkParameterIsNotNull(voucher, "voucher");
			this.voucher = voucher;
			this.user = user;
		}
		
		@Override
		public boolean equals(Object other) {
			// Compares both fields with a null-safe equality, matching the null handling in
			// hashCode.
			return this == other || (other instanceof VouchersUserDetails) && Intrinsics.areEqual(this.voucher, ((VouchersUserDetails) other).voucher) && Intrinsics.areEqual(this.user, ((VouchersUserDetails) other).user);
		}
		
		@Override
		public int hashCode() {
			// Combines as 31 times the list hash plus the user hash, with null as 0; for example
			// list hash 2 and a null user give 62.
			return (this.voucher != null? this.voucher.hashCode() : 0)*31 + ((this.user != null)? this.user.hashCode() : 0);
		}
		
		@Override
		public String toString() {
			return "VouchersUserDetails(voucher=" + this.voucher + ", user=" + this.user + ")";
		}
	}
}

/*
 * Fills the reward detail view and claims rewards. onRewardOpened compares the reward's cost with
 * the season's total points to choose between the insufficient-points view and the claimable view.
 * claimReward sends the claim with loading feedback. On success the claimed reward's id goes to
 * loadVoucher, and on failure the error goes to the view's showError. loadVoucher fetches the
 * wallet, then the single voucher, and shows it when it is not null. Both subscriptions are added
 * to the inherited disposables.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.seasons.SeasonsRepository;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class RewardDetailPresenterImpl extends BasePresenter implements RewardDetailContract.RewardDetailPresenter {

	public RewardDetailContract.RewardDetailView getView() {
		return view;
	}

	public Observable<Lifecycle.Event> getLifecycle() {
		return lifecycle;
	}

	private final RewardDetailContract.RewardDetailView view;
	private final Observable<Lifecycle.Event> lifecycle;
	private final SeasonsRepository interactor;
	private final VoucherRepository voucherInteractor;

	@Inject
	public RewardDetailPresenterImpl(RewardDetailContract.RewardDetailView view, Observable<Lifecycle.Event> lifecycle,
									 SeasonsRepository interactor, VoucherRepository voucherInteractor) {
		this.view = view;
		this.lifecycle = lifecycle;
		this.interactor = interactor;
		this.voucherInteractor = voucherInteractor;
	}


	@Override
	public void onRewardOpened(SeasonReward reward, Season season) {
		getView().setRewardName(reward.getName());
		getView().setRewardImage(reward.getImage());
		getView().setTerms(reward.getTerms());
		// Only a cost strictly above the total blocks claiming. For example, cost 500 against a
		// total of 350 gives 150 points needed, while cost 350 against 350 is claimable.
		if (reward.getPoints() > season.getTotalPoints()) {
			getView().setPointsNeeded(reward.getPoints() - season.getTotalPoints());
			getView().showInsufficientPoints();
			getView().showTimerContent();
		} else {
			getView().showClaimable(reward);

			// With no expiry date, setRewardPoints is never called. Otherwise it receives the day
			// difference between now and the expiry, as computed by getDaysDifferenceBetweenDates.
			Date date = season.getExpiresAt();
			if (date != null) {
				getView().setRewardPoints(DateUtilsKt.getDaysDifferenceBetweenDates(new Date(), date));
			}
		}
	}

	@Override
	public void claimReward(String rewardId, String seasonId, int retailerId) {
		Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(interactor.claimSeasonReward(rewardId, seasonId, retailerId), getLifecycle(), (LoadingView) getView())
				.subscribe((Consumer) (new Consumer<DataClaimSeasonReward>() {
					public final void accept(DataClaimSeasonReward it) {
						onClaimed(it);
					}

					public final void onClaimed(DataClaimSeasonReward reward) {
						// The id of the claimed reward in the response is used as the voucher id.
						loadVoucher(reward.getReward().getId());
					}
				}), (Consumer) (new Consumer<Throwable>() {
					public final void accept(Throwable it) {
						RewardDetailContract.RewardDetailView view = getView();
						view.showError(it);
					}
				}));
		List<Disposable> disposables = this.getDisposables();
		disposables.add(it);
	}

	/**
	 * Each emission of getVouchers(false) is mapped to a getVoucher(voucherId) lookup, and the
	 * list itself is discarded. A null voucher, or any error passed to VoucherErrorConsumer,
	 * leaves the view unchanged.
	 */
	private void loadVoucher(int voucherId) {
		// The voucher the claim made is on the back end: the wallet's vouchers are fetched before it is looked up there.
		Disposable it = ObservableExtensionsKt.safeAsyncIo(voucherInteractor.getVouchers(false).flatMap(vouchers -> voucherInteractor.getVoucher(voucherId)), getLifecycle())
				.subscribe((Consumer) (new Consumer<Voucher>() {
					public final void accept(Voucher it) {
						onVoucherLoaded(it);
					}

					public final void onVoucherLoaded(Voucher voucher) {
						if (voucher != null) {
							getView().showVoucher(voucher);
						}
					}
				}), (Consumer) (VoucherErrorConsumer.instance));
		List<Disposable> disposables = this.getDisposables();
		disposables.add(it);
	}
}

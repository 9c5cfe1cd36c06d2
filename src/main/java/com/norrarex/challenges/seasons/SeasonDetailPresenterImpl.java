/*
 * Drives the season detail view from a season's rewards. claimReward sends the claim with loading
 * feedback. On success it refetches the season by id and retailer, and that season goes to
 * onSeasonLoaded. A failure in either request shows the no-rewards state. onSeasonLoaded counts
 * claimed rewards to choose between the all-claimed state and a points-sorted list with a progress
 * value from calculateProgress. loadVoucher fetches one voucher and shows it when it is not null.
 * Every subscription is added to the inherited disposables.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.lib.io.model.yoyo.ClaimedReward;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.seasons.SeasonsRepository;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class SeasonDetailPresenterImpl extends BasePresenter implements SeasonDetailContract.SeasonDetailPresenter {

	public SeasonDetailContract.SeasonDetailView getView() {
		return view;
	}

	public Observable<Lifecycle.Event> getLifecycle() {
		return lifecycle;
	}

	private final SeasonDetailContract.SeasonDetailView view;
	private final Observable<Lifecycle.Event> lifecycle;
	private final SeasonsRepository interactor;
	private final VoucherRepository vouchersInteractor;

	@Inject
	public SeasonDetailPresenterImpl(SeasonDetailContract.SeasonDetailView view, Observable<Lifecycle.Event> lifecycle,
									 SeasonsRepository interactor, VoucherRepository vouchersInteractor) {
		this.view = view;
		this.lifecycle = lifecycle;
		this.interactor = interactor;
		this.vouchersInteractor = vouchersInteractor;
	}


	@Override
	public void claimReward(String rewardId, String seasonId, int retailerId) {
		Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(interactor.claimSeasonReward(rewardId, seasonId, retailerId), getLifecycle(), (LoadingView) getView())
				.subscribe((Consumer) (new Consumer<DataClaimSeasonReward>() {
					public final void accept(DataClaimSeasonReward it) {
						onClaimed(it);
					}

					final void onClaimed(DataClaimSeasonReward reward) {
						// The claim response is not read. The season is fetched again with the
						// seasonId and retailerId captured from the claimReward call.
						loadSeason(seasonId, retailerId);
					}
				}), (Consumer) (new Consumer<Throwable>() {
					public final void accept(Throwable it) {
						getView().showNoRewards();
					}
				}));
		List<Disposable> disposables = this.getDisposables();
		disposables.add(it);
	}

	private void loadSeason(String seasonId, int retailerId) {
		// getSeason takes the retailer id first and the season id second, the reverse of the order
		// claimSeasonReward uses.
		Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(interactor.getSeason(retailerId, seasonId), getLifecycle(), (LoadingView) getView())
				.subscribe((Consumer) (new Consumer<Season>() {
					public final void accept(Season it) {
						onSeasonLoaded(it);
					}

					final void onSeasonLoaded(Season season) {
						// A null season is ignored, and the view keeps its current state.
						if (season != null) {
							SeasonDetailPresenterImpl.this.onSeasonLoaded(season);
						}
					}
				}), (Consumer) (new Consumer<Throwable>() {
					public final void accept(Throwable it) {
						getView().showNoRewards();
					}
				}));
		List<Disposable> disposables = this.getDisposables();
		disposables.add(it);
	}


	@Override
	public void onSeasonLoaded(Season season) {
		List<SeasonReward> rewards;

		int claimedRewards = 0;
		for (Object item : (Iterable) season.getRewards()) {
			// Counts claimed rewards. If the int count wraps below zero, throwCountOverflow
			// throws.
			if (((SeasonReward) item).isClaimed() && (++claimedRewards < 0)) {
				CollectionsKt.throwCountOverflow();
			}
		}

		// An empty rewards list gives 0 claimed out of 0, so it also shows the all-claimed state.
		// For example, 3 of 3 claimed shows that state, while 2 of 3 shows the sorted list.
		if (claimedRewards == season.getRewards().size()) {
			getView().showAllRewardsClaimed();
		} else {
			// sortedWith returns a new list in ascending point order, and the progress value is
			// computed from that list.
			rewards = CollectionsKt.sortedWith(season.getRewards(), new RewardPointsComparator());
			getView().showRewardsContent();
			getView().showRewards(rewards, calculateProgress(rewards));
		}
	}

	@Override
	public void loadVoucher(int voucherId) {
		Disposable it = ObservableExtensionsKt.safeAsyncIo(vouchersInteractor.getVoucher(voucherId), getLifecycle())
				.subscribe((Consumer) (new Consumer<Voucher>() {
					public final void accept(Voucher it) {
						onVoucherLoaded(it);
					}

					// Errors from this lookup go to VoucherLoadErrorConsumer and leave the view
					// unchanged.
					public final void onVoucherLoaded(Voucher voucher) {
						if (voucher != null) {
							getView().showVoucher(voucher);
						}
					}
				}), (Consumer) (VoucherLoadErrorConsumer.instance));
		List<Disposable> disposables = this.getDisposables();
		disposables.add(it);
	}


	/**
	 * Counts the claimed rewards and, among them, the redeemed ones: those that have claim data
	 * with a redeemedAt time. It then maps the two counts to a progress value.
	 */
	public int calculateProgress(List<SeasonReward> rewards) {
		List<SeasonReward> redeemed = new ArrayList();
		Iterator<SeasonReward> iterator = rewards.iterator();
		while (iterator.hasNext()) {
			SeasonReward it = iterator.next();
			boolean isRedeemed = false;
			if (it.isClaimed()) {
				ClaimedReward data = it.getData();
				isRedeemed = data != null && data.getRedeemedAt() != null;
			}
			if (isRedeemed) {
				redeemed.add(it);
			}
		}
		int redeemedCount = redeemed.size();

		List<SeasonReward> claimed = new ArrayList();
		for (SeasonReward item : rewards) {
			if (item.isClaimed()) {
				claimed.add(item);
			}
		}
		int claimedCount = claimed.size();
		// If any rewards are redeemed, the value is (claimed - redeemed) * 2 + 1. Otherwise it is
		// claimed * 2 + 1, which is 1 when nothing is claimed. For example, 3 claimed with 1
		// redeemed gives 5, and 2 claimed with none redeemed also gives 5.
		return redeemedCount > 0 ? (claimedCount - redeemedCount) * 2 + 1 : (claimedCount > 0 ? claimedCount * 2 + 1 : 1);
	}
}

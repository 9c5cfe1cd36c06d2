/*
 * Turns a stream of dashboard view actions for one retailer into a stream of content states.
 * getActionProcessor splits incoming actions by type and merges the states each branch produces. A
 * content-list action fans out into one stream per listed item through toActionStream and the
 * private transformer fields, and combineLatest joins their results into one list state. Several
 * load transformers watch a repository stream and drop repeated values, the update ones fetch
 * without that filter, and every transformer field turns an error into a state value. Verification
 * and onboarding handlers store flag ids and show counters in SharedPreferenceService under the
 * flag names, and the dismiss paths read them back, so the store must come first.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.lib.io.model.yoyo.Membership
import com.norrarex.norrarex.contentflags.ContentFlagDataSource
import com.norrarex.norrarex.retailerspace.ContentRepository
import com.norrarex.norrarex.seasons.SeasonsRepository
import com.norrarex.norrarex.refresh.studentverification.StudentVerificationRepository
import com.norrarex.norrarex.retailer2.actions.*
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.services.SharedPreferenceService
import com.norrarex.norrarex.utils.context.isAppUpdateOnboarding
import com.norrarex.norrarex.utils.context.isWithinLast30Days
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.norrarex.norrarex.actions.ChangeFavouriteStatusAction
import com.norrarex.norrarex.actions.DismissStudentVerificationCellTriggerAction
import com.norrarex.norrarex.actions.InitialViewAction
import com.norrarex.norrarex.actions.LoadPointsAction
import com.norrarex.norrarex.actions.RetailerAppTutorialContentState
import com.norrarex.norrarex.actions.RetailerContentBannerEmptyState
import com.norrarex.norrarex.actions.RetailerContentBannerErrorState
import com.norrarex.norrarex.actions.RetailerContentBannerSuccessState
import com.norrarex.norrarex.actions.RetailerContentBase
import com.norrarex.norrarex.actions.RetailerContentModuleOrderingEmptyState
import com.norrarex.norrarex.actions.RetailerContentModuleOrderingSuccessState
import com.norrarex.norrarex.actions.RetailerContentOffersEmptyState
import com.norrarex.norrarex.actions.RetailerContentOffersErrorState
import com.norrarex.norrarex.actions.RetailerContentOffersSuccessState
import com.norrarex.norrarex.actions.RetailerContentRewardEmptyState
import com.norrarex.norrarex.actions.RetailerContentRewardErrorState
import com.norrarex.norrarex.actions.RetailerContentRewardSuccessState
import com.norrarex.norrarex.actions.RetailerContentStampCardEmptyState
import com.norrarex.norrarex.actions.RetailerContentStampCardErrorState
import com.norrarex.norrarex.actions.RetailerContentStampCardSuccessState
import com.norrarex.norrarex.actions.RetailerContentState2
import com.norrarex.norrarex.actions.RetailerContentVoucherErrorState
import com.norrarex.norrarex.actions.RetailerContentVoucherSuccessState
import com.norrarex.norrarex.actions.RetailerDefaultContentState
import com.norrarex.norrarex.actions.RetailerDefaultMenuState
import com.norrarex.norrarex.actions.RetailerEmptyContent
import com.norrarex.norrarex.actions.RetailerFavouriteEmptyAction
import com.norrarex.norrarex.actions.RetailerMenuErrorState
import com.norrarex.norrarex.actions.RetailerMenuSuccessState
import com.norrarex.norrarex.actions.RetailerOnboardingCellErrorState
import com.norrarex.norrarex.actions.RetailerOnboardingCellLoadingState
import com.norrarex.norrarex.actions.RetailerOnboardingCellSuccessState
import com.norrarex.norrarex.actions.RetailerOrderingErrorState
import com.norrarex.norrarex.actions.RetailerOrderingLoadingState
import com.norrarex.norrarex.actions.RetailerOrderingSuccessState
import com.norrarex.norrarex.actions.RetailerReferralsErrorState
import com.norrarex.norrarex.actions.RetailerReferralsLoadingState
import com.norrarex.norrarex.actions.RetailerReferralsSuccessState
import com.norrarex.norrarex.actions.RetailerRefreshViewAction
import com.norrarex.norrarex.actions.RetailerSeasonErrorState
import com.norrarex.norrarex.actions.RetailerSeasonLoadingState
import com.norrarex.norrarex.actions.RetailerSeasonSuccessState
import com.norrarex.norrarex.actions.RetailerStudentVerificationCellSuccessState
import com.norrarex.norrarex.actions.RetailerViewStateEmpty
import com.norrarex.norrarex.actions.RetailerViewStateHidden
import com.norrarex.norrarex.actions.RetailerViewStateIdle
import com.norrarex.norrarex.actions.DismissOnboardingCellTriggerAction
import com.norrarex.norrarex.actions.LoadBannerAction
import com.norrarex.norrarex.actions.LoadInAppPurchaseAction
import com.norrarex.norrarex.actions.LoadMenuAction
import com.norrarex.norrarex.actions.LoadOrderingAction
import com.norrarex.norrarex.actions.LoadReferralsAction
import com.norrarex.norrarex.actions.LoadRefferalsAction
import com.norrarex.norrarex.actions.LoadSeasonAction
import com.norrarex.norrarex.actions.LoadSeasonAction2
import com.norrarex.norrarex.actions.LoadStampCardsAction
import com.norrarex.norrarex.actions.LoadVouchersAction
import com.norrarex.norrarex.actions.RetailerContentListViewAction
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerViewAction
import com.norrarex.norrarex.actions.UpdateBannerAction
import com.norrarex.norrarex.actions.UpdateInAppPurchaseAction
import com.norrarex.norrarex.actions.UpdateMenuAction
import com.norrarex.norrarex.actions.UpdatePointsAction
import com.norrarex.norrarex.actions.UpdateReferralsAction
import com.norrarex.norrarex.actions.UpdateSeasonAction
import com.norrarex.norrarex.actions.UpdateStampCardsAction
import com.norrarex.norrarex.actions.UpdateVouchersAction

/**
 * The class keeps no subscriptions of its own. Every stream it builds is subscribed by the caller
 * of getActionProcessor, except the one started inside updateFlagById.
 */
class DashboardViewModel @Inject constructor (
    private val interactor : ContentRepository,
    private val contentFlagInteractor: ContentFlagDataSource,
    private val sharedPreferenceService: SharedPreferenceService,
    private val appConfig: AppConfigService2,
    private val experimentServiceInterface: ExperimentService,
    private val studentVerificationInteractor : StudentVerificationRepository,
    private val challengesInteractor : SeasonsRepository) {

    /**
     * For each emitted flag list, takes the first flag that passes isAppUpdateOnboarding for the
     * current app version and switches to that flag's content mapped by ContentFlagsMapper. With
     * no such flag, it emits a single false tutorial state. Because this uses flatMap, an inner
     * stream from an earlier list keeps running when a new list arrives.
     */
    private val retailerSpaceOnboardingState : Observable<RetailerContentState2> = interactor.contentFlags.flatMap { contentFlagList -> contentFlagList.firstOrNull { flag -> isAppUpdateOnboarding(flag, appConfig.getAppVersion()) }?.let { retailerSpaceOnboardingFlag -> interactor.getFlaggedContent(retailerSpaceOnboardingFlag).map(ContentFlagsMapper) } ?: run { Observable.just(RetailerAppTutorialContentState(false)) }}
    /**
     * Emits true only when at least one flag passes isAppUpdateOnboarding and the app tutorial is
     * enabled in config. An empty list gives false.
     */
    private val studentVerificationState : Observable<RetailerContentState2> = interactor.contentFlags.map { contentFlagList -> RetailerAppTutorialContentState(contentFlagList.any { flag -> isAppUpdateOnboarding(flag, appConfig.getAppVersion()) } && appConfig.isAppTutorialEnabled()) }

    /**
     * switchMap disposes the previous banner stream when a new action arrives, so only the latest
     * retailer's banners reach the list. subscribeOn moves the repository subscription to io. The
     * comparator, filter and mappers run on computation, and results are delivered on the main
     * thread.
     */
    private val bannerProcessor = ObservableTransformer<LoadBannerAction, RetailerContentState> { action ->
        action.switchMap {
            // onErrorReturn sits inside switchMap, so a failure becomes one error state and ends
            // only this inner stream. The outer action stream keeps going, but no more banner
            // updates arrive until the next action.
            interactor.getBannersByType(it.retailerId)
                .observeOn(Schedulers.computation())
                .distinctUntilChanged(BannersChangedComparator)
                .map(BannersFilter)
                .map(BannersLoadedMapper)
                .onErrorReturn(BannersErrorMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Unlike the load variant, this has no repeat filter and no computation hop, so the mappers
     * run on whatever thread getBanners emits on.
     */
    private val bannerUpdateProcessor = ObservableTransformer<UpdateBannerAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getBanners(it.retailerId).map(BannersFilterMapper).map(BannersStateMapper).onErrorReturn(BannersListErrorMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Despite the action type, this serves module ordering. No main-thread hop is applied, so its
     * states are delivered on the computation scheduler.
     */
    private val moduleOrderingProcessor = ObservableTransformer<LoadReferralsAction, RetailerContentState> { action ->
        action.switchMap {
                // The explicit type argument on map widens the result to RetailerContentState, so
                // the error mapper may return a different subtype than the loaded mapper.
                interactor.moduleOrders
                    .observeOn(Schedulers.computation())
                    .distinctUntilChanged(ModuleOrderComparator)
                    .map<RetailerContentState>(ModuleOrderLoadedMapper)
                    .onErrorReturn(ModuleOrderErrorMapper)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Reacts to LoadMenuAction by reading module order types. It emits every value with no repeat
     * filter, and it shares its error mapper with the module ordering load above.
     */
    private val moduleOrderingUpdateProcessor = ObservableTransformer<LoadMenuAction, RetailerContentState> { action ->
        action.switchMap {
                interactor.moduleOrderTypes
                    .observeOn(Schedulers.computation())
                    .map<RetailerContentState>(ModuleOrderRefreshMapper)
                    .onErrorReturn(ModuleOrderErrorMapper)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * The retailer id is converted to Long inside the switchMap function, so the conversion runs
     * on the thread that delivers the action.
     */
    private val inAppPurchaseProcessor = ObservableTransformer<LoadInAppPurchaseAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getInAppPurchasesFor(it.retailerId.toLong())
                .observeOn(Schedulers.computation())
                .distinctUntilChanged(InAppPurchasesChangedComparator)
                .map(InAppPurchasesLoadedMapper)
                .onErrorReturn(InAppPurchasesErrorMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    private val inAppPurchaseUpdateProcessor = ObservableTransformer<UpdateInAppPurchaseAction, RetailerContentState> { action ->
        action.switchMap {
            // The experiment value is read when each action arrives. A changed experiment
            // therefore takes effect only on the next update action.
            interactor.getInAppPurchases(it.retailerId.toLong(), experimentServiceInterface.getInAppPurchaseExperiment()).observeOn(Schedulers.computation()).map(PurchasesLoadedMapper).onErrorReturn(PurchasesErrorMapper).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Points are looked up by the retailer id as a string, and repeated values are dropped by
     * PointsComparator before mapping.
     */
    private val pointsProcessor = ObservableTransformer<LoadPointsAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getPointsByCode(it.retailerId.toString())
                .observeOn(Schedulers.computation())
                .distinctUntilChanged(PointsComparator)
                .map(PointsLoadedMapper)
                .onErrorReturn(PointsErrorMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * A single refresh fetch with no repeat filter. Errors become the refresh error state.
     */
    private val pointsUpdateProcessor = ObservableTransformer<UpdatePointsAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getPoints(it.retailerId.toString())
                .map(PointsRefreshMapper)
                .onErrorReturn(PointsRefreshErrorMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The false argument is passed on every load. Repeated voucher values are dropped before
     * mapping.
     */
    private val voucherProcessor = ObservableTransformer<LoadVouchersAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getVouchersOptional(it.retailerId.toLong(), false)
                .observeOn(Schedulers.computation())
                .distinctUntilChanged(VouchersChangedComparator)
                .map(VouchersLoadedMapper)
                .onErrorReturn(VouchersErrorMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Fetches vouchers directly, without the optional variant or the repeat filter used by the
     * load path.
     */
    private val voucherUpdateProcessor = ObservableTransformer<UpdateVouchersAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getVouchers(it.retailerId.toLong()).map(VouchersMapper).onErrorReturn(VouchersFailureMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Same shape as the voucher load: io subscription, computation mapping, repeat filter, then
     * main-thread delivery.
     */
    private val stampCardProcessor = ObservableTransformer<LoadStampCardsAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getStampCardsFor(it.retailerId.toLong())
                .observeOn(Schedulers.computation())
                .distinctUntilChanged(StampCardsChangedComparator)
                .map(StampCardsLoadedMapper)
                .onErrorReturn(StampCardsErrorMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Stamp card refresh with no repeat filter.
     */
    private val stampCardUpdateProcessor = ObservableTransformer<UpdateStampCardsAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getStampCards(it.retailerId.toLong()).map(StampCardsMapper).onErrorReturn(StampCardsFailureMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The action's content is ignored. handleRetailerSpaceOnboarding runs inside map on the io
     * thread, so its preference write happens there. States are not moved to the main thread, and
     * errors reuse the module ordering error mapper.
     */
    private val onboardingCellProcessor = ObservableTransformer<LoadSeasonAction2, RetailerContentState> { action ->
        action.switchMap {
                contentFlagInteractor.getContentFlags(true).map<RetailerContentState>{flags -> handleRetailerSpaceOnboarding(flags)}.onErrorReturn(ModuleOrderErrorMapper).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Reads the flag id stored under the action's contentFlag key; it defaults to 0 when
     * handleRetailerSpaceOnboarding has not stored one yet. It then fetches flags for that id. The
     * preference read runs in the switchMap function, before subscribeOn takes effect.
     */
    private val onBoardingCellsProcessor = ObservableTransformer<DismissOnboardingCellTriggerAction, RetailerContentState> { action ->
        action.switchMap {
                contentFlagInteractor.getContentFlags(sharedPreferenceService.getInt(it.contentFlag, 0).toLong()).map(ContentFlagsDisabledMapper).onErrorReturn(ContentFlagsErrorMapper).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Handles LoadRefferalsAction, not LoadReferralsAction, which goes to module ordering.
     * Campaign lists equal by CampaignsComparator are emitted once.
     */
    private val referralsProcessor = ObservableTransformer<LoadRefferalsAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getReferredCampaignsFor(it.retailerId.toLong())
                .observeOn(Schedulers.computation())
                .distinctUntilChanged(CampaignsComparator)
                .map(CampaignsLoadedMapper)
                .onErrorReturn(CampaignsErrorMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * One-shot refresh of referred campaigns with no repeat filter.
     */
    private val referralsUpdateProcessor = ObservableTransformer<UpdateReferralsAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getReferredCampaigns(it.retailerId.toLong()).map(CampaignsRefreshMapper).onErrorReturn(CampaignsRefreshErrorMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The retailer id is passed unconverted to the seasons repository, and no repeat filter is
     * applied, so every season emission produces a state.
     */
    private val seasonProcessor = ObservableTransformer<LoadSeasonAction, RetailerContentState> { action ->
        action.switchMap {
            challengesInteractor.observeSeasonForRetailer(it.retailerId)
                    .observeOn(Schedulers.computation())
                    .flatMap { items -> Observable.just(items)}
                    .map(SeasonLoadedMapper)
                    .onErrorReturn(SeasonErrorMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Fetches seasons once per action, using mappers separate from the observing path above.
     */
    private val seasonUpdateProcessor = ObservableTransformer<UpdateSeasonAction, RetailerContentState> { action ->
        action.switchMap {
            challengesInteractor.getSeasons(it.retailerId).map(SeasonsLoadedMapper).onErrorReturn(SeasonsErrorMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Menu refresh. The retailer id is converted to Long in the switchMap function.
     */
    private val menuUpdateProcessor = ObservableTransformer<UpdateMenuAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getMenus(it.retailerId.toLong()).map(MenusLoadedMapper).onErrorReturn(MenusErrorMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Ordering uses menu types with titles, looked up by the unconverted retailer id.
     */
    private val orderingProcessor = ObservableTransformer<LoadOrderingAction, RetailerContentState> { action ->
        action.switchMap {
            interactor.getMenuTypesWithTitle(it.retailerId).map(MenuTypesLoadedMapper).onErrorReturn(MenuTypesErrorMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    // Any loading or empty partial state turns the whole list into the empty content state.
    private val eventsProcessor = ObservableTransformer<RetailerContentListViewAction, RetailerContentState2> { action ->
        action.publish {
            // Each list action becomes a list of per-item state streams built by toActionStream.
            val actions: Observable<List<Observable<RetailerContentState>>> = it.map { x -> x.list.map(this::toActionStream) }
            // switchMap disposes every stream of the previous list when a new list action arrives.
            // combineLatest emits only after each stream has emitted at least once. An empty list,
            // or an item that maps to Observable.empty, makes it complete without emitting.
            // Example: if the banner stream emits RetailerContentBannerEmptyState.instance and the
            // points stream emits a success state, the combined list is replaced by
            // RetailerEmptyContent.INSTANCE.
            actions.switchMap { oList ->
                Observable.combineLatest(oList, ContentListsCombiner).map{list -> if (list.contentListOfPartialStates.any {partialState -> isIdleState(partialState)}) RetailerEmptyContent.INSTANCE else list}
            }
        }
    }

    /**
     * publish shares one upstream subscription among the six ofType branches, and merge
     * interleaves their states. Action types not listed here produce nothing. Apart from the
     * content-list branch, which cancels on each new list, the branches use flatMap, so
     * overlapping actions run side by side and earlier streams are not cancelled.
     */
    fun getActionProcessor() : ObservableTransformer<RetailerViewAction, RetailerContentState2> = ObservableTransformer { action : Observable<RetailerViewAction> ->
        action.publish {
            Observable.merge(listOf(
                it.ofType(InitialViewAction::class.java).map(SummaryMapper),
                it.ofType(RetailerContentListViewAction::class.java).compose(eventsProcessor),
                it.ofType(RetailerFavouriteEmptyAction::class.java).flatMap { retailerSpaceOnboardingState },
                it.ofType(RetailerRefreshViewAction::class.java).flatMap{ studentVerificationState},
                it.ofType(DismissStudentVerificationCellTriggerAction::class.java).flatMap {flagStateById(it.contentFlag)},
                it.ofType(ChangeFavouriteStatusAction::class.java).flatMap (PairedStateMapper) ))
        }
    }

    /**
     * A null flag gives false, because a null name never equals a non-null constant. The
     * onboarding flag is matched by name alone.
     */
    private fun isRetailerSpaceOnboardingFlag(flag: ContentFlag?) : Boolean = flag?.name.equals(RETAILER_SPACE_ONBOARDING, true)
    /**
     * Like the onboarding check, these three compare names ignoring case. A flag named in upper
     * case still matches its constant.
     */
    private fun isUserUnverifiedFlag(flag: ContentFlag?) : Boolean = flag?.name.equals(
        STUDENT_USER_UNVERIFIED, true)
    private fun isEmailSentFlag(flag: ContentFlag?) : Boolean = flag?.name.equals(
        STUDENT_EMAIL_SENT, true)
    private fun isUserVerifiedFlag(flag : ContentFlag?) : Boolean = flag?.name.equals(
        STUDENT_USER_VERIFIED, true)

    /**
     * Each returns false for an empty list.
     */
    private fun hasUserUnverifiedFlag(flags:List<ContentFlag>) : Boolean = flags.any { isUserUnverifiedFlag(it) }
    private fun hasEmailSentFlag(flags:List<ContentFlag>) : Boolean = flags.any { isEmailSentFlag(it) }
    /**
     * Used only together with an active student membership.
     */
    private fun hasUserVerifiedFlag(flags:List<ContentFlag>) : Boolean = flags.any { isUserVerifiedFlag(it) }

    /**
     * When a flag matches, the first match's id is stored under the flag name itself. A null id
     * stores 0. The dismiss path later reads that key.
     */
    private fun handleRetailerSpaceOnboarding(flags:List<ContentFlag>) = when(flags.any { isRetailerSpaceOnboardingFlag(it) }){
        true -> {
            // The preference key and the flag name are the same constant, so
            // onBoardingCellsProcessor can find the id by the action's contentFlag name.
            sharedPreferenceService.putInt(RETAILER_SPACE_ONBOARDING, flags.firstOrNull { flag -> isRetailerSpaceOnboardingFlag(flag) }?.id?.toInt() ?: 0)
            RetailerOnboardingCellSuccessState(true)
        }
        false -> RetailerOnboardingCellSuccessState(false)
    }

    /**
     * Returns the first matching flag's id as Int, or 0 when nothing matches or the id is null.
     * For example, flags with ids 7 and 9 that both match give 7.
     */
    private fun firstFlagId(flags: List<ContentFlag>, predicate: (ContentFlag) -> Boolean) : Int = flags.firstOrNull { predicate(it) }?.id?.toInt() ?: 0

    // Below the limit the cell is shown; otherwise the flag is dismissed.
    private fun handleUnverifiedStudent(flags: List<ContentFlag>) = run{
        // The id is stored before the counter check, so updateFlagById in the else branch reads
        // the id from this call.
        sharedPreferenceService.putInt(STUDENT_USER_UNVERIFIED, firstFlagId(flags) { isUserUnverifiedFlag(it) })
        // The counter defaults to 0, so the check passes while the stored count is 0 through 9 and
        // fails from 10 on.
        if(sharedPreferenceService.getInt(STUDENT_SEND_EMAIL_KEY, 0) < 10){
            sharedPreferenceService.incrementInt(STUDENT_SEND_EMAIL_KEY, 0)
            RetailerStudentVerificationCellSuccessState(STUDENT_USER_UNVERIFIED, true)
        } else {
            // Starts a fire-and-forget fetch that ignores its result and any error. The returned
            // Idle state counts as non-idle in isIdleState, so it does not empty the list.
            updateFlagById(STUDENT_USER_UNVERIFIED)
            RetailerViewStateIdle.INSTANCE
        }
    }

    /**
     * Same scheme as the unverified case, but with its own counter key. A user can therefore be
     * shown the cell up to the limit in each state.
     */
    private fun handleEmailSent(flags: List<ContentFlag>) = run{
        sharedPreferenceService.putInt(STUDENT_EMAIL_SENT, firstFlagId(flags) { isEmailSentFlag(it) })
        if(sharedPreferenceService.getInt(STUDENT_RESEND_EMAIL_KEY, 0) < 10){
            sharedPreferenceService.incrementInt(STUDENT_RESEND_EMAIL_KEY, 0)
            RetailerStudentVerificationCellSuccessState(STUDENT_EMAIL_SENT, true)
        } else {
            updateFlagById(STUDENT_EMAIL_SENT)
            RetailerViewStateIdle.INSTANCE
        }
    }

    /**
     * Has no counter, so the verified cell is shown on every resolution that reaches it.
     */
    private fun handleVerified(flags: List<ContentFlag>) = run{
        sharedPreferenceService.putInt(STUDENT_USER_VERIFIED, firstFlagId(flags) { isUserVerifiedFlag(it) })
        RetailerStudentVerificationCellSuccessState(STUDENT_USER_VERIFIED, true)
    }

    /**
     * Branch order sets precedence: unverified beats email sent, which beats verified. Example:
     * flags holding both email-sent and verified resolve to the email-sent cell. A verified flag
     * shows its cell only with a matching membership; otherwise the hidden success state with an
     * empty name is returned.
     */
    private fun resolveVerificationState(flags : List<ContentFlag>, memberships : List<Membership>) = when {
        hasUserUnverifiedFlag(flags) -> handleUnverifiedStudent(flags)
        hasEmailSentFlag(flags) -> handleEmailSent(flags)
        hasUserVerifiedFlag(flags) && hasActiveStudentMembership(memberships) -> handleVerified(flags)
        else -> RetailerStudentVerificationCellSuccessState("", false)
    }

    /**
     * True when any membership's group equals "students" ignoring case and its expiresAt passes
     * isWithinLast30Days. An empty list gives false.
     */
    private fun hasActiveStudentMembership(memberships : List<Membership>) = memberships.any { membership -> membership.group.equals("students", ignoreCase = true) && membership.expiresAt.isWithinLast30Days }

    /**
     * Subscribes at once and discards both the mapped state and any error. The Disposable is
     * returned but not kept by the callers in this class.
     */
    private fun updateFlagById(flag : String) = contentFlagInteractor.getContentFlags(sharedPreferenceService.getInt(flag, 0).toLong()).map(ContentListStateMapper).onErrorReturn(ContentErrorMapper).subscribeOn(Schedulers.io()).subscribe(StateIgnorer, ErrorIgnorer)
    /**
     * Returns an unsubscribed stream that the caller subscribes to. Its states stay on the io
     * scheduler with no main-thread hop.
     */
    private fun flagStateById(flag : String) = contentFlagInteractor.getContentFlags(sharedPreferenceService.getInt(flag, 0).toLong()).map(PartialContentStateMapper).onErrorReturn(PartialErrorMapper).subscribeOn(Schedulers.io())

    /**
     * Branches are checked top to bottom and the first match wins: type checks use is, singleton
     * branches use equality. A second branch for the same singleton therefore never runs. Types
     * not listed fall to false, so a new state type is never treated as idle until added here.
     */
    private fun isIdleState(state: RetailerContentState) = when (state) {
        is RetailerContentBannerSuccessState -> false
        is RetailerContentBannerErrorState -> false
        // Empty, default, loading and hidden singletons count as idle. Any one of them in the
        // combined list empties the whole list.
        RetailerContentBannerEmptyState.instance -> true
        is RetailerContentOffersSuccessState -> false
        is RetailerContentOffersErrorState -> false
        RetailerContentOffersEmptyState.instance -> true
        is RetailerContentRewardSuccessState -> false
        is RetailerContentRewardErrorState -> false
        RetailerContentRewardEmptyState.instance -> true
        RetailerDefaultContentState.INSTANCE -> true
        is RetailerContentVoucherSuccessState -> false
        is RetailerContentVoucherErrorState -> false
        is RetailerContentStampCardSuccessState -> false
        is RetailerContentStampCardErrorState -> false
        RetailerContentStampCardEmptyState.instance -> true
        is RetailerOnboardingCellSuccessState -> false
        is RetailerOnboardingCellErrorState -> false
        RetailerOnboardingCellLoadingState.INSTANCE -> true
        is RetailerViewStateEmpty -> false
        is RetailerReferralsSuccessState -> false
        is RetailerReferralsErrorState -> false
        RetailerReferralsLoadingState.INSTANCE -> true
        RetailerDefaultMenuState.INSTANCE -> true
        RetailerReferralsLoadingState.INSTANCE -> true
        is RetailerMenuErrorState -> false
        is RetailerMenuSuccessState -> false
        RetailerContentModuleOrderingEmptyState.instance -> true
        is RetailerContentModuleOrderingSuccessState -> false
        RetailerViewStateHidden.INSTANCE -> true
        is RetailerViewStateIdle -> false
        is RetailerStudentVerificationCellSuccessState -> false
        RetailerOrderingLoadingState.INSTANCE -> true
        RetailerViewStateHidden.INSTANCE -> true
        is RetailerOrderingSuccessState -> false
        is RetailerOrderingErrorState -> false
        RetailerSeasonLoadingState.INSTANCE -> true
        is RetailerSeasonSuccessState -> false
        is RetailerSeasonErrorState -> false
        else -> false
    }

    /**
     * Each item is wrapped in a one-item stream and narrowed with ofType so the matching processor
     * gets its exact type. The switchMap inside a processor therefore only ever sees this one
     * action. LoadStudentVerificationAction yields the verification cell state, and the content
     * start actions the onboarding cell.
     */
    private fun toActionStream(dk1: RetailerContentBase): Observable<RetailerContentState> = when (dk1) {
        is LoadBannerAction -> Observable.just(dk1).ofType(LoadBannerAction::class.java).compose(bannerProcessor)
        is LoadInAppPurchaseAction -> Observable.just(dk1).ofType(LoadInAppPurchaseAction::class.java).compose(inAppPurchaseProcessor)
        is LoadPointsAction -> Observable.just(dk1).ofType(LoadPointsAction::class.java).compose(pointsProcessor)
        is LoadVouchersAction -> Observable.just(dk1).ofType(LoadVouchersAction::class.java).compose(voucherProcessor)
        is LoadStampCardsAction -> Observable.just(dk1).ofType(LoadStampCardsAction::class.java).compose(stampCardProcessor)
        is LoadRefferalsAction -> Observable.just(dk1).ofType(LoadRefferalsAction::class.java).compose(referralsProcessor)
        is LoadReferralsAction -> Observable.just(dk1).ofType(LoadReferralsAction::class.java).compose(moduleOrderingProcessor)
        is LoadSeasonAction -> Observable.just(dk1).ofType(LoadSeasonAction::class.java).compose(seasonProcessor)
        is UpdateBannerAction -> Observable.just(dk1).ofType(UpdateBannerAction::class.java).compose(bannerUpdateProcessor)
        is UpdateInAppPurchaseAction -> Observable.just(dk1).ofType(UpdateInAppPurchaseAction::class.java).compose(inAppPurchaseUpdateProcessor)
        is UpdatePointsAction -> Observable.just(dk1).ofType(UpdatePointsAction::class.java).compose(pointsUpdateProcessor)
        is UpdateVouchersAction -> Observable.just(dk1).ofType(UpdateVouchersAction::class.java).compose(voucherUpdateProcessor)
        is UpdateStampCardsAction -> Observable.just(dk1).ofType(UpdateStampCardsAction::class.java).compose(stampCardUpdateProcessor)
        is LoadSeasonAction2, is LoadContentStartAction, is UpdateContentStartAction -> Observable.just(LoadSeasonAction2.INSTANCE).compose(onboardingCellProcessor)
        is DismissOnboardingCellTriggerAction -> Observable.just(dk1).ofType(DismissOnboardingCellTriggerAction::class.java).compose(onBoardingCellsProcessor)
        is LoadStudentVerificationAction -> combinedStateStream()
        is UpdateReferralsAction -> Observable.just(dk1).ofType(UpdateReferralsAction::class.java).compose(referralsUpdateProcessor)
        is UpdateMenuAction -> Observable.just(dk1).ofType(UpdateMenuAction::class.java).compose(menuUpdateProcessor)
        is LoadMenuAction -> Observable.just(dk1).ofType(LoadMenuAction::class.java).compose(moduleOrderingUpdateProcessor)
        is UpdateSeasonAction -> Observable.just(dk1).ofType(UpdateSeasonAction::class.java).compose(seasonUpdateProcessor)
        is LoadOrderingAction -> Observable.just(dk1).ofType(LoadOrderingAction::class.java).compose(orderingProcessor)
        else -> Observable.empty()
    }

    /**
     * zip pairs the n-th flags emission with the n-th memberships emission. Extra items from the
     * faster stream wait for a partner, and the zip ends when either source completes.
     * resolveVerificationState runs on computation, so its preference writes and any
     * fire-and-forget fetch start there.
     */
    private fun combinedStateStream() : Observable<RetailerContentState> = Observable.zip(interactor.contentFlagsStream,
        studentVerificationInteractor.membershipsStream, ContentFlagsMembershipsZipper).observeOn(Schedulers.computation()).map { (flags, memberships) -> resolveVerificationState(flags, memberships)}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The flag-name constants double as preference keys for stored flag ids, while the two key
     * constants hold the show counters.
     */
    companion object {
        // Compared ignoring case against flag names and used unchanged as a preference key.
        private const val RETAILER_SPACE_ONBOARDING = "retailer-space-onboarding"
        private const val STUDENT_USER_UNVERIFIED = "student-verification-user-unverified"
        private const val STUDENT_EMAIL_SENT = "student-verification-email-sent"
        private const val STUDENT_USER_VERIFIED = "student-verification-user-verified"
        // These counter keys are separate from the flag-id keys, so storing an id never resets a
        // counter.
        private const val STUDENT_SEND_EMAIL_KEY = "student_verification_send_email"
        private const val STUDENT_RESEND_EMAIL_KEY = "student_verification_resend_email"
    }
}

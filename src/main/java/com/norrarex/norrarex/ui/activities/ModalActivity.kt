/*
 * Hosts a single fragment chosen from the ScreenType in EXTRA_SCREEN. The companion's factory
 * methods write that type plus the extras the fragment needs, and createFragment reads them back
 * to build it. On a first creation, onCreate sets up the toolbar, applies an EXTRA_TITLE if
 * present, and either commits the fragment or finishes when no fragment can be made; after
 * recreation the fragment manager restores it. The presenter drives the purchase and voucher
 * callbacks, which start other activities with the item as an extra, and the two share callbacks
 * show a ModalDialogFragment that can record a flag in the KeyValueStore.
 */
package com.norrarex.norrarex.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.actions.NavigateToOfferEvent
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.connectivity.support.SupportService
import com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment
import com.norrarex.norrarex.injection.ModalDialogFragment
import com.norrarex.norrarex.orderahead.OrderAheadType
import com.norrarex.norrarex.privacy.PrivacySettingsFragment
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.ui.fragments.CardDetailFragment
import com.norrarex.norrarex.ui.fragments.ChangeEmailFragment
import com.norrarex.norrarex.ui.fragments.ChangePasswordFragment
import com.norrarex.norrarex.ui.fragments.LinkCardFragment
import com.norrarex.norrarex.ui.fragments.MyAccountFragment
import com.norrarex.norrarex.ui.fragments.OffersFragment
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment
import com.norrarex.norrarex.ui.fragments.PromoCodeFragment
import com.norrarex.norrarex.ui.fragments.RetailerBannersFragment
import com.norrarex.norrarex.ui.fragments.RetailerRewardsFragment
import com.norrarex.norrarex.ui.fragments.StudentVerificationFragment
import com.norrarex.norrarex.ui.fragments.UserInfoFragment
import com.norrarex.norrarex.ui.fragments.ViewAllStampCardsFragment
import com.norrarex.norrarex.ui.fragments.VoucherListFragment
import com.norrarex.norrarex.ui.fragments.push.PushType
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment
import com.norrarex.norrarex.utils.ShareVoucherKt
import com.norrarex.norrarex.utils.PrizeClaimCallback
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.ArrayList
import javax.inject.Inject

/**
 * Hosts one modal screen (a fragment) chosen by the ScreenType extra of its intent; the companion
 * builds the intent of each screen.
 */
class ModalActivity : BaseActivity(), ModalContracts.ModalView, ModalTitleChangeListener,
    HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector, so the hosted fragment is injected through it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Disposed in onDestroy; onAttachFragment passes offers to its loadPurchase.
     */
    @Inject
    lateinit var presenter: ModalContracts.ModalPresenter

    /**
     * Named router but typed KeyValueStore; in this class it only stores the
     * yoyo_share_voucher_click flag.
     */
    @Inject
    lateinit var router: KeyValueStore

    @Inject
    lateinit var preferences: PrizeClaimCallback

    @Inject
    lateinit var config: Navigator

    @Inject
    lateinit var tracker: SupportService

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before any fragment
        // is restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modal)
        setSupportActionBar(findViewById<Toolbar>(R.id.modal_toolbar))
        setupToolbar(findViewById<Toolbar>(R.id.modal_toolbar))
        // Runs after setSupportActionBar, because before that supportActionBar is null and
        // onMessage would drop the title.
        intent.getStringExtra(EXTRA_TITLE)?.let { onMessage(it) }
        // Only on a fresh start; after recreation the fragment manager has already restored the
        // fragment, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            val fragment = createFragment(intent)
            // Null comes from an absent or unknown ScreenType, or from CARD_DETAIL without a card;
            // the activity closes rather than showing an empty container, and the return skips the
            // transaction.
            if (fragment == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.modal_fragment_container, fragment, intent.getSerializableExtra(EXTRA_SCREEN).toString())
                .commit()
        }
    }

    private fun createFragment(intent: Intent): Fragment? {
        // An intent with no extras gets an empty Bundle, so every lookup below falls back to its
        // default: false, 0 or null.
        val extras = intent.extras ?: Bundle()
        // The safe cast turns a missing or non-ScreenType extra into null, which reaches the else
        // branch.
        return when (intent.getSerializableExtra(EXTRA_SCREEN) as? ScreenType) {
            // LINK_CARD_HORIZONTAL builds the same fragment as LINK_CARD.
            ScreenType.LINK_CARD, ScreenType.LINK_CARD_HORIZONTAL -> LinkCardFragment.newInstance(
                extras.getBoolean(LinkCardFragment.LINK_CARD_CLOSE_EXTRA, false),
                extras.getString(LinkCardFragment.LINK_CARD_SOURCE)
            )
            ScreenType.MANAGE_ACCOUNT -> MyAccountFragment()
            ScreenType.ACCOUNT_INFO -> UserInfoFragment()
            ScreenType.CHANGE_EMAIL -> ChangeEmailFragment()
            ScreenType.CHANGE_PASSWORD -> ChangePasswordFragment()
            ScreenType.STUDENT_VERIFICATION -> StudentVerificationFragment()
            // A missing Facebook token falls back to an empty string before it reaches
            // newInstance.
            ScreenType.PROMOCODE -> PromoCodeFragment().newInstance(extras.getString(EXTRA_FACEBOOK_TOKEN) ?: "")
            // These three retailer screens read the id with getInt, so a missing id becomes 0.
            ScreenType.RETAILER_STAMP_CARDS_ALLIGATOR ->
                ViewAllStampCardsFragment.companion.newInstance(extras.getInt(EXTRA_RETAILER_ID))
            ScreenType.RETAILER_VOUCHERS_ALLIGATOR ->
                (VoucherListFragment.Companion).newInstance(extras.getInt(EXTRA_RETAILER_ID))
            ScreenType.RETAILER_BANNER_ALLIGATOR ->
                (RetailerBannersFragment.Companion).newInstance(extras.getInt(EXTRA_RETAILER_ID))
            // A missing offers list becomes an empty ArrayList, and a missing ticket flag becomes
            // false.
            ScreenType.RETAILER_OFFERS_ALLIGATOR -> (OffersFragment.Companion).newInstance(
                extras.getBoolean(EXTRA_IS_TICKET, false),
                extras.getParcelableArrayList<InAppPurchase>(EXTRA_OFFERS) ?: ArrayList()
            )
            // This screen reads the retailer id as the String under reward_extra_retailer_id, not
            // the Int used above; a missing one falls back to "0".
            ScreenType.RETAILER_REWARDS_ALLIGATOR -> RetailerRewardsFragment.companion.newInstance(
                extras.getParcelableArrayList<PointReward>(EXTRA_REWARDS) ?: ArrayList(),
                extras.getInt(EXTRA_POINTS),
                extras.getString(EXTRA_RETAILER_ID_STRING) ?: "0"
            )
            ScreenType.PAYMENT_DETAILS -> PaymentDetailsFragment.newInstance()
            // containsKey separates an absent retailer id, passed as null, from a stored 0, which
            // getInt alone could not tell apart; a value that is not an OrderAheadType also
            // becomes null.
            ScreenType.SELECT_CARD -> PaymentDetailsFragment.newInstance(
                true,
                if (extras.containsKey(EXTRA_SELECT_RETAILER_ID)) extras.getInt(EXTRA_SELECT_RETAILER_ID) else null,
                extras.getSerializable(EXTRA_ORDER_AHEAD_TYPE) as? OrderAheadType
            )
            ScreenType.PRIVACY -> PrivacySettingsFragment()
            ScreenType.USER_PREFERENCES -> UserPreferencesFragment()
            ScreenType.YOYO_FRIENDS_SETTINGS -> FriendsYoyoSettingsFragment()
            // With no card parcel this yields null, so onCreate finishes the activity.
            ScreenType.CARD_DETAIL -> extras.getParcelable<PaymentCard>(EXTRA_CARD)?.let { CardDetailFragment.newInstance(it) }
            // The six feedback extras are copied one by one into a fresh arguments Bundle; absent
            // ints become 0 and absent strings null.
            ScreenType.USER_FEEDBACK_ADDITIONAL -> UserFeedbackAdditionalFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_feedback_id_extra", extras.getInt("user_feedback_id_extra"))
                    putInt("user_feedback_rating_extra", extras.getInt("user_feedback_rating_extra"))
                    putString("user_feedback_retailer_extra", extras.getString("user_feedback_retailer_extra"))
                    putString("user_feedback_outlet_extra", extras.getString("user_feedback_outlet_extra"))
                    putString("user_feedback_source", extras.getString("user_feedback_source"))
                    putInt("user_feedback_feedback_id_extra", extras.getInt("user_feedback_feedback_id_extra"))
                }
            }
            else -> null
        }
    }

    /** An offer tapped in the offers list opens its detail, as the retailer space's router does. */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // ofType keeps only NavigateToOfferEvent items from the fragment's events, and each one's
        // inAppPurchase goes to presenter.loadPurchase.
        if (fragment is OffersFragment) fragment.events().ofType(NavigateToOfferEvent::class.java).subscribe { presenter.loadPurchase(it.inAppPurchase) }
    }

    override fun onMessage(title: String) {
        // Does nothing until setSupportActionBar has run, because supportActionBar is null before
        // that.
        supportActionBar?.title = title
    }

    override fun onDestroy() {
        // The presenter is disposed before the base class tears the activity down.
        presenter.dispose()
        super.onDestroy()
    }

    override fun showPurchase(purchase: InAppPurchase) {
        // The extra key differs for each target: prebuy for an offer, retailer_voucher for the
        // voucher detail, and voucher for redemption.
        startActivity(Intent(this, DetailedOfferAlligatorActivity::class.java).putExtra("prebuy", purchase))
    }

    override fun showVoucher(voucher: Voucher) {
        startActivity(Intent(this, DetailedVoucherAlligatorActivity::class.java).putExtra("retailer_voucher", voucher))
    }

    override fun redeemVoucher(voucher: Voucher) {
        startActivity(Intent(this, QRCodeRedemptionActivity::class.java).putExtra("voucher", voucher))
    }

    override fun redeemVoucherWithCode(voucher: Voucher, promoCode: String) {
        // The same redemption screen, with the promo code added under EXTRA_PROMOCODE.
        startActivity(Intent(this, QRCodeRedemptionActivity::class.java).putExtra("voucher", voucher)
            .putExtra(EXTRA_PROMOCODE, promoCode))
    }

    /** A voucher with several redemptions left: the multi-use dialog, then the share message. */
    override fun onVoucherRedeem(voucher: Voucher, vendor: String) {
        // The description shows redemptionsLeft minus one as text; for example, 3 redemptions left
        // shows "2". Only the secondary button stores the share flag, while the primary one sends
        // the share message without setting it.
        ModalDialogFragment().withTitle(getString(R.string.voucher_share_multi_dialog))
            .withDescription(R.string.voucher_share_multi_description, (voucher.redemptionsLeft - 1).toString())
            .withImage(R.drawable.ic_share_voucher_multiuse)
            .withButtonText(R.string.voucher_share_first_button)
            .withSecondaryListener { router.putBoolean("yoyo_share_voucher_click", true) }
            .withPrimaryListener { ShareVoucherKt.sendShareVoucherMessage(this, voucher.name, voucher.retailerName, vendor) }
            .show(supportFragmentManager, PushType.MULTI_USE_VOUCHER.name)
    }

    /** The first share: the onboarding dialog; both buttons store the share-click flag. */
    override fun onVoucherShare(voucher: Voucher, vendor: String) {
        // The dialog tag is the SHARE_VOUCHER_ONBOARDING name, different from the multi-use
        // dialog's tag, so the fragment manager keeps the two apart.
        ModalDialogFragment().withTitle(getString(R.string.voucher_share_first_dialog))
            .withDescription(R.string.voucher_share_first_description, null)
            .withButtonText(R.string.voucher_share_first_button)
            .withImage(R.drawable.ic_share_voucher_about)
            .withPrimaryListener {
                router.putBoolean("yoyo_share_voucher_click", true)
                ShareVoucherKt.sendShareVoucherMessage(this, voucher.name, voucher.retailerName, vendor)
            }
            .withSecondaryListener { router.putBoolean("yoyo_share_voucher_click", true) }
            .show(supportFragmentManager, PushType.SHARE_VOUCHER_ONBOARDING.name)
    }

    companion object {
        /**
         * The screen, title and Facebook token keys carry a ModalActivity prefix; the other keys
         * are plain strings.
         */
        const val EXTRA_SCREEN = "ModalActivity.EXTRA_SCREEN"
        const val EXTRA_TITLE = "ModalActivity.EXTRA_TITLE"
        const val EXTRA_FACEBOOK_TOKEN = "ModalActivity.FACEBOOK_TOKEN"
        const val EXTRA_RETAILER_ID = "extra_retailer_id"
        /**
         * Holds a String id, while EXTRA_RETAILER_ID holds an Int; Bundle's getInt and getString
         * return their default on a type mismatch, so swapping the two keys yields 0 or null.
         */
        const val EXTRA_RETAILER_ID_STRING = "reward_extra_retailer_id"
        const val EXTRA_OFFERS = "extra_offers"
        const val EXTRA_IS_TICKET = "extra_is_ticket"
        const val EXTRA_REWARDS = "rewards_extra"
        const val EXTRA_POINTS = "rewards_extra_points"
        const val EXTRA_CARD = "card_detail_extra"
        const val EXTRA_PROMOCODE = "extra_promocode"
        const val EXTRA_SELECT_RETAILER_ID = "retailer_id_extra"
        const val EXTRA_ORDER_AHEAD_TYPE = "order_ahead_type_extra"

        /**
         * Private base of the typed factories; it sets only the screen extra.
         */
        private fun intentFor(context: Context, screen: ScreenType): Intent =
            Intent(context, ModalActivity::class.java).putExtra(EXTRA_SCREEN, screen)

        /** Without a screen, the account screen opens. */
        fun createBaseIntent(context: Context, screen: java.io.Serializable? = null): Intent =
            Intent(context, ModalActivity::class.java).putExtra(EXTRA_SCREEN, screen ?: ScreenType.MANAGE_ACCOUNT)

        /**
         * createIntent and newIntent both call createBaseIntent with no screen, so they open
         * MANAGE_ACCOUNT.
         */
        fun createIntent(context: Context): Intent = createBaseIntent(context)

        fun newIntent(context: Context): Intent = createBaseIntent(context)

        /** source: the analytics source that LinkCardFragment reports the linking under. */
        fun createLinkCardIntent(context: Context, source: String? = null, closeOnSuccess: Boolean = false): Intent =
            intentFor(context, ScreenType.LINK_CARD)
                .putExtra(LinkCardFragment.LINK_CARD_SOURCE, source)
                .putExtra(LinkCardFragment.LINK_CARD_CLOSE_EXTRA, closeOnSuccess)

        /**
         * Keeps the default closeOnSuccess of false.
         */
        fun startLinkCardActivity(context: Context, source: String?) {
            context.startActivity(createLinkCardIntent(context, source))
        }

        fun startCardDetailActivity(context: Context, card: PaymentCard, title: String?) {
            // Unlike createCardDetailIntent, this also sets EXTRA_TITLE, which onCreate puts on
            // the toolbar; a null title leaves the toolbar title as it was.
            context.startActivity(intentFor(context, ScreenType.CARD_DETAIL).putExtra(EXTRA_CARD, card).putExtra(EXTRA_TITLE, title))
        }

        fun createCardDetailIntent(context: Context, card: PaymentCard): Intent =
            intentFor(context, ScreenType.CARD_DETAIL).putExtra(EXTRA_CARD, card)

        fun createPaymentDetailsIntent(context: Context): Intent = intentFor(context, ScreenType.PAYMENT_DETAILS)

        fun createPrivacyIntent(context: Context): Intent = intentFor(context, ScreenType.PRIVACY)

        fun createUserPreferencesIntent(context: Context): Intent = intentFor(context, ScreenType.USER_PREFERENCES)

        fun createFriendsSettingsIntent(context: Context): Intent = intentFor(context, ScreenType.YOYO_FRIENDS_SETTINGS)

        fun createManageAccountIntent(context: Context): Intent = intentFor(context, ScreenType.MANAGE_ACCOUNT)

        fun createAccountInfoIntent(context: Context): Intent = intentFor(context, ScreenType.ACCOUNT_INFO)

        fun createChangeEmailIntent(context: Context): Intent = intentFor(context, ScreenType.CHANGE_EMAIL)

        fun createChangePasswordIntent(context: Context): Intent = intentFor(context, ScreenType.CHANGE_PASSWORD)

        fun createStudentVerificationIntent(context: Context): Intent = intentFor(context, ScreenType.STUDENT_VERIFICATION)

        /**
         * Writes no retailer id or order type, so createFragment passes null for both.
         */
        fun createSelectCardIntent(context: Context): Intent = intentFor(context, ScreenType.SELECT_CARD)

        fun createPromoCodeIntent(context: Context, facebookToken: String, promocode: String? = null): Intent =
            intentFor(context, ScreenType.PROMOCODE).putExtra(EXTRA_FACEBOOK_TOKEN, facebookToken).putExtra(EXTRA_PROMOCODE, promocode)

        fun createRetailerStampCardsIntent(context: Context, retailerId: Int): Intent =
            intentFor(context, ScreenType.RETAILER_STAMP_CARDS_ALLIGATOR).putExtra(EXTRA_RETAILER_ID, retailerId)

        fun createRetailerVouchersIntent(context: Context, retailerId: Int): Intent =
            intentFor(context, ScreenType.RETAILER_VOUCHERS_ALLIGATOR).putExtra(EXTRA_RETAILER_ID, retailerId)

        fun createRetailerBannerIntent(context: Context, retailerId: Int): Intent =
            intentFor(context, ScreenType.RETAILER_BANNER_ALLIGATOR).putExtra(EXTRA_RETAILER_ID, retailerId)

        /**
         * Takes an ArrayList because putParcelableArrayListExtra requires one.
         */
        fun createRetailerOffersIntent(context: Context, offers: ArrayList<InAppPurchase>, isTicket: Boolean): Intent =
            intentFor(context, ScreenType.RETAILER_OFFERS_ALLIGATOR).putParcelableArrayListExtra(EXTRA_OFFERS, offers)
                .putExtra(EXTRA_IS_TICKET, isTicket)

        /**
         * retailerId may be null, and createFragment then falls back to "0".
         */
        fun createRetailerRewardsIntent(context: Context, rewards: ArrayList<PointReward>, points: Int, retailerId: String?): Intent =
            intentFor(context, ScreenType.RETAILER_REWARDS_ALLIGATOR).putParcelableArrayListExtra(EXTRA_REWARDS, rewards)
                .putExtra(EXTRA_POINTS, points).putExtra(EXTRA_RETAILER_ID_STRING, retailerId)

        /**
         * Writes the same six keys that createFragment copies into the feedback fragment's
         * arguments; a key renamed on only one side reaches the fragment as 0 or null.
         */
        fun createUserFeedbackIntent(context: Context, id: Int, rating: Int, retailerName: String?, outletName: String?,
                                     source: String?, feedbackId: Int): Intent =
            intentFor(context, ScreenType.USER_FEEDBACK_ADDITIONAL)
                .putExtra("user_feedback_id_extra", id)
                .putExtra("user_feedback_rating_extra", rating)
                .putExtra("user_feedback_retailer_extra", retailerName)
                .putExtra("user_feedback_outlet_extra", outletName)
                .putExtra("user_feedback_source", source)
                .putExtra("user_feedback_feedback_id_extra", feedbackId)
    }
}

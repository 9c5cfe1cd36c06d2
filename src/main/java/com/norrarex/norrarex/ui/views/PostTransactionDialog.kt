/*
 * A dialog fragment confirming a finished transaction. onViewCreated reads the arguments to pick a
 * ticket, shared-voucher or voucher-redeemed title, then creates and starts a presenter against
 * this view. showIntro vibrates, tints the Lottie animation, shows the transaction date and
 * registers a listener that dismisses the dialog when the animation ends. showSignUp plays that
 * animation. On dismissal, the host activity is finished for a shared voucher, or the redemption
 * screen is refreshed when a fragment tagged as the redeemed dialog exists.
 */
package com.norrarex.norrarex.ui.views

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.norrarex.norrarex.R
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity
import com.norrarex.norrarex.ui.activities.Refreshable
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.toFullDateTimeShortString
import com.norrarex.norrarex.utils.context.toLocalTime
import com.norrarex.norrarex.welcome.WelcomeContract
import com.norrarex.norrarex.welcome.WelcomePresenterImpl
import com.norrarex.norrarex.services.AppConfigService2
import java.util.Date
import javax.inject.Inject

class PostTransactionDialog : BehaviorLifecycleFragment(), WelcomeContract.WelcomeView {
    /**
     * Built in onViewCreated rather than injected.
     */
    lateinit var presenter: WelcomeContract.WelcomePresenter
    @Inject
    lateinit var appConfigService: AppConfigService2
    /**
     * Assigned only when the redeemed-dialog tag is present in the fragment manager. onDismiss
     * reads it under the same check.
     */
    lateinit var qrCodeRedemptionActivityService: Refreshable
    /**
     * Null when the argument is missing or is not a Date.
     */
    private var transactionDate: Date? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_post_transaction, container, false)
        // A colour of 0 is fully transparent, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        presenter = WelcomePresenterImpl(observeEvents(), this)
        // The host must be a QRCodeRedemptionActivity here; the hard cast throws otherwise.
        if (isRedeemedDialogShown()) {
            qrCodeRedemptionActivityService = activity as QRCodeRedemptionActivity
        }
        transactionDate = arguments?.getSerializable("post_transaction_extra") as? Date
        // Arguments are required: with no bundle, casting null to Boolean throws.
        val isTicket = arguments?.getBoolean("post_creation_ticket", false) as Boolean
        val isShareVoucher = arguments?.getBoolean("post_share_voucher", false)
        // The ticket notice wins when both flags are set.
        if (isTicket) {
            showTicketSentNotice()
        } else if (isShareVoucher == true) {
            showShareVoucherNotice()
        }
        // Started only after the notice text is set.
        presenter.start()

        // Applied last, so it replaces the ticket or shared-voucher title.
        if (isRedeemedDialogShown()) {
            showVoucherRedeemedTitle()
        }
    }

    override fun showIntro() {
        val yoyoContext = requireSafeContext()
        MixpanelUtils.events.trackPostTransactionShown()
        // Vibrates for 300 ms.
        val v = yoyoContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(300)
        // The "**" key path matches every layer, so the whole animation gets the colour filter.
        requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation).addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieColorFilterProvider(yoyoContext))
        // Stays null without a date; the date view is then still shown but empty.
        val localTransDate = when (transactionDate) {
            null -> null
            else -> transactionDate?.toLocalTime()
        }
        val dateTimeDisplay = requireView().findViewById<TextView>(R.id.dialog_post_transaction_date)
        dateTimeDisplay.showView()

        requireView().findViewById<TextView>(R.id.dialog_post_transaction_date).text = localTransDate?.toFullDateTimeShortString()

        // Check for closing when we have finished our Lottie animation
        requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation).addAnimatorListener(object : Animator.AnimatorListener {
            // Dismisses only while the fragment and the animation view are still visible. Allowing
            // state loss avoids a failure if state was already saved.
            override fun onAnimationEnd(p0: Animator?) {
                if (isVisible && requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation).isShown) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onAnimationRepeat(p0: Animator?) {}
            override fun onAnimationCancel(p0: Animator?) {}
            override fun onAnimationStart(p0: Animator?) {}
        })
    }

    /**
     * Starting playback leads, through the end listener, to automatic dismissal.
     */
    override fun showSignUp() {
        requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation).playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    /**
     * Finishes the activity after a shared voucher and, if the voucher was redeemed,
     * refreshes the redemption screen when the dialog is closed.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        arguments?.let {
            if (it.getBoolean("post_share_voucher", false)) {
                activity?.finish()
            }
        }
        // Repeats the tag check from onViewCreated, which is the condition under which the field
        // was assigned.
        if (isRedeemedDialogShown()) {
            qrCodeRedemptionActivityService.refresh()
        }
    }

    override fun onDestroyView() {
        // Stops a running animation before the view is torn down.
        if (requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation).isAnimating) {
            requireView().findViewById<LottieAnimationView>(R.id.dialog_post_transaction_animation).cancelAnimation()
        }
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If the normal show throws for any reason, the dialog is added in a transaction committed
        // with state loss allowed.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    private fun showTicketSentNotice() {
        requireView().findViewById<TextView>(R.id.post_transaction_title).text = requireSafeContext().getString(R.string.ticket_sent)
        requireView().findViewById<TextView>(R.id.dialog_post_transaction_subtitle).showView()
        requireView().findViewById<TextView>(R.id.dialog_post_transaction_subtitle).text = requireSafeContext().getString(R.string.ticket_subtitle)
    }

    private fun showShareVoucherNotice() {
        requireView().findViewById<TextView>(R.id.post_transaction_title).text = requireSafeContext().getString(R.string.share_voucher_bottom_sheet_notification_title)
        requireView().findViewById<TextView>(R.id.dialog_post_transaction_subtitle).showView()
        requireView().findViewById<TextView>(R.id.dialog_post_transaction_subtitle).text =
                requireSafeContext().getString(R.string.share_voucher_bottom_sheet_notification_description, arguments?.getString("post_share_name"))
        // Defaults to 0, which hides the footer; only a positive count shows it.
        val shareUses = arguments?.getInt("post_share_uses") ?: 0

        if (shareUses > 0) {
            requireView().findViewById<TextView>(R.id.dialog_post_transaction_footer).showView()
            requireView().findViewById<TextView>(R.id.dialog_post_transaction_footer).text =
                    requireSafeContext().getString(R.string.share_voucher_bottom_sheet_notification_footer, shareUses.toString())
        }
    }

    /**
     * Looks up the tag in the fragment manager; requireFragmentManager throws if the fragment is
     * not attached.
     */
    private fun isRedeemedDialogShown(): Boolean {
        return requireFragmentManager()
                .findFragmentByTag("post_voucher_redeemed_dialog_tag") != null
    }

    private fun showVoucherRedeemedTitle() {
        val title = requireView().findViewById<TextView>(R.id.post_transaction_title)
        // Turns off all-caps so the confirmation title keeps its own casing.
        title.setAllCaps(false)
        title.text = requireSafeContext().getString(R.string.voucher_redeemed_confirmation_title)
    }

    /**
     * Builds a new filter on each call from the colour resource. SRC_ATOP recolours the drawn
     * pixels while keeping their transparency.
     */
    private class LottieColorFilterProvider(private val context: Context) : SimpleLottieValueCallback<ColorFilter> {
        override fun getValue(frame: LottieFrameInfo<ColorFilter>?): PorterDuffColorFilter {
            return PorterDuffColorFilter(ContextCompat.getColor(context, R.color.post_transaction_dialog_color), PorterDuff.Mode.SRC_ATOP)
        }
    }
}

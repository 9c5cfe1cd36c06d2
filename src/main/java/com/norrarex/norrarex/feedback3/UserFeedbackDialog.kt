/*
 * Shows a bottom sheet that asks the user to rate a transaction with stars and then pick
 * compliment or complaint choices, acting as the view for a feedback presenter. Feedback arrives
 * in one of two ways: through fragment arguments built by newInstance, or, when no source was
 * passed, from presenter.loadUserFeedback calling back into showFeedback. Both routes end in
 * bindFeedback, which fills the sheet and wires the rating bar. Rating changes switch between the
 * compliment and complaint lists, and two flags make each list load once per switch. The success,
 * error and empty states each replace the dialog's dismiss listener, which decides what a
 * dismissal reports to the presenter.
 */
package com.norrarex.norrarex.feedback3

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.UserFeedback
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.AppConfig
import com.norrarex.norrarex.feedback.PromptType
import com.norrarex.norrarex.feedback.UserFeedbackChoicesAdapter
import com.norrarex.norrarex.feedback2.FeedbackDetailContract
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.context.getDayMonthYearTimeFormat
import com.norrarex.norrarex.utils.context.isXXXHDPIOrHigher
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.user_feedback_bottom_sheet.*
import javax.inject.Inject

class UserFeedbackDialog : BaseBottomSheet(), FeedbackDetailContract.FeedbackDetailView {

    @Inject
    lateinit var presenter: FeedbackDetailContract.FeedbackDetailPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Set from the arguments in onCreate or by bindFeedback. On the load path it stays
     * uninitialised until showFeedback arrives, so code there that reads it is guarded by
     * feedbackSource, which is also null until then.
     */
    lateinit var userFeedback: UserFeedback

    /**
     * Taken from the hosting activity when it implements UserFeedbackListener; when it is null,
     * notifyFeedbackDismissed does nothing.
     */
    private var callback: UserFeedbackListener? = null

    private lateinit var adapter: UserFeedbackChoicesAdapter

    /**
     * True while the compliment list is loaded in the adapter; showCompliments sets it and
     * animateComplaint clears it, so the list reloads only when the category changes.
     */
    private var complimentsShown = false

    /**
     * Same role for the complaint list, set by showComplaints and cleared by animateCompliment.
     */
    private var complaintsShown = false

    /**
     * Non-null only when the arguments carried a label or after a STARS binding. It selects the
     * onViewCreated path and gates every presenter call that needs a source.
     */
    private var feedbackSource: PromptType? = null

    /**
     * While this is non-null, programmatic rating changes are handled the same way as taps by the
     * user.
     */
    private var initialRating: Int? = null


    /**
     * Delegates to the FeedbackDetailView default implementation rather than to BaseBottomSheet's.
     */
    override fun showError(error: Throwable) {
        super<FeedbackDetailContract.FeedbackDetailView>.showError(error)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetUserFeedbackDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {

            // Open the sheet fully expanded
            setOnShowListener { dialog: DialogInterface ->
                val bottomSheet =
                    (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the lateinit presenter and analytics are set before the
        // rest of the lifecycle uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Source and rating are read only when a UserFeedback parcel is present; without it,
        // feedbackSource stays null and onViewCreated loads the feedback through the presenter
        // instead.
        arguments?.getParcelable<UserFeedback>(USER_FEEDBACK_EXTRA)?.let {
            userFeedback = it

            arguments?.getString(USER_FEEDBACK_SOURCE)?.let {
                feedbackSource = PromptType.fromLabel(it)
            }

            // Bundle.getInt returns 0 for a missing key, so once this line runs initialRating is
            // non-null; a newInstance call with a null rating reads back as 0 here.
            initialRating = arguments?.getInt(USER_FEEDBACK_RATING_EXTRA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.user_feedback_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RBA configs draw a custom edge image at the top of the sheet; all others use a plain top
        // background.
        if (AppConfig.current().isRba) {
            user_feedback_zigzag_iv.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
        } else {
            user_feedback_zigzag_iv.setBackgroundResource(R.drawable.background_bottom_sheet_top)
        }

        // A known source means the feedback came with the arguments and can be bound now;
        // otherwise the rating layout stays hidden until the presenter delivers data to
        // showFeedback.
        if (feedbackSource != null) {
            bindFeedback(activity as? UserFeedbackListener, feedbackSource!!, userFeedback)
        } else {
            goneView(user_feedback_rating_layout)
            presenter.loadUserFeedback()
        }
    }

    /**
     * Presenter callback on the load path; feedback that arrives this way is always attributed to
     * PromptType.LOUD.
     */
    override fun showFeedback(feedback: UserFeedback) {
        bindFeedback(activity as? UserFeedbackListener, PromptType.LOUD, feedback)
    }

    override fun onStop() {
        super.onStop()
        // The presenter is disposed at every stop, not only when the view is destroyed.
        presenter.dispose()
    }

    /**
     * Stores the listener and the feedback, then fills the sheet. Only the STARS type, matched
     * ignoring case, is bound; any other type shows the rating layout with nothing filled in and
     * sets no dismiss listener.
     */
    private fun bindFeedback(callback: UserFeedbackListener?, source: PromptType, feedback: UserFeedback) {
        this.callback = callback
        userFeedback = feedback

        showView(user_feedback_rating_layout)

        when (userFeedback.feedback.type.toUpperCase()) {

            "STARS" -> {

                this.feedbackSource = source
                // Replacing the dialog's dismiss listener displaces the one DialogFragment
                // installs, so the handler ends by calling super.onDismiss to let the fragment
                // finish. The status depends on the sheet at dismissal: a rating below one gives
                // Empty Rating, a visible submit button gives Showing Submit, and anything else
                // gives Star Rating.
                dialog?.setOnDismissListener {
                    val status = (dialog?.findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar)?.let {
                        when {
                            it.rating < 1 -> "Empty Rating"
                            user_feedback_submit.isVisible -> "Showing Submit"
                            else -> "Star Rating"
                        }
                    })

                    // Nothing is reported when the source is unknown or the rating bar is not
                    // found.
                    feedbackSource?.let { source ->
                        status?.let {
                            presenter.dismissFeedback(
                                userFeedback.id,
                                source,
                                it
                            )
                        }
                    }
                    dialog?.let { super.onDismiss(it) }
                }

                user_feedback_rating_description.text = userFeedback.feedback.name
                // New NCA configs show the real retailer name in its own field and in the
                // description. Other configs use the generic retailer_name string and hide the
                // field, though its text is still set.
                if (AppConfig.current().isNewNCA) {
                    showView(user_feedback_retailer_name)
                    user_feedback_retailer_name.text = userFeedback.transaction.retailerName
                    user_feedback_description.text = resources.getString(R.string.user_feedback_description, userFeedback.transaction.retailerName)

                } else {
                    user_feedback_description.text =
                        resources.getString(R.string.user_feedback_description, resources.getString(R.string.retailer_name))
                    goneView(user_feedback_retailer_name)
                    user_feedback_retailer_name.text = userFeedback.transaction.retailerName
                }
                // One star per rating entry, so five entries give five stars; each entry's n is
                // matched against the whole-star rating in the listener below.
                user_feedback_rating_bar.numStars = userFeedback.feedback.ratings.size

                showView(user_feedback_description)
                user_feedback_outlet_name.text = userFeedback.transaction.outletName

                val dateFormat = getDayMonthYearTimeFormat()
                user_feedback_transaction_date.text =
                    dateFormat.format(userFeedback.transaction.transactedAt)

                showView(user_feedback_rating_bar)
                showView(user_feedback_choices_rv)

                user_feedback_close.setOnClickListener {
                    dialog?.dismiss()
                }

                // Ratings under one are pushed back to one star. Other changes act only when made
                // by the user or while initialRating is set, so a preselected rating also opens
                // the choices.
                user_feedback_rating_bar.setOnRatingBarChangeListener { _, rating, fromUser ->


                    if (rating < 1) {
                        user_feedback_rating_bar.rating = 1f
                    } else if (fromUser || initialRating != null) {

                        goneView(user_feedback_rating_description)
                        showView(user_feedback_rating_title)

                        // The title is the name of the entry whose n equals the whole-star rating,
                        // e.g. a rating of 3.0 matches n = 3; if no entry matches, the title is
                        // empty.
                        user_feedback_rating_title.text = userFeedback.feedback.ratings.firstOrNull {
                            it.n == rating.toInt()
                        }?.name

                        // The first item of a descending sort is the entry with the largest n.
                        // With n values 1..5 this picks n = 5, so every lower rating gets the
                        // complaints. An empty ratings list throws NoSuchElementException here.
                        val topRating = userFeedback.feedback.ratings.sortedByDescending { it.n }.first()

                        if (rating.toInt() < topRating.n) {
                            animateComplaint(userFeedback)
                        } else {
                            animateCompliment(userFeedback)
                        }
                    }
                }

                // The adapter is created before the initial rating is applied below, because a
                // rating change leads to setChoices on it. The grid has two columns.
                adapter = UserFeedbackChoicesAdapter()
                user_feedback_choices_rv.layoutManager = GridLayoutManager(context, 2)
                user_feedback_choices_rv.setHasFixedSize(true)
                user_feedback_choices_rv.isNestedScrollingEnabled = false
                user_feedback_choices_rv.adapter = adapter

                // Applied last, after the listener and adapter are wired, so the preselected
                // rating takes the same path as a tap.
                initialRating?.let {
                    user_feedback_rating_bar.rating = it.toFloat()
                }
            }
        }
    }

    private fun animateCompliment(feedback: UserFeedback) {

        // The transition starts before any view changes, so the visibility changes that follow
        // animate inside the sheet.
        beginSheetTransition()

        // The first time choices appear, slide the header away and fade them in
        if (!complimentsShown && !complaintsShown) {
            // The slide and fade run only below xxxhdpi; on denser screens the choices appear
            // directly through the path below.
            if (context?.isXXXHDPIOrHigher() != true) {
                // Moves the header up by its own height over 500 ms while fading it out, e.g. a
                // 300 px header ends at -300.
                val initialTranslation = -user_feedback_top_layout.height
                user_feedback_top_layout.animate().translationY(initialTranslation.toFloat()).alpha(0f)
                    .setDuration(500).start()
                goneView(user_feedback_top_layout)

                user_feedback_choice_layout.alpha = 0f
                showView(user_feedback_choice_layout)
                // The choices are filled when the 500 ms fade begins, and the early return skips
                // the direct path below.
                user_feedback_choice_layout.animate().alpha(1f).setDuration(500).withStartAction {
                    goneView(user_feedback_description)
                    showCompliments(feedback)
                    complaintsShown = false
                }.start()
                return
            }
        }
        // Clearing the complaint flag lets a later switch back to complaints reload that list.
        complaintsShown = false
        showCompliments(feedback)
    }

    private fun showCompliments(feedback: UserFeedback) {
        goneView(user_feedback_description)
        user_feedback_compliment.text = resources.getString(R.string.user_feedback_compliment)
        showView(user_feedback_choice_layout)

        // This guard stops repeated star changes within the same category from reloading choices
        // or calling clearFeedbackChoices again.
        if (!complimentsShown) {
            showSubmitButton()
            // The presenter's selections are cleared each time the list switches category, before
            // the adapter receives the new list.
            presenter.clearFeedbackChoices()
            adapter.setChoices(feedback.feedback.compliments)
            complimentsShown = true
        }
    }

    private fun animateComplaint(feedback: UserFeedback) {
        // This flag is cleared before the first-display check, unlike in animateCompliment, so
        // here only complaintsShown decides whether the header animation runs.
        complimentsShown = false
        beginSheetTransition()

        // The first time choices appear, slide the header away and fade them in
        if (!complimentsShown && !complaintsShown) {
            if (context?.isXXXHDPIOrHigher() != true) {
                val initialTranslation = -user_feedback_top_layout.height
                user_feedback_top_layout.animate().translationY(initialTranslation.toFloat()).alpha(0f)
                    .setDuration(500).start()
                goneView(user_feedback_top_layout)

                user_feedback_choice_layout.alpha = 0f
                showView(user_feedback_choice_layout)
                user_feedback_choice_layout.animate().alpha(1f).setDuration(500).withStartAction {
                    goneView(user_feedback_description)
                    showComplaints(feedback)
                    complimentsShown = false
                }.start()
                return
            }
        }
        showComplaints(feedback)
        complimentsShown = false
    }

    private fun showComplaints(feedback: UserFeedback) {
        goneView(user_feedback_description)
        user_feedback_compliment.text = resources.getString(R.string.user_feedback_complaint)
        showView(user_feedback_choice_layout)

        // This guard stops repeated star changes within the same category from reloading choices
        // or calling clearFeedbackChoices again.
        if (!complaintsShown) {

            showSubmitButton()
            presenter.clearFeedbackChoices()
            // Complaints come from feedback.choices, while compliments come from
            // feedback.compliments.
            adapter.setChoices(feedback.feedback.choices)
            complaintsShown = true
        }
    }

    /**
     * Runs on each category switch and reassigns both click listeners, each replacing the previous
     * one. The visible submit button is what the STARS dismiss listener checks to report Showing
     * Submit.
     */
    private fun showSubmitButton() {
        showView(user_feedback_submit)
        user_feedback_submit.setOnClickListener {
            // Submitting needs a known source. The rating is cut to whole stars, e.g. 3.5 becomes
            // 3.
            feedbackSource?.let {
                presenter.submitFeedbackResult(
                    userFeedback.id,
                    user_feedback_rating_bar.rating.toInt(),
                    it.label,
                    userFeedback.transaction.retailerName,
                    userFeedback.feedback.id
                )
            }
        }

        showView(user_feedback_additional)
        user_feedback_additional.setOnClickListener {
            // The rating is read through the dialog's view; if the bar is not found, the rating
            // and the intent are both null.
            val rating = dialog?.findViewById<AppCompatRatingBar>(R.id.user_feedback_rating_bar)?.rating?.toInt()
            val intent = rating?.let {
                ModalActivity.createUserFeedbackIntent(
                    safeContext,
                    userFeedback.id,
                    it,
                    userFeedback.transaction.retailerName,
                    userFeedback.transaction.outletName,
                    feedbackSource?.label,
                    userFeedback.feedback.id
                )
            }
            // The result comes back to onActivityResult under USER_FEEDBACK_REQUEST_CODE.
            startActivityForResult(intent, USER_FEEDBACK_REQUEST_CODE)
        }
    }

    /**
     * Switches to the success state. The new dismiss listener only forwards to super.onDismiss, so
     * a dismissal after sending reports nothing to the presenter.
     */
    fun showFeedbackSent() {
        dialog?.setOnDismissListener {
            super.onDismiss(it)
        }
        goneView(user_feedback_rating_layout)
        user_feedback_successful_close.setOnClickListener {
            dialog?.dismiss()
        }
        showView(user_feedback_successful_layout)
        user_feedback_successful_title.text = resources.getString(R.string.user_feedback_successful_title)
        user_feedback_successful_description.text =
            resources.getString(R.string.user_feedback_successful_description)
        user_feedback_successful_iv.setImageResource(R.drawable.ic_successful_feedback)
        showView(user_feedback_successful_done)
        goneView(user_feedback_retry)


        user_feedback_successful_done.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Error state. Dismissal reports Loading Failed when a source is known; a null message falls
     * back to the default error title.
     */
    override fun showErrorView(message: String?) {
        dialog?.setOnDismissListener {
            feedbackSource?.let { presenter.dismissFeedback(userFeedback.id, it, "Loading Failed") }
            super.onDismiss(it)
        }
        goneView(user_feedback_rating_layout)
        user_feedback_successful_close.setOnClickListener {
            dialog?.dismiss()
        }
        showView(user_feedback_successful_layout)
        user_feedback_successful_title.text = message ?: resources.getString(R.string.user_feedback_error_title)
        user_feedback_successful_description.text =
            resources.getString(R.string.user_feedback_error_description)
        user_feedback_successful_iv.setImageResource(R.drawable.ic_feedback_error)
        goneView(user_feedback_successful_done)
        showView(user_feedback_retry)


        // Retry resubmits the current rating with the same arguments as the submit button.
        user_feedback_retry.setOnClickListener {
            feedbackSource?.let {
                presenter.submitFeedbackResult(
                    userFeedback.id,
                    user_feedback_rating_bar.rating.toInt(),
                    it.label,
                    userFeedback.transaction.retailerName,
                    userFeedback.feedback.id
                )
            }
        }
    }

    override fun notifyFeedbackDismissed() {
        // Called by the presenter and by onActivityResult; it reaches the host only when the host
        // implements UserFeedbackListener.
        callback?.onFeedbackDismissed()
    }


    /**
     * Starts a delayed transition on the sheet container so the view changes made right after this
     * call are animated. It does nothing when the dialog is not a BottomSheetDialog or the
     * container is not found.
     */
    private fun beginSheetTransition() {
        var layout: FrameLayout? = null
        dialog
            ?.let { it as? BottomSheetDialog }
            ?.let { layout = it.findViewById(R.id.design_bottom_sheet) }

        layout?.let { TransitionManager.beginDelayedTransition(it) }
    }

    override fun showLoading() {
        showView(user_feedback_loading_layout)
    }

    override fun hideLoading() {
        goneView(user_feedback_loading_layout)
    }

    override fun showMessage(errorMessage: String) {
        // The Snackbar is anchored to the fragment's view and skipped when there is no view.
        view?.let { Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG).show() }
    }

    override fun showConnectivityError() {
        YoyoApplication.showOfflineAlert(activity)
    }


    /**
     * Shown when the feedback was already given. As in the success state, dismissal reports
     * nothing to the presenter, but this state uses the error icon.
     */
    override fun showEmptyState() {
        dialog?.setOnDismissListener {
            super.onDismiss(it)
        }
        goneView(user_feedback_rating_layout)
        user_feedback_successful_close.setOnClickListener {
            dialog?.dismiss()
        }
        showView(user_feedback_successful_layout)
        user_feedback_successful_title.text = resources.getString(R.string.user_feedback_already_title)
        user_feedback_successful_description.text =
            resources.getString(R.string.user_feedback_already_description)
        user_feedback_successful_iv.setImageResource(R.drawable.ic_feedback_error)
        showView(user_feedback_successful_done)
        goneView(user_feedback_retry)

        user_feedback_successful_done.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {

        /**
         * The rating is stored only when it is non-null; see onCreate for how an absent value
         * reads back.
         */
        fun newInstance(
            feedback: UserFeedback,
            feedbackSource: PromptType,
            rating: Int?
        ): UserFeedbackDialog =
            UserFeedbackDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(USER_FEEDBACK_EXTRA, feedback)
                    putString(USER_FEEDBACK_SOURCE, feedbackSource.label)
                    rating?.let { putInt(USER_FEEDBACK_RATING_EXTRA, it) }
                }
            }
    }

    /**
     * Only the detail screen's request code is handled. RESULT_OK switches to the success state,
     * and the listener is told of the dismissal whatever the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == USER_FEEDBACK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                showFeedbackSent()
            }
            notifyFeedbackDismissed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/**
 * Argument keys shared by newInstance and onCreate.
 */
const val USER_FEEDBACK_EXTRA = "user_feedback_extra"
const val USER_FEEDBACK_SOURCE = "user_feedback_source"
const val USER_FEEDBACK_RATING_EXTRA = "user_feedback_rating_extra"
/**
 * Ties the startActivityForResult call in showSubmitButton to the check in onActivityResult.
 */
const val USER_FEEDBACK_REQUEST_CODE = 500

/*
 * Runs one screen through three states of student email verification: entering an address, a
 * confirmation that a verification mail was sent, and a re-verify state for a student who is
 * already verified. The presenter is asked for the current state once the view exists. It answers
 * through the show* methods, which each rewrite the same title, two descriptions, email field,
 * icon, button and link. Clicks go back to the presenter through submitEmail, or open a chooser of
 * mail apps. The presenter is disposed on every stop.
 */
package com.norrarex.norrarex.ui.fragments

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.presentation.studentemail.StudentEmailContract.StudentEmailPresenter
import com.norrarex.norrarex.presentation.studentemail.StudentEmailContract.StudentEmailView
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.boldText
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showSnackbar
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.underlineFullText
import com.norrarex.norrarex.utils.context.toPrettyDateString
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_student_verification.*
import java.util.Date
import javax.inject.Inject

class StudentVerificationFragment : PublishLifecycleFragment(), StudentEmailView {

    @Inject
    lateinit var presenter: StudentEmailPresenter

    @Inject
    lateinit var analyticsString: AnalyticsStrings2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and analyticsString are set before
        // onViewCreated calls loadStudentState.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_student_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the email error as soon as the user touches the field
        student_verification_email_text.setOnTouchListener { _, _ ->
            student_verification_email_wrapper.isErrorEnabled = false
            // Returning false leaves the touch unconsumed, so the field still takes focus and
            // places the cursor as usual.
            return@setOnTouchListener false
        }
        // The layout's texts are set only by the show* methods below, so the screen shows its
        // inflated defaults until one of them is called.
        presenter.loadStudentState()


    }

    override fun onStop() {
        super.onStop()
        // This also runs when the user leaves for a mail app through openEmailApps.
        presenter.dispose()
    }

    override fun showError(error: Throwable) = StudentEmailView.StudentEmailViewErrors.handleError(this, error)

    override fun showMessage(errorMessage: String) {
        // The dialog is cancelable and has a single button with a null listener, which just closes
        // it.
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.student_verification_error_modal_title)
                .setMessage(R.string.student_verification_error_modal_description)
                .setPositiveButton(R.string.student_verification_modal_button, null)
                .setCancelable(true)
                .create()
                .show()

    }

    override fun showLoading() {

        progress_bar.showView()
    }

    override fun hideLoading() {
        progress_bar.goneView()
    }

    fun showEmailError() {
        // The error set here stays until the user touches the field, where the listener in
        // onViewCreated turns it off.
        student_verification_email_wrapper.isErrorEnabled = true
        student_verification_email_wrapper.error = getString(R.string.invalid_email_text)
    }

    private fun submitEmail() {

        // When hasText is false the presenter is not called, and the inline error shows instead.
        if (student_verification_email_text.hasText()) {
            presenter.submitEmail(student_verification_email_text.text.toString())
        } else {
            showEmailError()
        }
    }

    override fun showStudentEmail(email: String?) {
        presenter.trackScreen(analyticsString.studentVerificationScreen)
        student_verification_title.text = resources.getString(R.string.student_verification_title)
        student_verification_description_first.text = resources.getString(R.string.student_verification_description_initial)
        student_verification_description_second.showView()
        student_verification_description_second.text = resources.getString(R.string.student_verification_description_second)
        student_verification_email_wrapper.showView()
        student_verification_email_icon.showView()
        // A null email leaves the field as it is. When this is reached from the link in the sent
        // state, the address just submitted is filled in again.
        email?.let { student_verification_email_text.setText(email) }
        student_verification_button.text = resources.getString(R.string.student_verification_send_email)
        // setOnClickListener replaces the previous listener, so switching between states never
        // stacks handlers on the button.
        student_verification_button.setOnClickListener {
            presenter.trackButtonClick(analyticsString.studentVerificationSendEmail)
            submitEmail()
        }
        student_verification_email_link.goneView()


    }

    override fun showVerificationEmailSent(email: String) {
        presenter.trackScreen(analyticsString.studentVerificationEmailSentScreen)
        student_verification_title.text = resources.getString(R.string.student_verification_mail_title)
        student_verification_description_first.text = resources.getString(R.string.student_verification_mail_description, email)
        // Bold the email address inside the description
        student_verification_description_first.boldText(36, 36 + email.length)
        student_verification_description_second.text = resources.getString(R.string.student_verification_mail_description_click)
        student_verification_description_second.showView()
        student_verification_email_wrapper.goneView()
        student_verification_email_icon.goneView()
        student_verification_button.text = resources.getString(R.string.student_verification_mail_button)
        student_verification_button.setOnClickListener {
            // This button opens the mail app chooser. The link below returns to the entry state
            // with the same email.
            openEmailApps()

        }
        student_verification_email_link.showView()
        student_verification_email_link.underlineFullText()
        student_verification_email_link.setOnClickListener {
            presenter.trackButtonClick(analyticsString.studentVerificationOpenEmail)
            showStudentEmail(email)
        }


    }

    override fun showStudentVerifiedWithEmail(email: String, verificationDate: Date) {
        presenter.trackScreen(analyticsString.studentVerificationScreen)
        student_verification_title.text = resources.getString(R.string.student_verification_reverify_title)
        // The stored verification date is formatted by toPrettyDateString into the description.
        student_verification_description_first.text = resources.getString(R.string.student_verification_reverify_description, verificationDate.toPrettyDateString())
        student_verification_description_second.goneView()
        student_verification_email_wrapper.showView()
        student_verification_email_icon.showView()
        // The field is prefilled with the verified address, so the student can resend it as is or
        // edit it.
        student_verification_email_text.setText(email)
        student_verification_button.text = resources.getString(R.string.student_verification_send_email)
        student_verification_button.setOnClickListener {
            presenter.trackButtonClick(analyticsString.studentVerificationSendEmail)
            submitEmail()
        }
        student_verification_email_link.goneView()

    }

    override fun showConnectionError() {
        // Shown inline on the email field rather than in a dialog, and cleared by the same touch
        // listener.
        student_verification_email_wrapper.isErrorEnabled = true
        student_verification_email_wrapper.error = getString(R.string.student_verification_error_student_email)


    }

    private fun openEmailApps() {
        // Look up the apps that can handle a mailto: link
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
        val pm: PackageManager = requireContext().packageManager

        // Check to see if we can resolve a destination for the intent.
        val activities: List<ResolveInfo> = pm.queryIntentActivities(intent, 0)

        if (activities.isNotEmpty()) {
            // The first app opens through the chooser, the others are offered as extra choices
            val chooserIntent: Intent = Intent.createChooser(
                    pm.getLaunchIntentForPackage(activities.first().activityInfo.packageName),
                    ""
            )
            val extraIntents = mutableListOf<LabeledIntent>()
            // The loop starts at 1 because index 0 is already the target. With three mail apps,
            // index 0 is the base, and 1 and 2 become labeled extras.
            for (i in 1 until activities.size) {
                val info: ResolveInfo = activities[i]
                val packageName = info.activityInfo.packageName
                val newIntent = pm.getLaunchIntentForPackage(packageName)
                // Each LabeledIntent carries the app's package name as its source package, so that
                // app's label and icon resource resolve against it.
                extraIntents.add(
                        LabeledIntent(
                                newIntent,
                                packageName,
                                info.loadLabel(pm),
                                info.icon
                        )
                )
            }
            // EXTRA_INITIAL_INTENTS lists the extra apps in the chooser next to the first one.
            startActivity(
                    chooserIntent.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            extraIntents.toTypedArray()
                    )
            )
        } else {
            // The snackbar is anchored to the button when no installed app handles mail links.
            student_verification_button.showSnackbar(getString(R.string.student_verification_no_email_apps))
        }

    }
}

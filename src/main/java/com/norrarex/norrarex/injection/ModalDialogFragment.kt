/*
 * Shows a modal dialog whose content is set through chained with… calls before show. Text, image
 * and resource values go into builderArguments, which show installs as the fragment arguments,
 * while the listener lambdas stay in fields. Once the view exists, onViewCreated passes either
 * those arguments or the saved state to bindArguments, which fills the layout and wires the
 * buttons. The confirmed flag is reset on each view creation and set by the primary button, so the
 * dismiss listener and onCancel run the secondary listener only when the primary action was not
 * taken.
 */
package com.norrarex.norrarex.injection

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.hideView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.underlineFullText
import com.norrarex.norrarex.utils.context.openBrowser
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Builder values are stored under fixed string keys, and most binding helpers treat a zero
 * resource id as absent.
 */
class ModalDialogFragment : BehaviorLifecycleFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings2

    /**
     * Decides whether bindPrivacyNotice shows the preference links; it is stored by name under
     * dialog_type and parsed back with valueOf.
     */
    enum class ModalDialogType {
        USER_PREFERENCE,
        DEFAULT
    }

    /**
     * Collects builder values until show assigns this bundle as the fragment arguments.
     */
    private val builderArguments = Bundle()
    /**
     * Lambdas cannot go into the bundle, so they live in fields; retainInstance in onCreate keeps
     * this instance, and with it these fields, across configuration changes.
     */
    private var primaryListener: () -> Unit = {}
    private var secondaryListener: () -> Unit = {}
    /**
     * When set, bindArguments shows the second button, and a click on it runs this action before
     * secondaryListener.
     */
    private var pendingCancelAction: (() -> Unit)? = null

    /**
     * The primary button sets this just before dismiss, so the dismiss listener and onCancel skip
     * secondaryListener.
     */
    private var confirmed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ) = inflater.inflate(R.layout.modal_dialog_alligator, container, false)

    /**
     * Clears the default window background so only the inflated layout is drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        confirmed = false

        // A fresh show binds from the builder arguments, and a recreation binds from the copy made
        // in onSaveInstanceState, because that method clears the arguments.
        when (savedInstanceState) {
            null -> arguments?.let(::bindArguments)
            else -> bindArguments(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        retainInstance = true
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, androidx.fragment.app.DialogFragment.STYLE_NORMAL)
    }

    /**
     * Copies the content keys into outState, using empty strings for missing text, then clears the
     * arguments so the restore path reads only the saved copy.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.let {
            outState.run {
                putString("title", it.getString("title") ?: "")
                putInt("image", it.getInt("image"))
                putInt("description", it.getInt("description"))
                putInt("button", it.getInt("button"))
                putString("rewards", it.getString("rewards") ?: "")
                putBoolean("haslink", it.getBoolean("haslink"))
                putInt("secondary_button_text", it.getInt("secondary_button_text"))
                // The Term is copied only when present, because the safe cast gives null for a
                // missing or differently typed value.
                val term = it.getParcelable<Parcelable>("privacy_notice") as? Term
                if (term != null) putParcelable("privacy_notice", term)
            }
            it.clear()
        }
    }

    /**
     * Fills each view from the bundle, then wires the buttons from the retained lambdas; a null
     * bundle does nothing. A missing dialog_type falls back to DEFAULT, which hides the
     * transparency link.
     */
    private fun bindArguments(bundle: Bundle?) = bundle?.run {
        setImage(getInt("image"))
        setTitle(getString("title") ?: "")
        setDescription(getInt("description"), getString("rewards") ?: "")
        setButtonText(getInt("button"))
        bindPrivacyNotice(getString("dialog_type", ModalDialogType.DEFAULT.name), getParcelable<Parcelable>("privacy_notice") as? Term)
        bindPrimaryListener(primaryListener)
        setDismissListener(secondaryListener)
        setSecondButtonText(getInt("secondary_button_text"))
        // The second button is shown and wired only when a cancel action was supplied.
        pendingCancelAction?.let { bindSecondButton(it, secondaryListener) }
    }

    private fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.title_dialog).text = title
    }

    private fun setImage(@DrawableRes image: Int) {
        // A zero drawable id means no image, so the view is removed from the layout.
        when (image) {
            0 -> requireView().findViewById<ImageView>(R.id.iv_dialog).goneView()
            else -> {
                requireView().findViewById<ImageView>(R.id.iv_dialog).showView()
                requireView().findViewById<ImageView>(R.id.iv_dialog).setBackgroundResource(image)
            }
        }
    }

    @Suppress("PrivatePropertyName")
    fun setDescription(description: Int?, rewards: String?) = when {
        description != null && description != 0 && rewards != null -> {
            val descriptionText = resources.getString(description, rewards)
            val SpannableRewards = SpannableString(descriptionText)
            val startIndex = descriptionText.indexOf(rewards)
            val endIndex = startIndex + rewards.length
            SpannableRewards.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.description_dialog).text = SpannableRewards
        }
        description != null && description != 0 && rewards == null -> {
            requireView().findViewById<TextView>(R.id.description_dialog).text = resources.getString(description)
        }
        (description == null || description == 0) && rewards != null -> {
            requireView().findViewById<TextView>(R.id.description_dialog).text = rewards
        }
        else -> {
        }
    }

    /**
     * A zero string id hides the primary button; any other id shows it with the resolved text.
     */
    private fun setButtonText(@StringRes text: Int) = when (text) {
        0 -> {
            requireView().findViewById<AppCompatButton>(R.id.button_dialog).hideView()
        }
        else -> requireView().findViewById<AppCompatButton>(R.id.button_dialog).let {
            it.showView()
            it.text = resources.getString(text)
        }
    }

    /**
     * Only USER_PREFERENCE shows the transparency link, which logs a screen toggle and opens the
     * statement in a browser. The retailer notice link appears only when a Term is supplied.
     * valueOf throws on any name that is not a ModalDialogType constant.
     */
    private fun bindPrivacyNotice(dialogType: String, privacyNotice: Term?) {
        when (ModalDialogType.valueOf(dialogType)) {
            ModalDialogType.USER_PREFERENCE -> {
                requireView().findViewById<AppCompatTextView>(R.id.link_dialog).showView()
                requireView().findViewById<AppCompatTextView>(R.id.link_dialog).underlineFullText()
                requireView().findViewById<AppCompatTextView>(R.id.link_dialog).setOnClickListener {
                    analyticsService.trackScreenToggle(analyticsStrings.userPreferencesPrompts, true)
                    requireContext().openBrowser(getString(R.string.register_transparency_statement_link))
                }

                if (privacyNotice != null) {
                    requireView().findViewById<AppCompatTextView>(R.id.link_notice_dialog).apply {
                        text = resources.getString(R.string.terms_retailer_privacy_notice, privacyNotice.retailerName)
                        underlineFullText()
                        showView()
                        setOnClickListener {
                            // Opens the url of the first highlighted entry; an empty list makes
                            // the click do nothing.
                            privacyNotice.highlighted.firstOrNull()?.let { highlight ->
                                requireContext().openBrowser(highlight.url)
                            }
                        }
                    }
                } else requireView().findViewById<AppCompatTextView>(R.id.link_notice_dialog).goneView()
            }
            else -> requireView().findViewById<AppCompatTextView>(R.id.link_dialog).goneView()
        }
    }

    private fun bindPrimaryListener(listener: () -> Unit) {
        // Sets confirmed before calling the listener and dismissing, so the dismiss listener sees
        // the dialog as confirmed.
        requireView().findViewById<AppCompatButton>(R.id.button_dialog).setOnClickListener {
            confirmed = true
            listener()
            dismiss()
        }
    }

    private fun bindSecondButton(cancellableListener: () -> Unit, listener: () -> Unit) {
        requireView().findViewById<AppCompatButton>(R.id.second_button_dialog).showView()
        requireView().findViewById<AppCompatButton>(R.id.second_button_dialog).setOnClickListener { dismiss() }
        // Sets a weight of 1 on the primary button inside its LinearLayout parent so it takes a
        // share of the row width.
        val params = requireView().findViewById<AppCompatButton>(R.id.button_dialog).layoutParams as LinearLayout.LayoutParams
        params.weight = 1.0f
        requireView().findViewById<AppCompatButton>(R.id.button_dialog).layoutParams = params
        // This listener replaces the dismiss-only one set above; it runs the cancel action, then
        // the secondary listener, then dismisses.
        requireView().findViewById<AppCompatButton>(R.id.second_button_dialog).setOnClickListener {
            cancellableListener()
            listener()
            dismiss()
        }
    }

    /**
     * A zero id leaves the label the layout already has.
     */
    private fun setSecondButtonText(@StringRes secondText: Int) {
        if (secondText != 0)
            requireView().findViewById<AppCompatButton>(R.id.second_button_dialog).text = resources.getString(secondText)
    }

    private fun setDismissListener(listener: () -> Unit) {
        // Runs the secondary listener on any dismissal of the dialog while confirmed is still
        // false.
        dialog?.setOnDismissListener { if (!confirmed) listener() }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancellation runs the secondary listener only while confirmed is false.
        if (!confirmed) secondaryListener()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The builder values become the arguments only at this point, so every with call has to
        // come before show.
        arguments = builderArguments
        try {
            super.show(manager, tag)
        } catch (exception: Exception) {
            manager.beginTransaction().apply {
                this.add(this@ModalDialogFragment, tag)
                commit()
            }
        }
    }

    // Enables fluent calls such that: myDialogBuilder.with{ x }.with { y }.show(...)

    fun withTitle(title: String) = this.also {
        builderArguments.putString("title", title)
    }

    fun withDescription(@StringRes description: Int? = null, rewards: String? = null) = this.also {
        builderArguments.putInt("description", description ?: 0)
        builderArguments.putString("rewards", rewards)
    }

    fun withImage(@DrawableRes image: Int) = this.also {
        builderArguments.putInt("image", image)
    }

    fun withButtonText(@StringRes button: Int) = this.also {
        builderArguments.putInt("button", button)
    }

    fun withSecondButtonText(@StringRes secondButton: Int) = this.also {
        builderArguments.putInt("secondary_button_text", secondButton)
    }

    fun withPrimaryListener(listener: () -> Unit) = this.also {
        primaryListener = listener
    }

    fun withPrivacyNotice(privacyNotice: Term?) = this.also {
        builderArguments.putParcelable("privacy_notice", privacyNotice)
    }

    fun withSecondaryListener(listener: () -> Unit) = this.also {
        this.secondaryListener = listener
    }

    fun withCancelListener(listener: (() -> Unit)?) = this.also {
        this.pendingCancelAction = listener
    }

    fun withDialogType(modalDialogType: ModalDialogType) = this.also {
        builderArguments.putString("dialog_type", modalDialogType.name)
    }
}

/*
 * Shows a passcode entry screen and hands its lifecycle and entry events to an injected presenter,
 * which answers through the view methods here to show errors, lock entry, show loading or move to
 * another screen. The "action" extra read in onCreate decides how back and reset close the screen,
 * and onStart passes it to the presenter together with the "fragment" extra. When the experiment
 * flag and the "fingerprint_authentication" extra are both set, toolbar setup creates a
 * fingerprint helper. onResume then starts it while stored attempts remain and the device is not
 * locked, and onDestroy stops it.
 */
package com.norrarex.norrarex.ui.activities

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norrarex.norrarex.ExperimentConfig
import com.norrarex.norrarex.R
import com.norrarex.norrarex.helpers.SharedPreferenceHelper
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupPresenter
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupView
import com.norrarex.norrarex.ui.views.PassCodeView
import com.norrarex.norrarex.utils.FingerprintAuthenticator
import com.norrarex.norrarex.utils.context.WindowUtils
import com.norrarex.norrarex.utils.context.hideKeyboard
import com.norrarex.norrarex.utils.context.showKeyboard
import com.norrarex.norrarex.utils.showView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.activity_enter_pass_code.*
import javax.inject.Inject

class EnterPassCodeActivity : BaseActivity(), PasscodeSetupView, PassCodeView.PassCodeListener,
    HasSupportFragmentInjector {

    @Inject
    lateinit var presenter: PasscodeSetupPresenter

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Stays 1 when there are no extras or no "action" key, and only onCreate changes it. Values 1
     * and 4 make back navigation cancel and close every activity below this one in the task, and
     * keep this screen open after a reset.
     */
    var action: Int = 1
        private set

    private var fingerprintHelper: FingerprintAuthenticator? = null
    /**
     * True until onResume has actually started fingerprint auth, so the first start passes false
     * and every later start passes true.
     */
    private var firstAttempt = true

    override fun showError(error: Throwable) {
        PasscodeSetupContracts.PasscodeSetupView.ErrorHandler.handleError(this, error)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter and fragmentInjector are set
        // before any restored fragment asks for injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_pass_code)
        intent.extras?.let {
            action = it.getInt("action", 1)
        }
        setupToolbar()
    }

    override fun onPassCodeVerified(passCode: String) {
        presenter.onPasscodeSubmitted(passCode)
    }

    override fun onPassCodeEntered(passCode: String) {
    }

    override fun onPassCodeRejected() {
        presenter.onStart()
    }

    override fun onStart() {
        super.onStart()
        val extras = intent.extras
        // getInt returns 0 for a missing key, and null extras also give 0.
        val fragment = extras?.getInt("fragment") ?: 0
        presenter.onStepChanged(action, fragment)
    }

    public override fun onBackPressed() {
        // For example, action 2 just finishes this screen. Action 1 or 4 first sets
        // RESULT_CANCELED and calls finishAffinity. super.onBackPressed runs afterwards in both
        // cases.
        if (action != 1 && action != 4) {
            finish()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finishAffinity()
        }
        super.onBackPressed()
    }

    private fun setupToolbar() {
        setSupportActionBar(enter_pass_code_toolbar)
        val upArrow =
            ContextCompat.getDrawable(this, R.drawable.ic_ab_back_material)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.enter_passcode_title_text)
        enter_pass_code_toolbar.setNavigationOnClickListener { onBackPressed() }
        tvForgotPassCode.setOnClickListener { showReset() }

        if (ExperimentConfig.AppConfig.getInstance().isFingerprintEnabled && intent.getBooleanExtra(
                "fingerprint_authentication",
                false
            )
        )
            // The helper is created only when both conditions hold. Otherwise it stays null, and
            // the safe calls in onResume and onDestroy do nothing.
            fingerprintHelper = FingerprintAuthenticator(this)
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        if (ExperimentConfig.AppConfig.getInstance().isFingerprintEnabled && intent.getBooleanExtra(
                "fingerprint_authentication",
                false
            )
        ) {
            // A missing stored count reads as 3, and a count of zero or below skips fingerprint
            // auth.
            if (SharedPreferenceHelper.getInt(
                    "fingerprint_attempts",
                    applicationContext,
                    3
                ) > 0
            ) {
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

                // Fingerprint authentication is only started while the device is not locked
                if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                    fingerprintHelper?.startFingerprintAuth(firstAttempt.not())
                    // This is cleared only when auth has actually started, so a resume on a locked
                    // device does not use up the first-attempt state.
                    firstAttempt = false
                }
            }
        }
    }

    override fun onDestroy() {
        fingerprintHelper?.dismissDialog()
        fingerprintHelper?.stopListening()
        super.onDestroy()
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun showPasscodeError() {
        tvErrorPassCode.text = getText(R.string.enter_passcode_incorrect_text)
        tvErrorPassCode.showView()
        // Replaces the reset click listener that showLockedMessage may have set with an empty one,
        // so tapping the incorrect-code message does nothing.
        tvErrorPassCode.setOnClickListener { }
        passCodeView.clearPassCode()
    }

    override fun showLockedMessage() {
        tvErrorPassCode.text = getText(R.string.enter_passcode_locked_text)
        tvErrorPassCode.showView()
        // In the locked state, tapping the message opens the same reset flow as "forgot passcode".
        tvErrorPassCode.setOnClickListener {
            showReset()
        }
        passCodeView.clearPassCode()
        passCodeView.showErrorState()
        passCodeView.isFocusable = false
        this.hideKeyboard(passCodeView)
        // The keyboard is hidden a second time 200 ms later through the view's message queue,
        // after focus has been turned off.
        passCodeView.postDelayed({
            this.hideKeyboard(passCodeView)
        }, 200)
    }

    override fun startPasscodeEntry() {
        passCodeView.setUpListener(this)
        this.showKeyboard(passCodeView)
    }

    override fun showRemovePasscodeDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.enter_passcode_remove_title)
            .setPositiveButton(R.string.enter_passcode_remove_button_text) { action, _ ->
                presenter.onCancel()
                // The positive button hands cancellation to the presenter, while the negative
                // button also closes this screen.
                action.dismiss()
            }.setNegativeButton(R.string.cancel_text) { action, _ ->
                action.dismiss()
                finish()
            }.create().show()
    }

    override fun openModalScreen() {
        startActivity(ModalActivity.newIntent(this))
        finish()
    }

    override fun showReset() {
        // CLEAR_TOP brings an existing PasswordActivity to the front, removing the activities
        // above it.
        startActivity(Intent(this, PasswordActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        if (action != 1 && action != 4)
            finish()
    }

    fun openSetPassCode(action: String) {
        // The step name goes into the "action" extra as a String, unlike the Int "action" extra
        // this activity reads.
        startActivity(Intent(this, SetPassCodeActivity::class.java).putExtra("action", action)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun closeScreen() {
        finish()
    }

    override fun showConnectivityError() {
        WindowUtils.showNoInternetNotification(this)
    }

    override fun showLoading() {
        progressBar3.show()
    }

    override fun hideLoading() {
        progressBar3.hide()
    }

    // The setup presenter names the next step ("change") here: the new-code screen opens for it.
    override fun showMessage(errorMessage: String) = openSetPassCode(errorMessage)
}

/*
 * Runs fingerprint unlock for the passcode screen. startFingerprintAuth checks the API level, the
 * sensor, enrolled fingerprints and a secure lock screen, then creates an AES key in the Android
 * KeyStore (initKeyStore), inits an encrypting cipher with it (initCipher), wraps the cipher in a
 * CryptoObject and starts the sensor through FingerprintCallback. Unless onlyAuthenticate is set,
 * it also shows a non-cancelable dialog whose button cancels listening. The callback counts
 * failures in shared preferences under "fingerprint_attempts", and on success it resets the count
 * and finishes the activity with RESULT_OK. A setup exception is passed to handleError and ends
 * the flow without any message to the user.
 */
package com.norrarex.norrarex.utils

import android.annotation.TargetApi
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.google.android.material.snackbar.Snackbar
import com.norrarex.norrarex.R
import com.norrarex.norrarex.helpers.SharedPreferenceHelper
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity
import com.norrarex.norrarex.ui.views.PassCodeItem
import com.norrarex.norrarex.ui.views.PassCodeView
import com.norrarex.norrarex.utils.context.hideKeyboard
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class FingerprintAuthenticator(val activity: EnterPassCodeActivity) {
    /**
     * Stays null until startFingerprintAuth runs with onlyAuthenticate false.
     */
    var dialog: AlertDialog? = null
        private set
    lateinit var keyStore: KeyStore
    lateinit var keyGenerator: KeyGenerator
    lateinit var cipher: Cipher
    /**
     * The key is generated under this alias and later looked up by it in initCipher, so both steps
     * must use the same value.
     */
    private val keyAlias: String = "Yoyo Wallet Key"
    /**
     * Holds the inflated dialog view that showAttemptsError switches to its error look; stays null
     * when only authenticating.
     */
    private var dialogLayout: View? = null
    lateinit var cryptoObject: FingerprintManagerCompat.CryptoObject
    /**
     * Kept so that stopListening can cancel this session before a new one replaces it.
     */
    private var listeningCallback: FingerprintCallback? = null

    /**
     * If any check below fails, the method returns without a dialog or an error.
     */
    fun startFingerprintAuth(onlyAuthenticate: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (FingerprintManagerCompat.from(activity.applicationContext).isHardwareDetected) {
                if (FingerprintManagerCompat.from(activity.applicationContext).hasEnrolledFingerprints()) {
                    // Check whether lock screen security is enabled
                    val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    if (keyguardManager.isKeyguardSecure) {
                        if (initKeyStore()) {
                            if (initCipher()) {
                                cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
                                val helper = FingerprintCallback()
                                // Cancels any earlier session first, so only one authenticate call
                                // is active at a time.
                                stopListening()
                                listeningCallback = helper
                                helper.startListening(FingerprintManagerCompat.from(activity.applicationContext), cryptoObject)
                                if (!onlyAuthenticate) {
                                    val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
                                    dialogLayout = activity.layoutInflater.inflate(R.layout.alert_fingerprint, null)
                                    dialogLayout?.let {
                                        builder.setView(it)
                                        it.findViewById<TextView?>(R.id.btn_fp)?.setOnClickListener {
                                            dialog?.dismiss()
                                            activity.hideKeyboard(activity.findViewById<PassCodeItem>(R.id.etPassCode1))
                                            // onAuthenticationError acts only on lockout, so any
                                            // error reported for this cancellation does nothing.
                                            helper.cancellationSignal.cancel()
                                        }
                                    }
                                    // The dialog cannot be dismissed by back or an outside tap, so
                                    // closing it goes through the button, which also stops the
                                    // sensor.
                                    builder.setCancelable(false)
                                    dialog = builder.create()
                                    dialog?.show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false at the first failing step. In that case keyStore or keyGenerator may already
     * be set.
     */
    fun initKeyStore(): Boolean {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            handleError(e)
            return false
        }

        @Suppress("LocalVariableName")
        val KEY_NAME = keyAlias

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore")
        } catch (e: Exception) {
            handleError(e)
            return false
        }

        try {
            // Loading with null readies the AndroidKeyStore for use; the same call is repeated in
            // initCipher.
            keyStore.load(null)
            // Below M no key is generated, but startFingerprintAuth already requires M before it
            // calls this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder
                keyGenerator.init(KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT
                        or KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        // Require the user to authenticate with a fingerprint to authorize every use
                        // of the key
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build())
                // Creates a new key under the alias on every start.
                keyGenerator.generateKey()
            }
        } catch (e: Exception) {
            handleError(e)
            return false
        }

        return true
    }

    fun initCipher(): Boolean {

        @Suppress("LocalVariableName")
        val KEY_NAME = keyAlias

        try {
            // This transformation must match the key's CBC block mode and PKCS7 padding, or init
            // fails.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: Exception) {
            handleError(e)
            return false
        }

        try {
            keyStore.load(null)
            // If no key exists under the alias, getKey yields null, the cast throws, and the catch
            // returns false.
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(KEY_NAME, null) as SecretKey)
            return true
        } catch (e: Exception) {
            handleError(e)
            return false
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    inner class FingerprintCallback : FingerprintManagerCompat.AuthenticationCallback() {

        /**
         * Set in startListening; reading it earlier throws.
         */
        lateinit var cancellationSignal: androidx.core.os.CancellationSignal

        fun startListening(fingerprintManager: FingerprintManagerCompat, cryptoObject: FingerprintManagerCompat.CryptoObject) {

            // Each session gets its own signal, so cancelling one session cannot affect a later
            // one.
            cancellationSignal = androidx.core.os.CancellationSignal()
            fingerprintManager.authenticate(cryptoObject,
                0, cancellationSignal, this, null)
        }

        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
            // Only lockout is handled here; every other error code is ignored.
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                dialog?.dismiss()
                activity.hideKeyboard(activity.findViewById<PassCodeItem>(R.id.etPassCode1))
                Snackbar.make(activity.findViewById<PassCodeView>(R.id.passCodeView), errString,
                    Snackbar.LENGTH_LONG).show()
            }
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {

        }

        override fun onAuthenticationFailed() {
            // A missing value counts as 3. Failures go 3→2 and 2→1, each showing the attempts
            // error; at 1 the count becomes 0, listening stops, the dialog closes and the
            // max-attempts snackbar appears. At 0 no branch matches, so failures are ignored until
            // a success writes 3 again. The count is kept across sessions.
            when (SharedPreferenceHelper.getInt("fingerprint_attempts", activity, 3)) {
                3 -> {
                    showAttemptsError()
                    SharedPreferenceHelper.putInt("fingerprint_attempts", 2, activity)
                }
                2 -> {
                    showAttemptsError()
                    SharedPreferenceHelper.putInt("fingerprint_attempts", 1, activity)
                }
                1 -> {
                    SharedPreferenceHelper.putInt("fingerprint_attempts", 0, activity)
                    cancellationSignal.cancel()
                    dismissDialog()
                    activity.hideKeyboard(activity.findViewById<PassCodeItem>(R.id.etPassCode1))
                    Snackbar.make(activity.findViewById<PassCodeView>(R.id.passCodeView),
                        R.string.fingerprint_max_attempts,
                        Snackbar.LENGTH_LONG).show()
                }
            }
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            // Restores the full count so the next session starts with three attempts.
            SharedPreferenceHelper.putInt("fingerprint_attempts", 3, activity)
            dismissDialog()
            // RESULT_OK lets the caller know the passcode screen was passed.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    /**
     * Stops the sensor listening that the last started prompt began, whether or not its dialog is
     * still showing.
     */
    fun stopListening() {
        listeningCallback?.cancellationSignal?.cancel()
        listeningCallback = null
    }

    fun dismissDialog() {
        dialog?.let {
            // Skips the dismiss when the activity is finishing or destroyed, since the dialog's
            // window may already be gone.
            if (it.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                it.dismiss()
            }
        }
    }

    fun handleError(e: Exception) {
        // Falls back to an empty string when the exception has no message.
        MixpanelUtils.events.trackScreenError("Fingerprint Authentication Error", e.message
                ?: "")
    }

    fun showAttemptsError() {
        // Does nothing when the dialog was never inflated, as in the onlyAuthenticate case.
        dialogLayout?.let {
            dialogLayout!!.findViewById<TextView>(R.id.tv_fp).text = activity.resources
                .getString(R.string
                    .fingerprint_attempts)
            dialogLayout!!.findViewById<TextView>(R.id.tv_fp).setTextColor(
                androidx.core.content.ContextCompat.getColor(activity, R.color.red))
            dialogLayout!!.findViewById<ImageView>(R.id.iv_fp).setImageResource(R.drawable.fp_error)
        }
    }
}

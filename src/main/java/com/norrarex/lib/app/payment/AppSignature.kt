package com.norrarex.lib.app.payment

import android.content.pm.PackageManager
import com.norrarex.lib.SessionManager
import okio.ByteString
import java.security.SecureRandom

/**
 * The app's signing certificate, which seeds the device digest, and new installation ids.
 */
object AppSignature {

    /**
     * The first signing certificate of the installed package, as SessionManager's context reads
     * it; empty when the package manager lists none.
     */
    @Suppress("DEPRECATION")
    val signature: ByteString
        get() {
            val context = SessionManager.context
            val signatures = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            return signatures?.firstOrNull()?.let { ByteString.of(*it.toByteArray()) } ?: ByteString.EMPTY
        }

    /** A new installation id: 32 bytes from SecureRandom. */
    @JvmStatic
    fun generateId(): ByteString {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return ByteString.of(*bytes)
    }
}

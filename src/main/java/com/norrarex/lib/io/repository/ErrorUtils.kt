package com.norrarex.lib.io.repository

import android.util.Log
import com.norrarex.lib.SessionManager
import com.norrarex.lib.io.model.yoyo.CardLinking3DS
import com.norrarex.lib.io.model.yoyo.YoyoException
import com.norrarex.lib.io.model.yoyo.toAppUpdateError
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Sorts the errors of API calls: network failures (no answer), session errors (401: the user must
 * sign in again, which the app is told through the update listener), forbidden (403: user
 * blocked), app-update errors (an error extra that converts to an AppUpdateError).
 */
object ErrorUtils {
    private const val TAG = "ErrorUtils"

    @JvmStatic
    fun statusCode(error: Throwable): Int = when (error) {
        is YoyoException -> error.statusCode
        is HttpException -> error.code()
        else -> -1
    }

    @JvmStatic
    fun isNetworkError(error: Throwable): Boolean = error is IOException

    @JvmStatic
    fun isConnectionError(error: Throwable): Boolean = isNetworkError(error)

    @JvmStatic
    fun isTimeoutError(error: Throwable): Boolean = error is SocketTimeoutException

    @JvmStatic
    fun isExpectedError(error: Throwable): Boolean = isNetworkError(error)

    @JvmStatic
    fun isUnauthorized(error: Throwable): Boolean = statusCode(error) == 401

    @JvmStatic
    fun isAuthError(error: Throwable): Boolean = isUnauthorized(error)

    @JvmStatic
    fun isSessionExpired(error: Throwable): Boolean = isUnauthorized(error)

    @JvmStatic
    fun isSessionError(error: Throwable): Boolean = isUnauthorized(error)

    @JvmStatic
    fun shouldHandle(error: Throwable): Boolean = isUnauthorized(error)

    @JvmStatic
    fun shouldHandleHttpError(error: Throwable): Boolean = isUnauthorized(error)

    @JvmStatic
    fun isForbidden(error: Throwable): Boolean = statusCode(error) == 403

    @JvmStatic
    fun isServerError(error: Throwable): Boolean = statusCode(error) >= 500

    @JvmStatic
    fun isApiError(error: Throwable): Boolean = error is YoyoException

    /** An emailed token (e.g. a student verification link) that the back end does not know: 404. */
    @JvmStatic
    fun isInvalidTokenError(error: Throwable): Boolean = statusCode(error) == 404

    @JvmStatic
    fun isYoyoException(error: Throwable): Boolean = error is YoyoException

    /** The 3-D Secure step a card-linking error asks for, if the error carries one. */
    @JvmStatic
    fun getCardLinking3DS(error: Throwable): CardLinking3DS? = (error as? YoyoException)?.error?.extra?.cardLinking3DS

    @JvmStatic
    fun isCardLinking3DSError(error: Throwable): Boolean = getCardLinking3DS(error) != null

    @JvmStatic
    fun isAppUpdateRequired(error: Throwable): Boolean =
        (error as? YoyoException)?.error?.extra?.toAppUpdateError() != null

    /**
     * A network failure or a session error is recovered from (by retrying or by signing in
     * again); any other error is not.
     */
    @JvmStatic
    fun isRecoverable(error: Throwable): Boolean = isNetworkError(error) || isUnauthorized(error)

    /** A session error: the app is told that the user must sign in again. */
    @JvmStatic
    fun handleUnauthorized(error: Throwable) {
        Log.w(TAG, "session error", error)
        SessionManager.INSTANCE.appUpdateListener?.onSignOutRequired()
    }

    @JvmStatic
    fun handle(error: Throwable) = handleUnauthorized(error)

    @JvmStatic
    fun handleAuthError(error: Throwable) = handleUnauthorized(error)

    @JvmStatic
    fun handleSessionExpired(error: Throwable) = handleUnauthorized(error)

    @JvmStatic
    fun handleSessionError(error: Throwable) = handleUnauthorized(error)

    @JvmStatic
    fun handleHttpError(error: Throwable) = handleUnauthorized(error)

    @JvmStatic
    fun logError(error: Throwable) {
        Log.w(TAG, error)
    }

    @JvmStatic
    fun logNetworkError(error: Throwable) = logError(error)

    @JvmStatic
    fun logExpectedError(error: Throwable) = logError(error)

    @JvmStatic
    fun report(error: Throwable) = logError(error)

    @JvmStatic
    fun reportError(error: Throwable) = logError(error)

    @JvmStatic
    fun reportConnectionError(error: Throwable) = logError(error)
}

val Throwable.isSessionExpired: Boolean get() = ErrorUtils.isSessionExpired(this)

val Throwable.isRetryable: Boolean get() = ErrorUtils.isNetworkError(this)

fun Throwable.isRecoverable(): Boolean = ErrorUtils.isRecoverable(this)

fun Throwable.isAppUpdateError(): Boolean = ErrorUtils.isAppUpdateRequired(this)

/** The back end answers 503 while it is down for maintenance. */
fun Throwable.isMaintenanceError(): Boolean = ErrorUtils.statusCode(this) == 503

fun handleSessionExpired(error: Throwable) = ErrorUtils.handleSessionExpired(error)

fun Throwable.report() = ErrorUtils.report(this)

fun Throwable.reportError() = ErrorUtils.reportError(this)

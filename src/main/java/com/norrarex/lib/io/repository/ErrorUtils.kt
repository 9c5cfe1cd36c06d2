package com.norrarex.lib.io.repository

import android.util.Log
import com.norrarex.lib.SessionManager
import com.norrarex.lib.io.model.yoyo.CardLinking3DS
import com.norrarex.lib.io.model.yoyo.InvalidBasketItem
import com.norrarex.lib.io.model.yoyo.YoyoException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Sorts the errors of API calls: network failures (no answer), session errors (401: the user must
 * sign in again, which the app is told through the update listener), and the back end's refusals,
 * told apart by the ApiErrorCode that the error body carries.
 */
object ErrorUtils {
    private const val TAG = "ErrorUtils"

    @JvmStatic fun statusCode(error: Throwable): Int = when (error) {
        is YoyoException -> error.statusCode
        is HttpException -> error.code()
        else -> -1
    }

    private fun hasCode(error: Throwable, code: ApiErrorCode) = (error as? YoyoException)?.error?.code == code.code

    @JvmStatic fun isNetworkError(error: Throwable) = error is IOException
    @JvmStatic fun isConnectionError(error: Throwable) = isNetworkError(error)
    @JvmStatic fun isExpectedError(error: Throwable) = isNetworkError(error)
    @JvmStatic fun isRetryableError(error: Throwable) = isNetworkError(error)
    @JvmStatic fun isTimeoutError(error: Throwable) = error is SocketTimeoutException
    @JvmStatic fun isServerError(error: Throwable) = statusCode(error) >= 500
    @JvmStatic fun isApiError(error: Throwable) = error is YoyoException
    @JvmStatic fun isYoyoException(error: Throwable) = error is YoyoException

    @JvmStatic fun isUnauthorized(error: Throwable) = statusCode(error) == 401
    @JvmStatic fun isAuthError(error: Throwable) = isUnauthorized(error)
    @JvmStatic fun isSessionExpired(error: Throwable) = isUnauthorized(error)
    @JvmStatic fun isSessionError(error: Throwable) = isUnauthorized(error)
    @JvmStatic fun shouldHandle(error: Throwable) = isUnauthorized(error)
    @JvmStatic fun shouldHandleHttpError(error: Throwable) = isUnauthorized(error)
    /** A network failure or a session error is recovered from (by retrying or by signing in again). */
    @JvmStatic fun isRecoverable(error: Throwable) = isNetworkError(error) || isUnauthorized(error)

    @JvmStatic fun isForbidden(error: Throwable) = hasCode(error, ApiErrorCode.USER_IS_BLOCKED)
    @JvmStatic fun isAppUpdateRequired(error: Throwable) = hasCode(error, ApiErrorCode.APP_UPDATE_REQUIRED)
    /** Sign-up refused the date of birth. */
    @JvmStatic fun isValidationError(error: Throwable) = hasCode(error, ApiErrorCode.DATE_OF_BIRTH)
    /** An emailed token (e.g. a student verification link) that is no longer valid. */
    @JvmStatic fun isInvalidTokenError(error: Throwable) = hasCode(error, ApiErrorCode.EMAIL_TOKEN_EXPIRED)
    @JvmStatic fun isInvalidReferralError(error: Throwable) = hasCode(error, ApiErrorCode.REFERRAL_CAMPAIGN_EXPIRED)
    @JvmStatic fun isUsedReferralError(error: Throwable) = hasCode(error, ApiErrorCode.REFERRAL_USER_NOT_ENTITLED)
    /** The referral code entered was refused. */
    @JvmStatic fun isCodeError(error: Throwable) = isInvalidReferralError(error) || isUsedReferralError(error)

    @JvmStatic fun isCardLinking3DSError(error: Throwable) = hasCode(error, ApiErrorCode.CARD_LINKING_3DSv2_REQUIRED)
    /** The 3-D Secure step a card-linking error asks for, if the error carries one. */
    @JvmStatic fun getCardLinking3DS(error: Throwable): CardLinking3DS? = (error as? YoyoException)?.error?.extra?.cardLinking3DS

    @JvmStatic fun isInvalidBasketError(error: Throwable) = hasCode(error, ApiErrorCode.INVALID_ITEMS)
    @JvmStatic fun getInvalidBasketItems(error: Throwable): List<InvalidBasketItem>? = (error as? YoyoException)?.error?.extra?.invalidElements
    /** The outlet takes no orders of this kind: the app says ordering is unavailable there. */
    @JvmStatic fun isOutOfStockError(error: Throwable) = hasCode(error, ApiErrorCode.STORE_NOT_SUPPORTING_ORDERING)
    @JvmStatic fun isOutletClosedError(error: Throwable) = hasCode(error, ApiErrorCode.STORE_NOT_CURRENTLY_ACCEPTING_ORDERS)

    /**
     * A session error: the app is told that the user must sign in again, or, when the back end first wants new terms
     * accepted (USER_MUST_ACCEPT_TERMS_AND_CONDITIONS), that the terms were updated.
     */
    @JvmStatic fun handleUnauthorized(error: Throwable) {
        Log.w(TAG, "session error", error)
        if (hasCode(error, ApiErrorCode.USER_MUST_ACCEPT_TERMS_AND_CONDITIONS)) SessionManager.INSTANCE.appUpdateListener?.onTermsUpdated()
        else SessionManager.INSTANCE.appUpdateListener?.onSignOutRequired()
    }
    @JvmStatic fun handle(error: Throwable) = handleUnauthorized(error)
    @JvmStatic fun handleAuthError(error: Throwable) = handleUnauthorized(error)
    @JvmStatic fun handleSessionExpired(error: Throwable) = handleUnauthorized(error)
    @JvmStatic fun handleSessionError(error: Throwable) = handleUnauthorized(error)
    @JvmStatic fun handleHttpError(error: Throwable) = handleUnauthorized(error)

    @JvmStatic fun logError(error: Throwable) { Log.w(TAG, error) }
    @JvmStatic fun logNetworkError(error: Throwable) = logError(error)
    @JvmStatic fun logExpectedError(error: Throwable) = logError(error)
    @JvmStatic fun report(error: Throwable) = logError(error)
    @JvmStatic fun reportError(error: Throwable) = logError(error)
    @JvmStatic fun reportConnectionError(error: Throwable) = logError(error)
}

val Throwable.isSessionExpired: Boolean get() = ErrorUtils.isSessionExpired(this)

val Throwable.isRetryable: Boolean get() = ErrorUtils.isRetryableError(this)

fun Throwable.isRecoverable(): Boolean = ErrorUtils.isRecoverable(this)

fun Throwable.isAppUpdateError(): Boolean = ErrorUtils.isAppUpdateRequired(this)

/** The back end answers 503 while it is down for maintenance. */
fun Throwable.isMaintenanceError(): Boolean = ErrorUtils.statusCode(this) == 503

fun handleSessionExpired(error: Throwable) = ErrorUtils.handleSessionExpired(error)

fun Throwable.report() = ErrorUtils.report(this)

fun Throwable.reportError() = ErrorUtils.reportError(this)

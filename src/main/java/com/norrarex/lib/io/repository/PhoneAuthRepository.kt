/*
 * Wraps three phone-verification calls to the service: reading the user's phones, sending a number
 * with an optional code via setPhone, and sending a code via enterPhoneCode. Each call waits for
 * the session user, uses its token and id, parses HTTP error bodies and maps the response data. On
 * error, each call notifies SessionManager's appUpdateListener of maintenance or a required app
 * update without consuming the error. A successful code entry also marks the cached user as
 * verified in LocalDataCache.
 */
package com.norrarex.lib.io.repository


import com.norrarex.lib.SessionManager
import android.util.Log
import com.norrarex.lib.io.model.yoyo.Maybe
import com.norrarex.lib.io.model.yoyo.PhoneAuth
import com.norrarex.lib.io.model.yoyo.PhoneVerificationStatus
import com.norrarex.lib.io.model.yoyo.YoyoException
import com.norrarex.lib.io.model.yoyo.body.BodyCode
import com.norrarex.lib.io.model.yoyo.body.BodySetPhone
import com.norrarex.lib.io.model.yoyo.meta.MetaDate
import com.norrarex.lib.io.model.yoyo.response.ResponsePhoneMaybe
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta
import com.norrarex.lib.io.model.yoyo.someNullable
import com.norrarex.lib.io.model.yoyo.toAppUpdateError
import com.norrarex.lib.io.provider.SessionRepository
import com.norrarex.lib.io.api.PhoneAuthApi
import com.norrarex.lib.io.webservice.ApiClient
import com.norrarex.lib.io.webservice.YoyoService
import com.norrarex.lib.io.webservice.onHttpErrorParseBody
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class PhoneAuthRepository : PhoneAuthApi {

    private val service: YoyoService by lazy { ApiClient.createService(YoyoService::class.java) }

    /**
     * Emits a Maybe built from the first phone in the response, so an account with no phones
     * yields whatever someNullable gives for null.
     */
    override fun getPhoneAuthStatus(): Observable<Maybe<PhoneAuth>> {
        return SessionRepository.INSTANCE.sessionUser
            .flatMap {
                service.getPhones(it.userToken, "v5", it.userId)
            }
            .onHttpErrorParseBody()
            .map(MaybePhoneMapper)
            .doOnError(PhoneAuthErrorHandler)
    }

    /**
     * Posts the number, plus the code when one is given, through setPhone and returns the data
     * unwrapped by PhoneAuthMapper.
     */
    override fun verifyPhoneAuth(number: String, code: String?): Observable<PhoneAuth> {
        return SessionRepository.INSTANCE.sessionUser
            .flatMap {
                service.setPhone(it.userToken, "v5", it.userId, BodySetPhone(number, code))
            }
            .onHttpErrorParseBody()
            .map(PhoneAuthMapper)
            .doOnError(PhoneSetErrorHandler)
    }

    /**
     * Posts only the code through enterPhoneCode. The verified status is updated before
     * subscribers see the result, and an error skips that update.
     */
    override fun requestPhoneAuth(code: String): Observable<PhoneAuth> {
        return SessionRepository.INSTANCE.sessionUser
            .flatMap {
                service.enterPhoneCode(it.userToken, "v5", it.userId, BodyCode(code))
            }
            .onHttpErrorParseBody()
            .map(PhoneCodeMapper)
            .doOnNext(PhoneVerifiedUpdater)
            .doOnError(PhoneCodeErrorHandler)
    }

    /**
     * Copies the current cached user with status VERIFIED and re-emits it; if the subject holds no
     * user yet, nothing is emitted.
     */
    private object PhoneVerifiedUpdater : Consumer<PhoneAuth> {
        override fun accept(auth: PhoneAuth) {
            LocalDataCache.INSTANCE.userSubject.value?.copy(phoneVerificationStatus = PhoneVerificationStatus.VERIFIED)?.let {
                LocalDataCache.INSTANCE.userSubject.onNext(it)
            }
        }
    }

    private object PhoneCodeMapper : Function<ResponseWithMeta<PhoneAuth, MetaDate>, PhoneAuth> {
        override fun apply(it: ResponseWithMeta<PhoneAuth, MetaDate>): PhoneAuth {
            return it.data
        }
    }

    /**
     * Prints every error. Maintenance is checked before app update, and an app-update error
     * reaches the listener only when it is a YoyoException whose extra converts through
     * toAppUpdateError. All other errors are only printed.
     */
    private object PhoneCodeErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
            when {
                e.isMaintenanceError() -> SessionManager.INSTANCE.appUpdateListener?.onMaintenance()
                e.isAppUpdateError() -> (e as? YoyoException)?.error?.extra?.toAppUpdateError()?.let { error ->
                    SessionManager.INSTANCE.appUpdateListener?.onAppUpdateRequired(error)
                }
            }
        }
    }

    private object PhoneAuthMapper : Function<ResponseWithMeta<PhoneAuth, MetaDate>, PhoneAuth> {
        override fun apply(it: ResponseWithMeta<PhoneAuth, MetaDate>): PhoneAuth {
            Log.d("it data: ", it.data.toString())
            return it.data
        }
    }

    /**
     * Same branching as PhoneCodeErrorHandler, used for setPhone failures; doOnError leaves the
     * error in the stream for the subscriber.
     */
    private object PhoneSetErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
            when {
                e.isMaintenanceError() -> SessionManager.INSTANCE.appUpdateListener?.onMaintenance()
                e.isAppUpdateError() -> (e as? YoyoException)?.error?.extra?.toAppUpdateError()?.let { error ->
                    SessionManager.INSTANCE.appUpdateListener?.onAppUpdateRequired(error)
                }
            }
        }
    }

    /**
     * The response nests a list of phones in data.data; only its first element is kept, and an
     * empty list becomes someNullable(null).
     */
    private object MaybePhoneMapper :
        Function<ResponseWithMeta<ResponsePhoneMaybe<PhoneAuth>, MetaDate>, Maybe<PhoneAuth>> {
        override fun apply(it: ResponseWithMeta<ResponsePhoneMaybe<PhoneAuth>, MetaDate>): Maybe<PhoneAuth> {
            Log.d("it data", it.data.data.toString())
            return someNullable(it.data.data.firstOrNull())
        }
    }

    /**
     * Same branching as the other handlers, attached to the phone status read, so status failures
     * also trigger maintenance or update prompts.
     */
    private object PhoneAuthErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
            when {
                e.isMaintenanceError() -> SessionManager.INSTANCE.appUpdateListener?.onMaintenance()
                e.isAppUpdateError() -> (e as? YoyoException)?.error?.extra?.toAppUpdateError()?.let { error ->
                    SessionManager.INSTANCE.appUpdateListener?.onAppUpdateRequired(error)
                }
            }
        }
    }

}

/*
 * Fetches, adds, renames and deletes a user's payment cards against a remote service and keeps the
 * local copies in step after each successful response. Every public call resolves the session user
 * first, then calls the service with that user's id and token and unwraps the response data. Each
 * response then passes through the same side effects in order: publish its user, save a user via
 * UserSyncer, store the sources in SessionStore, publish the cards and set the cards-loaded flag.
 * Adding a card by number first asks which providers are enabled, then tokenizes the card with
 * each enabled provider before sending the tokens. SessionStore and LocalDataCache are the shared
 * state that other readers observe.
 */
package com.norrarex.lib.io.repository


import com.norrarex.lib.app.environment.DefaultEnvironment
import com.norrarex.lib.SessionManager
import com.norrarex.lib.app.payment.CardType
import com.norrarex.lib.app.storage.SessionStore
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.PaymentSource
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.model.yoyo.body.BodyAddPaymentCard
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay
import com.norrarex.lib.io.model.yoyo.body.BodyNickname
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources
import com.norrarex.lib.io.model.yoyo.response.PciToken
import com.norrarex.lib.io.provider.SessionRepository
import com.norrarex.lib.io.provider.UserStore
import com.norrarex.lib.io.api.PaymentSourceApi
import com.norrarex.lib.io.cardtoken.CheckoutCardTokenizer
import com.norrarex.lib.io.cardtoken.JudoCardTokenizer
import com.norrarex.lib.io.cardtoken.PciProxyCardTokenizer
import com.norrarex.lib.io.cardtoken.StripeCardTokenizer
import com.norrarex.lib.io.webservice.YoyoService
import com.norrarex.lib.io.webservice.createService
import com.norrarex.lib.io.webservice.onHttpErrorParseBody
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4

/**
 * Holds no state of its own beyond the lazily built service; all cached card and user data lives
 * in SessionStore and LocalDataCache.
 */
class PaymentSourceRepository : PaymentSourceApi {

    /**
     * Created on first use, so building the repository does no network setup.
     */
    private val service by lazy { createService(YoyoService::class.java) }

    /**
     * Emits the stored card list once and completes, or only completes when nothing is stored, so
     * callers that concatenate it are never blocked by an empty cache.
     */
    private fun getCachedPaymentCards(): Observable<List<PaymentCard>> =
        Observable.create(ObservableOnSubscribe<List<PaymentCard>> { source ->
            val payments = SessionStore.factory.get(SessionManager.context).payments
            if (payments?.cards != null) {
                source.onNext(payments.cards)
            }
            source.onComplete()
        })

    /**
     * Joins the payment providers and the card proxy providers into one list, providers first, so
     * a single contains check can test either kind by name.
     */
    private fun getProviders(): Observable<List<String>> =
        service.getPaymentProviders(API_VERSION)
            .onHttpErrorParseBody()
            .map { paymentProviders ->
                val providers = mutableListOf<String>()
                providers.addAll(paymentProviders.data.providers)
                providers.addAll(paymentProviders.data.cardProxyProviders)
                providers
            }

    /**
     * Concat subscribes to the network request only after the cached cards complete, so a
     * subscriber can see the stored list first and the fresh list second.
     */
    override fun getPaymentSources(type: String?, featureQuery: String): Observable<List<PaymentCard>> =
        Observable.concat(
            getCachedPaymentCards(),
            SessionRepository.INSTANCE.sessionUser
                .flatMap { (userId, userToken) ->
                    service.getPaymentMethods(userToken, API_VERSION, userId, type, featureQuery)
                }
                .onHttpErrorParseBody()
                .map { response -> response.data }
                .doOnNext { paymentSources -> paymentSources.user?.let { LocalDataCache.INSTANCE.userSubject.onNext(it) } }
                .saveSources()
                .doOnNext { paymentSources -> SessionStore.factory.get(SessionManager.context).payments = paymentSources }
                .doOnNext { paymentSources ->
                    LocalDataCache.INSTANCE.cardsSubject.onNext(
                        PaymentSource(paymentSources.cards, paymentSources.maxCardsNumber, paymentSources.cardId)
                    )
                    // The loaded flag is set and published after cardsSubject has the new cards,
                    // so observers reacting to the flag can already read the cards.
                    SessionStore.factory.get(SessionManager.context).cardsLoaded = true
                    LocalDataCache.INSTANCE.cardsLoadedSubject.onNext(true)
                }
                .map { paymentSources -> paymentSources.cards }
                .onErrorResumeNext(Function<Throwable, ObservableSource<out List<PaymentCard>>> { throwable ->
                    if (throwable.isRetryable) {
                        throwable.reportError()
                        Observable.error<List<PaymentCard>>(throwable)
                    } else {
                        // Other errors are passed to the listener and the cached cards are used instead
                        SessionManager.INSTANCE.appUpdateListener?.onError(throwable)
                        // The cached list was already emitted at the start of concat, so on this
                        // path a subscriber receives the same stored cards twice.
                        getCachedPaymentCards()
                    }
                })
        )

    override fun createPaymentSource(
        cardNumber: String,
        expiry: String,
        cvv: String,
        postCode: String,
        cardName: String?,
        clientIp: String?
    ): Observable<PaymentSource> {
        // These parse steps run when the method is called, not on subscription, so bad input
        // throws straight to the caller instead of arriving as onError.
        val cleanCardNumber = cardNumber.replace(" ", "")
        // Expects MM/YY: "07/25" gives month 7 and year 25 + 2000 = 2025; input without a slash
        // has no second part and index 1 throws, and non-digits make toInt throw.
        val splitExpiry = expiry.split("/")
        val month = splitExpiry[0].toInt()
        val year = splitExpiry[1].toInt() + 2000
        // Each tokenizer runs only if its provider name is in the list; disabled ones yield an
        // empty string or an empty PciToken so the four-way zip always has four inputs. Blank
        // results become null, and the two PCI aliases are kept only when both are non-blank. The
        // array order is Stripe, Judo, Checkout, card alias, CVV alias.
        return getProviders().flatMap { providers ->
            Single.zip(
                if (providers.contains("STRIPE")) StripeCardTokenizer.INSTANCE.createCardToken(cleanCardNumber, month, year, cvv, DefaultEnvironment.instance) else Single.just(
                    ""
                ),
                if (providers.contains("JUDOPAY")) JudoCardTokenizer.INSTANCE.getCardToken(cleanCardNumber, expiry, cvv, postCode, DefaultEnvironment.instance) else Single.just(
                    ""
                ),
                if (providers.contains("CHECKOUT")) CheckoutCardTokenizer.INSTANCE.getCardToken2(
                    cleanCardNumber,
                    month.toString(),
                    year.toString(),
                    cvv,
                    DefaultEnvironment.instance
                ) else Single.just(""),
                if (providers.contains("PCI_PROXY")) PciProxyCardTokenizer.INSTANCE
                    .tokenizeCard(cardNumber, cvv, DefaultEnvironment.instance) else Single.just(PciToken("", "")),
                Function4<String, String, String, PciToken, Array<String?>> { stripeToken, judoToken, checkoutToken, pciToken ->
                    arrayOf(
                        if (stripeToken.isBlank()) null else stripeToken,
                        if (judoToken.isBlank()) null else judoToken,
                        if (checkoutToken.isBlank()) null else checkoutToken,
                        if (pciToken.cardNoAlias.isBlank() || pciToken.cvvAlias.isBlank()) null else pciToken.cardNoAlias,
                        if (pciToken.cardNoAlias.isBlank() || pciToken.cvvAlias.isBlank()) null else pciToken.cvvAlias
                    )

                }).toObservable().flatMap { tokens ->
                val last4Digits = cleanCardNumber.substring(cleanCardNumber.length - 4)
                // The last four digits come from the space-stripped number, so "4242 4242 4242
                // 4242" gives "4242"; a number shorter than four characters makes substring throw
                // inside flatMap, which reaches the subscriber as an error.
                val paymentCardType = CardType.findByNumber(cleanCardNumber).name
                // The body takes the tokens in the order Stripe, Checkout, Judo, not the array
                // order, followed by the user id prefixed with "user2_" and the two PCI aliases.
                SessionRepository.INSTANCE.sessionUser.flatMap { (userId, userToken) ->
                    val body = BodyAddPaymentCard(
                        month, year,
                        last4Digits,
                        paymentCardType,
                        postCode,
                        cardName,
                        clientIp,
                        tokens[0], tokens[2], tokens[1],
                        "user2_$userId",
                        tokens[3], tokens[4]
                    )

                    // Same update chain as the other calls, but it returns the PaymentSource with
                    // the card limit and card id instead of only the card list.
                    service.addPaymentCard(userToken, API_VERSION, userId, body)
                        .onHttpErrorParseBody()
                        .map { response -> response.data }
                        .doOnNext { paymentSources -> paymentSources.user?.let { LocalDataCache.INSTANCE.userSubject.onNext(it) } }
                        .saveSources()
                        .doOnNext { paymentSources -> SessionStore.factory.get(SessionManager.context).payments = paymentSources }
                        .doOnNext { paymentSources ->
                            LocalDataCache.INSTANCE.cardsSubject.onNext(
                                PaymentSource(paymentSources.cards, paymentSources.maxCardsNumber, paymentSources.cardId)
                            )
                            SessionStore.factory.get(SessionManager.context).cardsLoaded = true
                            LocalDataCache.INSTANCE.cardsLoadedSubject.onNext(true)
                        }
                        .map { paymentSources ->
                            PaymentSource(paymentSources.cards, paymentSources.maxCardsNumber, paymentSources.cardId)
                        }
                }

            }
        }
    }

    /**
     * Despite the name, sends a nickname change for cardId and returns the card list the service
     * answers with, after the shared cache updates.
     */
    override fun getPaymentCardsByProvider(cardId: String, nickname: String): Observable<List<PaymentCard>> =
        SessionRepository.INSTANCE.sessionUser
            .flatMap { (userId, userToken) -> service.updateCardNickname(userToken, API_VERSION, userId, cardId, BodyNickname(nickname)) }
            .onHttpErrorParseBody()
            .map { response -> response.data }
            .doOnNext { paymentSources -> paymentSources.user?.let { LocalDataCache.INSTANCE.userSubject.onNext(it) } }
            .saveSources()
            .doOnNext { paymentSources -> SessionStore.factory.get(SessionManager.context).payments = paymentSources }
            .doOnNext { paymentSources ->
                LocalDataCache.INSTANCE.cardsSubject.onNext(
                    PaymentSource(paymentSources.cards, paymentSources.maxCardsNumber, paymentSources.cardId)
                )
                SessionStore.factory.get(SessionManager.context).cardsLoaded = true
                LocalDataCache.INSTANCE.cardsLoadedSubject.onNext(true)
            }
            .map { paymentSources -> paymentSources.cards }

    /**
     * Despite the name, deletes the card with cardId and returns the remaining cards from the
     * response, updating the caches the same way.
     */
    override fun getPaymentCards(cardId: String): Observable<List<PaymentCard>> =
        SessionRepository.INSTANCE.sessionUser
            .flatMap { (userId, userToken) -> service.deletePaymentCard(userToken, API_VERSION, userId, cardId) }
            .onHttpErrorParseBody()
            .map { response -> response.data }
            .doOnNext { paymentSources -> paymentSources.user?.let { LocalDataCache.INSTANCE.userSubject.onNext(it) } }
            .saveSources()
            .doOnNext { paymentSources -> SessionStore.factory.get(SessionManager.context).payments = paymentSources }
            .doOnNext { paymentSources ->
                LocalDataCache.INSTANCE.cardsSubject.onNext(
                    PaymentSource(paymentSources.cards, paymentSources.maxCardsNumber, paymentSources.cardId)
                )
                SessionStore.factory.get(SessionManager.context).cardsLoaded = true
                LocalDataCache.INSTANCE.cardsLoadedSubject.onNext(true)
            }
            .map { paymentSources -> paymentSources.cards }

    /**
     * Builds a new UserSyncer for each stream, so no consumer state is shared between calls.
     */
    private fun Observable<DataPaymentSources>.saveSources() = doOnNext(UserSyncer())

    /**
     * Sends a Google Pay body instead of tokens; the response goes through the same cache updates
     * as a card added by number.
     */
    override fun addPaymentSource(googlePayBody: BodyGooglePay): Observable<PaymentSource> =
        SessionRepository.INSTANCE.sessionUser
            .flatMap { (userId, userToken) -> service.addGooglePayCard(userToken, API_VERSION, userId, googlePayBody) }
            .onHttpErrorParseBody()
            .map { response -> response.data }
            .doOnNext { paymentSources -> paymentSources.user?.let { LocalDataCache.INSTANCE.userSubject.onNext(it) } }
            .saveSources()
            .doOnNext { paymentSources -> SessionStore.factory.get(SessionManager.context).payments = paymentSources }
            .doOnNext { paymentSources ->
                LocalDataCache.INSTANCE.cardsSubject.onNext(
                    PaymentSource(paymentSources.cards, paymentSources.maxCardsNumber, paymentSources.cardId)
                )
                SessionStore.factory.get(SessionManager.context).cardsLoaded = true
                LocalDataCache.INSTANCE.cardsLoadedSubject.onNext(true)
            }
            .map { paymentSources ->
                PaymentSource(paymentSources.cards, paymentSources.maxCardsNumber, paymentSources.cardId)
            }

    /**
     * Saves the user returned with the payment sources, or else the current user, to the user store
     */
    private class UserSyncer : Consumer<DataPaymentSources> {
        /**
         * RxJava never passes null to doOnNext, so the not-null assertion holds for values from
         * these streams.
         */
        override fun accept(paymentSources: DataPaymentSources?) {
            val userObservable: Observable<User>

            // A user included in the response is saved as is, without adjusting hasFundingSource.
            if (paymentSources!!.user != null)
                userObservable = Observable.just<User>(paymentSources.user)
            else {
                // When the response has no user, the current user is taken once and its hasCards
                // flag (hasFundingSource) is set from whether the returned card list is empty.
                userObservable = LocalDataCache.INSTANCE.userSingle
                    .toObservable()
                    .map { user ->
                        user.copy(hasFundingSource = paymentSources.cards.isNotEmpty())
                    }
            }

            // The subscription is started and not kept, so the save runs on its own and the
            // payment stream does not wait for it or see its result.
            userObservable
                .flatMap(UserLoader())
                .subscribe(UserLoadSuccessHandler(), UserLoadErrorHandler(), UserLoadCompleteHandler())
        }

        private class UserLoader : Function<User, ObservableSource<User>> {
            @Throws(Exception::class)
            override fun apply(user: User): ObservableSource<User> {
                // Each user is saved through UserStore, and whatever Observable it returns is
                // flattened into the sync stream.
                return UserStore.INSTANCE.saveUser(user)
            }
        }

        /**
         * Saved users are ignored; the cache was already updated through userSubject before this
         * consumer ran.
         */
        private class UserLoadSuccessHandler : Consumer<User> {
            @Throws(Exception::class)
            override fun accept(user: User) {

            }
        }

        /**
         * Any error from taking or saving the user is swallowed here, so a failed save never fails
         * the payment call.
         */
        private class UserLoadErrorHandler : Consumer<Throwable> {
            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {

            }
        }

        private class UserLoadCompleteHandler : Action {
            @Throws(Exception::class)
            override fun run() {

            }
        }
    }

    companion object {
        /**
         * Every service call in this class sends this version string.
         */
        private const val API_VERSION = "v5"
    }
}

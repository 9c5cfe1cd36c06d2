/*
 * Builds the user's contact list split by server tokens. Each contact's phone hash is shortened
 * and the hashes are batched, each batch is posted to the service for matching tokens, and each
 * token list is saved to the SQLite token table. Cached tokens from that table are emitted first,
 * then the combined network result. Every emission is mapped against the same hashed contacts
 * through partitionContacts. The token table and LocalDataCache.phoneHashSubject are the shared
 * state: the saver writes them and the cache source reads the table.
 */
package com.norrarex.lib.io.repository


import com.norrarex.lib.SessionManager
import android.util.Log
import com.norrarex.lib.app.payment.partitionContacts
import com.norrarex.lib.app.payment.readHashedContacts
import com.norrarex.lib.io.database.SavedTokensTable
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper
import com.norrarex.lib.io.database.query
import com.norrarex.lib.io.database.saveAll
import com.norrarex.lib.io.model.yoyo.Contact
import com.norrarex.lib.io.model.yoyo.body.BodyTokens
import com.norrarex.lib.io.model.yoyo.data.DataContacts
import com.norrarex.lib.io.model.yoyo.data.DataTokens
import com.norrarex.lib.io.model.yoyo.response.Response
import com.norrarex.lib.io.provider.SessionRepository
import com.norrarex.lib.io.api.ContactsApi
import com.norrarex.lib.io.webservice.ApiClient
import com.norrarex.lib.io.webservice.YoyoService
import com.norrarex.lib.io.webservice.onHttpErrorParseBody
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ContactSync : ContactsApi {

    private val service: YoyoService by lazy { ApiClient.createService(YoyoService::class.java) }

    /**
     * Subscribers get the cached result first, then the network result once every batch has
     * answered. A network error reaches the subscriber after the cached emission.
     */
    override fun getContacts(): Observable<DataContacts> {
        val hashedContacts = readHashedContacts()

        // Only the first four characters of each hash are sent, in batches of
        // CONTACTS_BUCKET_QUANTITY; for example, 95 contacts give batches of 40, 40 and 15, so
        // three requests.
        val hashedContactArrays =
            hashedContacts.map { it.hashedPhone.take(4) }.chunked(CONTACTS_BUCKET_QUANTITY)

        // call the service to get contact tokens, for each of our hashed contact arrays
        val responses = hashedContactArrays.map { fetchContactTokens(it) }

        // load cached tokens
        val responseFromDatabase = loadCachedTokens()

        // concat returned tokens with cached tokens
        // and blend them with our contact data,
        // and create a DataContacts object.

        return Observable.concat(responseFromDatabase, dataWithoutContacts(responses))
            .map(ContactsMapper(hashedContacts))
    }

    /**
     * combineLatest emits only after every batch request has emitted once, then again whenever any
     * batch emits; an empty list of batches completes with no combined emission.
     */
    private fun dataWithoutContacts(responses: List<Observable<List<String>>>): Observable<List<String>> {
        return Observable.combineLatest(responses, ListFlattener)
    }

    /**
     * Each batch waits for the session user, then uses its token and id for the request.
     * Successful tokens are saved before being passed on.
     */
    private fun fetchContactTokens(hashes: List<String>): Observable<List<String>> {
        return SessionRepository.INSTANCE.sessionUser
            .flatMap {
                service.findFriendsOnYoyo(it.userToken, "v5", it.userId, BodyTokens(hashes))
            }
            .onHttpErrorParseBody()
            .map(TokensExtractor)
            .doOnNext(TokensSaver)
            .onErrorResumeNext(ContactSyncErrorHandler)
    }

    private fun loadCachedTokens(): Observable<List<String>> {
        return Observable.create(CachedTokensSource)
    }

    /**
     * Applied to every emission, cached and network alike, against the hashed contact list read
     * when getContacts was called.
     */
    private class ContactsMapper(private val contacts: List<Contact>) :
        Function<List<String>, DataContacts> {

        override fun apply(tokens: List<String>): DataContacts {
            return partitionContacts(tokens, contacts)
        }

    }

    companion object {
        internal const val CONTACTS_BUCKET_QUANTITY: Int = 40
    }

    /**
     * Appends the batch to the token table, then republishes the whole table, not only this batch,
     * through phoneHashSubject. Database failures are logged and swallowed, so the response still
     * flows downstream.
     */
    private object TokensSaver : Consumer<List<String>> {
        override fun accept(tokens: List<String>?) {
            val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase

            if (tokens != null) {
                try {
                    SavedTokensTable.INSTANCE.saveAll(db, items = tokens.toList())
                    LocalDataCache.INSTANCE.phoneHashSubject.onNext((SavedTokensTable.INSTANCE.query(db, results = ArrayList()) as List<String>))
                } catch (throwable: Exception) {
                    Log.e("SQLite", "some serious exception", throwable)
                }
            }
        }
    }

    private object TokensExtractor : Function<Response<DataTokens>, List<String>> {
        override fun apply(it: Response<DataTokens>): List<String> {
            return it.data.tokens
        }
    }

    /**
     * combineLatest hands over the latest list of each batch in source order; for example, [a, b]
     * and [c] flatten to [a, b, c].
     */
    private object ListFlattener : Function<Array<Any>, List<String>> {
        override fun apply(it: Array<Any>): List<String> {
            return it.flatMap { it as List<String> }
        }
    }

    /**
     * Runs side effects only and rethrows the same error in both branches, so the failure still
     * ends the combined stream.
     */
    private object ContactSyncErrorHandler : Function<Throwable, ObservableSource<out List<String>>> {
        override fun apply(it: Throwable): ObservableSource<out List<String>> {
            return when {
                it.isSessionExpired -> {
                    handleSessionExpired(it)
                    Observable.error(it)
                }
                else -> {
                    val listener = SessionManager.INSTANCE.appUpdateListener
                    listener?.onError(it)

                    Observable.error(it)
                }
            }
        }
    }

    /**
     * Emits the whole saved token table once and completes. On a database error it completes
     * without emitting, so concat moves straight on to the network result.
     */
    private object CachedTokensSource : ObservableOnSubscribe<List<String>> {
        override fun subscribe(it: ObservableEmitter<List<String>>) {
            val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase

            try {
                val tokens = (SavedTokensTable.INSTANCE.query(db, results = ArrayList()) as List<String>)
                it.onNext(tokens)
                it.onComplete()
            } catch (throwable: Exception) {
                Log.e("SQLite", "some serious exception", throwable)
                it.onComplete()
            }
        }
    }

}

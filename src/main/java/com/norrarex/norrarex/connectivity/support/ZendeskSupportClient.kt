/*
 * Wraps the Zendesk Support SDK request and upload providers in RxJava streams, and builds one
 * support ticket held in the `request` field. Callers collect upload tokens through
 * addAttachmentToken, fill in subject, description, custom fields and tags with submitRequest,
 * then send the ticket with createRequest. The `attachments` list is shared with addComment and
 * deleteAttachment, which remove tokens only once the server has accepted or deleted them. Each
 * SDK callback becomes onNext or onError, and every failure carries text from extractErrorMessage.
 */
package com.norrarex.norrarex.connectivity.support

import android.content.Context
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.response.Tag
import com.norrarex.lib.io.repository.LocalDataCache
import com.norrarex.lib.io.api.CatalogApi
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.context.toYearMonthDayTime
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.regex.Pattern
import javax.inject.Inject
import org.apache.commons.io.IOUtils
import zendesk.support.Article
import zendesk.support.Comment
import zendesk.support.CommentsResponse
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.EndUserComment
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.UploadResponse

class ZendeskSupportClient @Inject constructor(
        private val context: Context,
        private val yoyoZendeskRequester: CatalogApi
) : SupportRequestService {

    /**
     * One ticket builder is reused for the client's lifetime, so values set by submitRequest and
     * addAttachmentToken stay until overwritten, and they are what createRequest sends.
     */
    private val request: CreateRequest = CreateRequest()
    /**
     * Upload tokens waiting to be sent, in the order they were added; deleteAttachment addresses
     * them by this position.
     */
    private val attachments: ArrayList<String> = arrayListOf()

    override fun createRequest(): Observable<Request> {
        // The SDK call starts on subscription, and a success emits exactly one value; share lets
        // concurrent subscribers use one call. If the Support provider or its request provider is
        // null, the stream emits nothing.
        return Observable.unsafeCreate<Request> { emitter ->
            Support.INSTANCE.provider()?.requestProvider()?.createRequest(request, object : ZendeskCallback<Request>() {
                override fun onSuccess(requestResult: Request) {
                    // Tokens are cleared only after the server accepts the request, so a failed
                    // send keeps them for another try.
                    attachments.clear()
                    emitter.onNext(requestResult)
                }

                override fun onError(response: ErrorResponse?) {
                    emitter.onError(Throwable(extractErrorMessage(response)))
                }
            })
        }.share()
    }

    /**
     * status is passed unchanged to the SDK's getRequests filter.
     */
    override fun getRequestsByEmail(status: String): Observable<List<Request>> {
        return Observable.unsafeCreate<List<Request>> { subscriber ->
            Support.INSTANCE.provider()
                    ?.requestProvider()?.getRequests(status,
                            object : ZendeskCallback<List<Request>>() {
                                override fun onSuccess(requestResult: List<Request>) {
                                    subscriber.onNext(requestResult)
                                }

                                override fun onError(response: ErrorResponse?) {
                                    subscriber.onError(Throwable(extractErrorMessage(response)))
                                }
                            })
        }.share()
    }

    override fun getRequests(): Observable<List<Request>> {
        // Same callback-to-stream pattern as getRequestsByEmail, but with no status filter.
        return Observable.unsafeCreate<List<Request>> { subscriber ->
            Support.INSTANCE.provider()
                    ?.requestProvider()?.getAllRequests(
                            object : ZendeskCallback<List<Request>>() {
                                override fun onSuccess(requestResult: List<Request>) {
                                    subscriber.onNext(requestResult)
                                }

                                override fun onError(response: ErrorResponse?) {
                                    subscriber.onError(Throwable(extractErrorMessage(response)))
                                }
                            })
        }.share()
    }

    override fun addComment(requestId: String, endUserComment: EndUserComment): Observable<Comment> {
        // The whole token list is attached, including tokens added for the pending request. Sent
        // tokens are removed from the list once the comment is added.
        val sentTokens = ArrayList(attachments)
        endUserComment.setAttachments(sentTokens)

        return Observable.unsafeCreate<Comment> { subscriber ->
            Support.INSTANCE.provider()
                    ?.requestProvider()?.addComment(requestId, endUserComment, object : ZendeskCallback<Comment>() {
                override fun onSuccess(response: Comment) {
                    // Only the snapshot is removed, so tokens added while the comment was in
                    // flight stay for the next request or comment.
                    attachments.removeAll(sentTokens)
                    subscriber.onNext(response)
                }

                override fun onError(error: ErrorResponse?) {
                    subscriber.onError(Throwable(extractErrorMessage(error)))
                }
            })
        }.share()
    }

    override fun getComments(requestId: String): Observable<CommentsResponse> {
        return Observable.unsafeCreate<CommentsResponse> { subscriber ->
            Support.INSTANCE.provider()
                    ?.requestProvider()
                    ?.getComments(requestId, object : ZendeskCallback<CommentsResponse>() {
                        override fun onSuccess(result: CommentsResponse) {
                            subscriber.onNext(result)
                        }

                        override fun onError(error: ErrorResponse?) {
                            subscriber.onError(Throwable(extractErrorMessage(error)))
                        }
                    })
        }.share()
    }

    override fun addAttachmentToken(attachmentToken: String) {
        attachments.add(attachmentToken)
        // Each call passes the whole token list, not just the new token, so the request's
        // attachments cover every token added so far.
        request.setAttachments(attachments)
    }

    /**
     * Only fills in `request`, and nothing is sent until createRequest. The issue text becomes
     * both subject and description, app and device details become custom fields, and two tags are
     * set: the chosen topic prefixed with cs_ and the retailer name, both passed through
     * formatTag.
     */
    override fun submitRequest(issue: String, tagSelected: String, article: Article?, ticketRecentlyClosedId: String) {

        val retailerName: String = context.getString(R.string.retailer_name)
        val tagArticleSelected: String = "cs_" + formatTag(tagSelected)
        val retailerNameTag: String = formatTag(retailerName)
        val zdRetailerName: CustomField = CustomField(360019646451, retailerName)
        val version: String = formatTag("7.45.0")
        val zdAppVersion: CustomField = CustomField(360019646471, version)
        val zdPlatform: CustomField = CustomField(360019646491, "android")
        val sdkVersion: String = formatTag(Build.VERSION.SDK_INT.toString())
        val zdSdk: CustomField = CustomField(360019592732, sdkVersion)
        val manufacturerSelected: String = formatTag(Build.MANUFACTURER)
        val zdManufacturer: CustomField = CustomField(360019646531, manufacturerSelected)
        val model: String = formatTag(Build.MODEL)
        val zdModel: CustomField = CustomField(360019592952, model)
        val zdTicket: CustomField = CustomField(360020199892, ticketRecentlyClosedId)
        // Null when no article is given or the article has no title, and the article custom field
        // then carries null.
        val zdTagArticleSelected: String? = article?.title?.let { formatTag(it) }

        // ACTIVITY
        var date = ""
        var n1 = ""
        var n2 = ""
        var n3 = ""

        // Takes the first non-null value held by the cached activities subject and treats it as
        // the activity list. With no cached values, the date and retailer fields stay empty.
        val liveSet = LocalDataCache.INSTANCE.activitiesSubject.values
        if (liveSet.isNotEmpty()) {
            val list: List<Activity>
            list = liveSet.firstOrNull { it != null } as List<Activity>
            val listPurchasedIndex: ArrayList<Int> = findPurchasedIndices(list)

            if (listPurchasedIndex.size > 0) {
                // GET DATE
                list[listPurchasedIndex[0]].payload?.createdAt?.let { date = toYearMonthDayTime(it) }
                n1 = list[listPurchasedIndex[0]].payload?.retailerId?.let { formatTag(it.toString()) }.toString()
                if (listPurchasedIndex.size > 1) {
                    n2 = list[listPurchasedIndex[1]].payload?.retailerId?.let { formatTag(it.toString()) }.toString()
                    if (listPurchasedIndex.size > 2) {
                        n3 = list[listPurchasedIndex[2]].payload?.retailerId?.let { formatTag(it.toString()) }.toString()
                    }
                }
            }
        }

        val zdDate: CustomField = CustomField(360019592772, date)
        // Fewer than three purchases leave blanks; a single purchase with retailer id 42 gives
        // "42, , ".
        val zdRetailers: CustomField = CustomField(360019592792, "$n1, $n2, $n3")
        val zdTagliaArticle: CustomField = CustomField(360019592752, zdTagArticleSelected)

        request.setSubject(issue)
        request.setDescription(issue)
        request.setCustomFields(listOf(zdRetailerName, zdAppVersion, zdPlatform, zdSdk, zdManufacturer, zdModel, zdDate, zdRetailers, zdTagliaArticle, zdTicket))
        request.setTags((listOf(tagArticleSelected, retailerNameTag)))
    }

    /**
     * Returns positions, in list order, of PURCHASED activities whose payload has both createdAt
     * and retailerName. Activities with no payload are skipped.
     */
    private fun findPurchasedIndices(list: List<Activity>): ArrayList<Int> {
        val listPurchasedIndex: ArrayList<Int> = arrayListOf()
        for (i in list.indices) {
            if (list[i].action.name == "PURCHASED" && list[i].payload != null) {
                if (list[i].payload!!.createdAt != null && list[i].payload!!.retailerName != null) {
                    listPurchasedIndex.add(i)
                }
            }
        }
        return listPurchasedIndex
    }

    /**
     * Replaces each character that is not a letter, digit or è and is followed by a space with a
     * single space, turns every space into an underscore, then lowercases. "Hello World" becomes
     * "hello_world", and "Foo - Bar" becomes "foo__bar", because the space before the dash stays
     * beside the replacement.
     */
    private fun formatTag(tag: String): String {
        val elimina1 = Pattern.compile("[^A-Za-z0-9è] ")
        val elimina2 = Pattern.compile(" ")
        var tagFinale = elimina1.matcher(tag).replaceAll(" ")
        tagFinale = elimina2.matcher(tagFinale).replaceAll("_")

        return tagFinale.toLowerCase()
    }

    override fun uploadAttachment(file: File): Observable<UploadResponse> {

        val fileName = file.name
        // The MIME type is looked up once when uploadAttachment is called, not on each
        // subscription. An extension with no known type makes the stream fail with a Throwable
        // that has no message.
        var mimeType: String? = null
        val extension = file.extension
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase())
        }
        return Observable.unsafeCreate<UploadResponse> { subscriber ->
            if (mimeType != null) {
                Support.INSTANCE.provider()
                        ?.uploadProvider()
                        ?.uploadAttachment(fileName, file, mimeType, object : ZendeskCallback<UploadResponse?>() {

                            override fun onSuccess(uploadResponse: UploadResponse?) {
                                subscriber.onNext(uploadResponse)
                            }

                            override fun onError(errorResponse: ErrorResponse?) {
                                subscriber.onError(Throwable(extractErrorMessage(errorResponse)))
                            }
                        })
            } else {
                subscriber.onError(Throwable())
            }
        }.share()
    }

    override fun deleteAttachment(position: Int): Completable {
        // The token is read when deleteAttachment is called, so a position outside the list throws
        // at once instead of failing the Completable.
        val attachmentToken = attachments[position]

        // Not shared, so each subscription asks the server to delete the token again.
        return Completable.unsafeCreate { subscriber ->
            Support.INSTANCE.provider()
                    ?.uploadProvider()?.deleteAttachment(attachmentToken, object : ZendeskCallback<Void>() {
                        override fun onSuccess(result: Void?) {
                            // Removal uses the token read at call time, so later changes to the
                            // list do not affect which token is removed.
                            attachments.remove(attachmentToken)

                            subscriber.onComplete()

                        }

                        override fun onError(error: ErrorResponse?) {
                            subscriber.onError(Throwable(extractErrorMessage(error)))
                        }
                    })
        }
    }

    override fun getTags(): Observable<List<Tag>> {
        // Delegates to the catalog API, and no Zendesk call is made here.
        return yoyoZendeskRequester.tags
    }

    @Throws(IOException::class)
    override fun saveAttachment(stream: InputStream?, fileName: String): File? {

        var outputStream: OutputStream? = null

        var myFile: File? = null

        val state = Environment.getExternalStorageState()

        try {
            if (Environment.MEDIA_MOUNTED == state) {
                myFile = File(context.getExternalFilesDir(null), fileName)
                myFile.createNewFile()
                outputStream = FileOutputStream(myFile)

                IOUtils.copy(stream, outputStream)
            }

        } finally {
            outputStream?.close()
        }
        return myFile
    }

    /**
     * HTTP errors with a non-empty body yield that body as the message. Non-HTTP errors, a null
     * response and an empty body yield the localized generic text.
     */
    private fun extractErrorMessage(errorResponse: ErrorResponse?): String {
        val errorMessage = context.getString(R.string.any_error_zendesk)
        if (errorResponse != null && errorResponse.isHTTPError) {
            try {
                val responseBody = errorResponse.responseBody
                return if (!responseBody.isNullOrEmpty()) {
                    responseBody
                } else errorMessage
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }


        return errorMessage
    }

}

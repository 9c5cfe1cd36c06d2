/*
 * Drives a screen where the user writes a support request, picks a tag and attaches files.
 * Loading, uploads and submission go to an injected presenter, and navigation goes to the
 * help-centre activity interface. onCreate reads the arguments to seed the article, the last tag,
 * pending preview files and a closed ticket id. onViewCreated wires the listeners, asks for tags
 * and passes any carried-over files to the presenter. The presenter answers through the
 * RequestContract.View and TagView callbacks, which fill the tag grid and attachment strip and
 * keep selectedTag and previewFiles current. onStop disposes presenter work and onStart may reload
 * tags, while onDestroyView cancels the timer started after submission.
 */
package com.norrarex.zendeskportal.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.norrarex.lib.io.model.yoyo.response.Tag
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.mvp.textChanges
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.ui.views.PostTransactionDialog
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.showView
import com.norrarex.zendeskportal.R
import com.norrarex.zendeskportal.help.AttachmentPreviewAdapter
import com.norrarex.zendeskportal.help.TagsAdapter
import com.norrarex.zendeskportal.request.RequestContract
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_create_ticket.*
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import zendesk.support.Article
import zendesk.support.Request

class CreateTicketFragment : PublishLifecycleFragment(), RequestContract.View, TagView {
    /**
     * Files attached so far. Set from arguments in onCreate and replaced by whatever list reaches
     * showAttachments; null and empty both count as no attachments for the cancel check.
     */
    private var previewFiles: ArrayList<File>? = null
    private var article: Article? = null
    /**
     * Empty means no tag is chosen, which blocks sending; it is filled from the arguments or by
     * showTag.
     */
    private var selectedTag: String = ""
    private val fragmentName: String = "CreateTicketFragment"
    /**
     * Passed unchanged to submitRequest; it stays empty unless the arguments carry a non-empty id.
     */
    private var ticketClosedId: String = ""
    /**
     * Held so a pending navigation after submission can be cancelled by a repeat submission or
     * when the view is destroyed.
     */
    private var requestCreatedTimer: Disposable? = null
    /**
     * True once onStop has disposed presenter work, so onStart knows the tag load may have been
     * cut off.
     */
    private var tagsDisposed = false
    override fun onResume() {
        super.onResume()

        analyticsServiceInterface.trackScreen(analyticsStrings.createTicketViewed)
    }

    @Inject
    lateinit var presenter: RequestContract.Presenter

    @Inject
    lateinit var helpCentreActivityInterface: HelpCentreActivityInterface

    @Inject
    lateinit var analyticsServiceInterface: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings2

    lateinit var tagsAdapter: TagsAdapter

    lateinit var previewImagesFileAdapter: AttachmentPreviewAdapter

    /**
     * This injected TagView, not the fragment itself, is handed to both adapters as their
     * callback.
     */
    @Inject
    lateinit var createTicketFragmentInterface: TagView
    override fun onStart() {
        super.onStart()
        // Tags are requested again when the view was kept and work was cut off on stop with its
        // progress dialog still showing.
        if (tagsDisposed && view != null && progressBar.isShowing) {
            tagsDisposed = false
            presenter.loadTags()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
        tagsDisposed = true
    }

    /**
     * Injection runs before super.onCreate so the injected fields exist for anything the
     * superclass does. Gson returns null for a missing ARTICLE_SELECTED string, which leaves
     * article null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        val gson = Gson()
        val json = gson.fromJson(arguments?.getString("ARTICLE_SELECTED"), Article::class.java)
        article = json
        if (!arguments?.getString("LAST_SELECTED_TAG_AFTER_DETAIL_VIEW").isNullOrEmpty())
            selectedTag = arguments?.getString("LAST_SELECTED_TAG_AFTER_DETAIL_VIEW")!!

        val gsonPreviewList = Gson()
        // The file list is parsed once to test for content and again to build the mutable list; a
        // missing or empty array leaves previewFiles null.
        val jsonPreviewList = gsonPreviewList.fromJson(arguments?.getString("PREVIEW_FILE_LIST"), Array<File>::class.java)

        if (jsonPreviewList != null && jsonPreviewList.isNotEmpty()) {
            val gsonPreviewList2 = Gson()
            previewFiles = ArrayList(gsonPreviewList2.fromJson(arguments?.getString("PREVIEW_FILE_LIST"), Array<File>::class.java).asList())
        }

        if (!arguments?.getString("TICKET_CLOSED_ID").isNullOrEmpty())
            ticketClosedId = arguments?.getString("TICKET_CLOSED_ID")!!

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no attachments and blank text, cancel goes straight back to the list; otherwise the
        // activity is asked to show the attachments-added alert first.
        create_ticket_cancel_text.setOnClickListener {
            if (previewFiles.isNullOrEmpty() && create_ticket_send_et.text.trim().isEmpty()) {
                helpCentreActivityInterface.openRequestList("HelpCentreFragment")
            } else {
                helpCentreActivityInterface.submitRequestWithFlag(
                    getString(R.string.title_attachements_added),
                    getString(R.string.message_alert_attachments_added),
                    true,
                    "HelpCentreFragment"
                )
            }
        }
        // Each non-blank text emission hands the current text to the activity's search, so typing
        // "a" and then "ab" starts two searches.
        create_ticket_send_et.textChanges()
            .subscribe {
                if (it.trim().isNotEmpty()) {
                    helpCentreActivityInterface.openSearch(create_ticket_send_et.text.toString())
                }
            }

        // Reset before loading so that onStart does not issue a second tag request for the same
        // view.
        tagsDisposed = false
        presenter.loadTags()

        create_ticket_attach_image_wraper.setOnClickListener {
            openFilePicker()
        }

        // Files carried in through the arguments go to the presenter for upload as soon as the
        // view exists.
        if (previewFiles != null && previewFiles!!.isNotEmpty()) {
            presenter.uploadAttachments(previewFiles!!)
        }
        create_ticket_send_text.setOnClickListener {
            // Checks run in order: first a tag must be chosen, then the text must be non-blank.
            // Only then is the request submitted and the tag tracked with the sent status.
            if (selectedTag.isEmpty()) {
                showError2(requireContext().getString(R.string.select_tag_error))
            } else {
                if (create_ticket_send_et.text.trim().isNotEmpty()) {
                    presenter.submitRequest(create_ticket_send_et.text.toString(), selectedTag, article, ticketClosedId)
                    analyticsServiceInterface.trackTagTicket(selectedTag, analyticsStrings.newTicketStatusSentProperty)
                } else showError2(requireContext().getString(R.string.select_text_error))
            }
        }
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        // 42 is the request code checked in onActivityResult
        startActivityForResult(intent, 42)
    }

    /**
     * Only a successful result for this request code with a returned URI is handled. A null stream
     * or a null file from the presenter ends without any message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 42 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                val fileName = getFileName(uri)

                if (inputStream != null) {
                    val file = presenter.createFileFromStream(inputStream, fileName)
                    if (file != null) {
                        presenter.uploadAttachment(file)
                    }
                }
            }
        }
    }

    /**
     * A null message shows nothing; otherwise the network error text is put in front of it.
     */
    override fun showError(message: String?) {
        if (message != null) {
            Snackbar.make(create_ticket_content, getString(R.string.network_error) + message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The confirmation dialog is shown only while a fragment manager is attached, and a
     * four-second timer then returns to the ticket list on the main thread.
     */
    override fun showRequestCreated(request: Request) {
        val dialog = PostTransactionDialog().apply {
            arguments = Bundle().apply {
                putBoolean("post_creation_ticket", true)
            }
        }
        fragmentManager?.let { dialog.show(it, null) }

        // Go back to the ticket list once the confirmation dialog has been shown for a while
        requestCreatedTimer?.dispose()
        requestCreatedTimer = io.reactivex.Observable
            .timer(4, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    helpCentreActivityInterface.openRequestList("TicketListFragment")
                },
                {
                },
                {
                }
            )
    }

    override fun showTags(tagList: MutableList<Tag>) {
        created_ticket_tags_rv.showView()
        created_ticket_tags_rv.setHasFixedSize(true)
        // Fewer than three tags use two columns, otherwise three. For example, 2 tags give a
        // 2-span grid and 5 tags give a 3-span grid.
        val layoutManager: GridLayoutManager = if (tagList.size < 3) {
            GridLayoutManager(requireContext(), 2)
        } else {
            GridLayoutManager(requireContext(), 3)
        }
        created_ticket_tags_rv.layoutManager = layoutManager
        tagsAdapter = TagsAdapter(tagList, createTicketFragmentInterface, analyticsServiceInterface)
        // The adapter is given the current selectedTag, so a tag carried in from the arguments
        // reaches the new grid.
        tagsAdapter.setFilterText(selectedTag)
        created_ticket_tags_rv.adapter = tagsAdapter
    }

    /**
     * A non-empty name becomes selectedTag and starts an article search for it. A null or empty
     * name shows the tag error through the snackbar overload of showError.
     */
    override fun showTag(lastSelectedTag: Tag) {
        if (lastSelectedTag.name != null && lastSelectedTag.name!!.isNotEmpty()) {
            selectedTag = lastSelectedTag.name!!
            helpCentreActivityInterface.searchArticles(lastSelectedTag.name!!)
        } else {
            showError(getString(R.string.select_tag_error))
        }
    }

    /**
     * The new list replaces the adapter and previewFiles, and it is also passed to the activity
     * through attachFiles.
     */
    override fun showAttachments(previewFiles: ArrayList<File>) {
        created_ticket_files_preview_rv.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(created_ticket_files_preview_rv.context, RecyclerView.HORIZONTAL, false)
        created_ticket_files_preview_rv.layoutManager = layoutManager
        created_ticket_files_preview_rv.showView()
        previewImagesFileAdapter = AttachmentPreviewAdapter(previewFiles, createTicketFragmentInterface, analyticsServiceInterface)
        created_ticket_files_preview_rv.adapter = previewImagesFileAdapter
        helpCentreActivityInterface.attachFiles(previewFiles)
        this.previewFiles = previewFiles
    }

    /**
     * This Int overload forwards the position to presenter.removeAttachment; the adapter row
     * itself is dropped in showAttachmentRemoved.
     */
    override fun showError(int: Int) {
        presenter.removeAttachment(int)
    }

    override fun showAttachmentRemoved(position: Int) {
        previewImagesFileAdapter.removeFile(position)
    }

    /**
     * Validation messages go to the activity's contact form rather than to a snackbar.
     */
    private fun showError2(message: String?) {
        helpCentreActivityInterface.openContactForm(message)
    }

    /**
     * A tag load failure is reported through the activity with an empty title and the flag set to
     * false.
     */
    override fun showTagsError() {
        helpCentreActivityInterface.submitRequestWithFlag(
            "",
            requireContext().getString(R.string.tags_loading_error),
            false,
            "HelpCentreFragment"
        )
    }

    override fun showUploadError() {
        Snackbar.make(create_ticket_content, getString(R.string.upload_file_error), Snackbar.LENGTH_LONG).show()
    }

    override fun showRemoveError() {
        Snackbar.make(create_ticket_content, getString(R.string.remove_file_error), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Only content URIs are queried; other schemes or an empty cursor give an empty name.
     * Whitespace is stripped, so "my photo.jpg" becomes "myphoto.jpg".
     */
    private fun getFileName(uri: Uri?): String {
        var result = ""
        if (uri != null && uri.scheme == "content") {
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)).replace("\\s".toRegex(), "")
                }
            }
        }
        return result
    }

    /**
     * Images and videos go to the activity's submitRequest with the file path, the tag and the
     * current attachments. Any other type opens the contact form with the file name.
     */
    override fun showAttachmentFile(file: File, fileType: String) {
        if (fileType == "image" || fileType == "video") {
            helpCentreActivityInterface.submitRequest(file.path, selectedTag, presenter.getAttachments(), fragmentName)
        } else {
            helpCentreActivityInterface.openContactForm(file.name)
        }
    }

    /**
     * Cancels the pending navigation so it cannot fire after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requestCreatedTimer?.dispose()
        requestCreatedTimer = null
    }
}

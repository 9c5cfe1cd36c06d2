/*
 * Shows one support ticket's comment thread and lets the user reply to it and attach files.
 * onCreate decodes the ticket and an optional list of preview files from JSON arguments.
 * onViewCreated asks the presenter for comments, sets the status banner, wires the inputs and
 * starts uploading any preview files. The presenter answers through the view callbacks, which fill
 * the two lists or show errors. Across the lifecycle, onStop sets commentsDisposed and the comment
 * load paths clear it, while onDestroyView cancels the pending send held in sendTimer.
 */
package com.norrarex.zendeskportal.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.zendeskportal.R
import com.norrarex.zendeskportal.help.AttachmentPreviewAdapter
import com.norrarex.zendeskportal.help.CommentThreadAdapter
import com.norrarex.zendeskportal.support.SupportContract
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ticket_thread.*
import zendesk.support.Attachment
import zendesk.support.CommentResponse
import zendesk.support.EndUserComment
import zendesk.support.Request

/**
 * Acts as the presenter's view, and the activity and adapters are reached only through the
 * injected interfaces below.
 */
class TicketThreadFragment : PublishLifecycleFragment(), SupportContract.SupportView, TagView, AttachmentCallback {

    @Inject
    lateinit var presenter: SupportContract.SupportPresenter

    @Inject
    lateinit var helpCentreActivityInterface: HelpCentreActivityInterface

    @Inject
    lateinit var analyticsServiceInterface: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings2

    /**
     * Handed to CommentThreadAdapter as its click callback.
     */
    @Inject
    lateinit var ticketThreadFragmentInterface: AttachmentCallback

    /**
     * Handed to AttachmentPreviewAdapter as its callback.
     */
    @Inject
    lateinit var createTicketFragmentInterface: TagView

    /**
     * Set only in onCreate when the THREAD_REQUEST argument exists, so onViewCreated checks
     * isInitialized before touching it.
     */
    lateinit var ticketThread: Request

    /**
     * A new adapter is built on every showComments call.
     */
    lateinit var commentResponseAdapter: CommentThreadAdapter

    /**
     * Assigned only in showAttachments; onAttachmentRemoved throws
     * UninitializedPropertyAccessException if the presenter reports a removal before any
     * attachments were shown.
     */
    lateinit var previewImagesFileAdapter: AttachmentPreviewAdapter

    /**
     * Passed as the caller identifier to submitRequest and openAttachment.
     */
    private val logTag = "TicketThreadFragment"

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the file picker is tracked as another view.
        analyticsServiceInterface.trackScreen(analyticsStrings.ticketThreadViewed)
    }

    /**
     * Stays null unless the arguments hold a non-empty list or showAttachments stores the
     * presenter's list.
     */
    private var previewFiles: ArrayList<File>? = null

    /**
     * The callback reads create_ticket_send_et, so it must not fire after the view is gone.
     */
    private var sendTimer: Disposable? = null

    /**
     * True after onStop, and cleared whenever comments are requested again.
     */
    private var commentsDisposed = false

    override fun onDestroyView() {
        sendTimer?.dispose()
        super.onDestroyView()
    }

    override fun onCreate(bundle: Bundle?) {
        // Fills the injected fields before super.onCreate, so no lifecycle method sees an unset
        // presenter.
        AndroidSupportInjection.inject(this)
        super.onCreate(bundle)

        // The ticket arrives as Request JSON; without it the fragment removes itself and
        // ticketThread stays uninitialized.
        val threadRequest = arguments?.getString("THREAD_REQUEST")
        if (threadRequest != null) {
            ticketThread = Gson().fromJson(threadRequest, Request::class.java)
        } else
            fragmentManager?.beginTransaction()?.remove(this)?.commit()

        // A missing argument gives a null string, which Gson turns into null; an argument of "[]"
        // gives an empty array, and both leave previewFiles null.
        val preparedFiles: Array<File>? = Gson().fromJson(arguments?.getString("PREVIEW_FILE_LIST"), Array<File>::class.java)
        if (preparedFiles?.isNotEmpty() == true)
            previewFiles = Gson().fromJson(arguments?.getString("PREVIEW_FILE_LIST"), Array<File>::class.java).toCollection(ArrayList())
    }

    override fun onStart() {
        super.onStart()
        if (commentsDisposed && view != null && progressBar.isShowing) {
            commentsDisposed = false
            // A ticket without an id requests nothing, although the flag is already cleared.
            ticketThread.id?.let { ticketId: String -> presenter.loadComments(ticketId) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Presenter work is disposed on every stop. Comments are requested again when the view is
        // created again, or from onStart when the view was kept and work was cut off with its
        // progress dialog still showing.
        presenter.dispose()
        commentsDisposed = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ticket_thread, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Reached when onCreate found no ticket and removed the fragment.
        if (!::ticketThread.isInitialized) return

        ticket_thread_toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        ticket_thread_toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Runs before onStart, so a view rebuilt after a stop loads comments here and onStart does
        // not request them a second time.
        commentsDisposed = false
        ticketThread.id?.let { ticketId: String -> presenter.loadComments(ticketId) }

        // Matches the status enum name; a null or other status leaves the banner texts as the
        // layout has them, and only a Closed ticket hides the reply bar and offers a new ticket.
        when (ticketThread.status?.name) {
            "Pending" -> {
                ticket_thread_response_text.showView()
                ticket_thread_response_text.gravity = Gravity.START
                ticket_thread_response_text.text = getString(R.string.awaiting_response)
            }
            "Solved" -> {
                ticket_thread_response_title_text.showView()
                ticket_thread_response_title_text.text = getString(R.string.solved_title_response)
                ticket_thread_response_text.showView()
                ticket_thread_response_text.text = getString(R.string.solved_response)
            }
            "Closed" -> {
                ticket_thread_response_title_text.showView()
                ticket_thread_response_title_text.text = getString(R.string.response_ticket_closed)
                ticket_thread_response_text.showView()
                ticket_thread_response_text.text = getString(R.string.closed_response)

                ticket_thread_create_new_ticket_text.showView()

                ticket_created_chat_layout.goneView()
            }
            "New", "Hold", "Open" -> {
                ticket_thread_response_text.showView()
                ticket_thread_response_text.gravity = Gravity.START
                ticket_thread_response_text.text = getString(R.string.back_to_you)
            }
        }

        // Every emission with non-blank text calls openSearch with the field's whole current text.
        create_ticket_send_et.textChanges().subscribe {
            if (it.trim().isNotEmpty()) {
                helpCentreActivityInterface.openSearch(create_ticket_send_et.text.toString())
            }
        }

        ticket_thread_create_new_ticket_text.setOnClickListener {
            // Nothing happens when the ticket has no id.
            ticketThread.id?.let { it1 -> helpCentreActivityInterface.openArticle("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET", it1) }
        }

        create_ticket_attach_image_wraper.setOnClickListener { openFilePicker() }

        create_ticket_send_text.setOnClickListener {
            // Text made only of spaces trims to empty and goes to showErrorMessage.
            if (create_ticket_send_et.text.trim().isNotEmpty() && ticketThread.id != null) {
                val postTransactionDialog = PostTransactionDialog()
                val args = Bundle()
                args.putBoolean("post_creation_ticket", true)
                postTransactionDialog.arguments = args
                fragmentManager?.let { it1 -> postTransactionDialog.show(it1, null) }

                // The comment is sent after the confirmation dialog has been shown for a while
                sendTimer?.dispose()
                // A second tap within four seconds restarts the wait, so one comment is sent; the
                // text is read when the timer fires, so edits made during the wait are what gets
                // posted.
                sendTimer = Observable.timer(4, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val endUserComment = EndUserComment()
                            endUserComment.value = create_ticket_send_et.text.trim().toString()
                            // The id was checked at tap time, and the presenter reports success
                            // through onCommentAdded.
                            presenter.addComment(ticketThread.id!!, endUserComment)

                            // Error and completion handlers are empty, so a failure here shows
                            // nothing.
                            analyticsServiceInterface.trackTagTicket("", analyticsStrings.existingTicketStatusSentProperty)
                        }, { }, { })
            } else showErrorMessage(requireContext().getString(R.string.select_text_error))
        }

        // Files passed in the arguments are uploaded each time the view is created.
        previewFiles?.run {
            if (isNotEmpty())
                presenter.uploadAttachments(this)
        }
    }

    /**
     * Replaces layout manager and adapter on each call; stackFromEnd keeps the list pinned to its
     * last item.
     */
    override fun showComments(comments: List<CommentResponse>) {
        ticket_thread_messages_rv.showView()
        ticket_thread_messages_rv.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(ticket_thread_messages_rv.context, RecyclerView.VERTICAL, false)
        linearLayoutManager.stackFromEnd = true
        ticket_thread_messages_rv.layoutManager = linearLayoutManager
        commentResponseAdapter = CommentThreadAdapter(comments, ticketThread, ticketThreadFragmentInterface, analyticsServiceInterface)
        ticket_thread_messages_rv.adapter = commentResponseAdapter
        commentResponseAdapter.notifyDataSetChanged()
        ticket_thread_messages_rv.smoothScrollToPosition(commentResponseAdapter.itemCount + 1)
    }

    /**
     * Any MIME type may be picked; request code 42 is matched in onActivityResult.
     */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"

        startActivityForResult(intent, 42)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            resultData?.data?.also { uri ->
                val file_inputstream = requireContext().contentResolver.openInputStream(uri)
                // May be empty, as getFileName returns "" when it cannot read a name.
                val fileName = getFileName(uri)
                file_inputstream?.also { stream ->
                    presenter.createFile(stream, fileName)?.also {
                        // createFile may return null, in which case nothing is uploaded.
                        presenter.uploadAttachment(it)
                    }
                }
            }
        }
    }

    /**
     * Returns "" for a null uri, a non-content scheme or an empty cursor; otherwise whitespace is
     * stripped and only the last path segment kept, so "My Photo.jpg" gives "MyPhoto.jpg", "a/b
     * c.png" gives "bc.png", and "." or ".." give "".
     */
    private fun getFileName(uri: Uri?): String {
        var result = ""
        if (uri != null && uri.scheme.startsWith("content")) {
            val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (it?.moveToFirst() == true) {
                    val resultString = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    val baseName = File(resultString.replace("\\s".toRegex(), "")).name
                    result = if (baseName == "." || baseName == "..") "" else baseName
                }
            }
        }

        return result
    }

    /**
     * The presenter passes the full current list, so the adapter is rebuilt, the list is handed to
     * the activity and previewFiles then refers to that same list.
     */
    override fun showAttachments(previewFiles: ArrayList<File>) {
        created_ticket_files_preview_rv.setHasFixedSize(true)
        val attachmentImagesLayoutManager = LinearLayoutManager(created_ticket_files_preview_rv.context, RecyclerView.HORIZONTAL, false)
        created_ticket_files_preview_rv.layoutManager = attachmentImagesLayoutManager
        created_ticket_files_preview_rv.showView()
        previewImagesFileAdapter = AttachmentPreviewAdapter(previewFiles, createTicketFragmentInterface, analyticsServiceInterface)
        created_ticket_files_preview_rv.adapter = previewImagesFileAdapter

        helpCentreActivityInterface.attachFiles(previewFiles)
        this.previewFiles = previewFiles
    }

    override fun showError(position: Int) {
        // The preview row is only removed once the presenter reports success through
        // onAttachmentRemoved.
        presenter.removeAttachment(position)
    }

    /**
     * Images and videos go to submitRequest with the file path and the presenter's attachments;
     * any other type opens the contact form with the file name.
     */
    override fun showAttachmentFile(file: File, fileType: String) {
        if (fileType == "image" || fileType == "video") {
            helpCentreActivityInterface.submitRequest(file.path, "", presenter.getAttachments(), logTag)
        } else helpCentreActivityInterface.openContactForm(file.name)
    }

    /**
     * A non-media attachment without a file name does nothing.
     */
    override fun onAttachmentSelected(attachment: Attachment, type: String) {
        if (type == "image" || type == "video") {
            helpCentreActivityInterface.openAttachment(attachment, logTag)
        } else attachment.fileName?.let { helpCentreActivityInterface.openContactForm(it) }
    }

    /**
     * Anchored on the thread content layout, like the removal error below.
     */
    override fun onUploadFailed() {
        Snackbar.make(ticket_thread_content, getString(R.string.upload_file_error), Snackbar.LENGTH_LONG).show()
    }

    override fun onAttachmentRemoved(position: Int) {
        previewImagesFileAdapter.removeFile(position)
    }

    override fun onRemoveAttachmentFailed() {
        Snackbar.make(ticket_thread_content, getString(R.string.remove_file_error), Snackbar.LENGTH_LONG).show()

    }

    /**
     * After a successful comment the activity moves on to the section for this source key.
     */
    override fun onCommentAdded() {
        helpCentreActivityInterface.openSection("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET")
    }

    /**
     * Tags play no part in this screen.
     */
    override fun showTag(lastSelectedTag: Tag){}

    /**
     * A null message shows nothing, and this snackbar is anchored on a different layout from the
     * upload errors.
     */
    override fun showError(it: String?) {
        it?.run { Snackbar.make(ticket_list_create_new_ticket_layout, this, Snackbar.LENGTH_LONG).show() }
    }

    override fun showLoading() {
        // onStart also checks whether this dialog is still showing to decide on reloading
        // comments.
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    /**
     * Nothing in this class switches the content back once it is hidden here.
     */
    override fun showNoConnection() {
        ticket_thread_content.goneView()
        ticket_thread_connectivity_content.showView()
    }

    private fun showErrorMessage(message: String) = helpCentreActivityInterface.openContactForm(message)
}

/*
 * Declares the contract between a ticket's comment screen and TicketPresenter: the view receives
 * results, errors and loading state, and the presenter runs comment and attachment requests and
 * reports back through these callbacks.
 */
package com.norrarex.zendeskportal.support;

import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.CommentResponse;
import zendesk.support.EndUserComment;

public interface SupportContract {

    /**
     * Extends Lifecycle and LoadingView so TicketPresenter can pass the view as the LoadingView
     * argument of safeAsyncIoLoading.
     */
    interface SupportView extends Lifecycle, LoadingView {

        void onCommentAdded();

        void showError(String message);

        void onUploadFailed();

        void showAttachments(ArrayList<File> attachments);

        void onRemoveAttachmentFailed();

        void showComments(List<? extends CommentResponse> comments);

        void showNoConnection();

        /**
         * pos is the same index that was given to removeAttachment.
         */
        void onAttachmentRemoved(int pos);
    }

    interface SupportPresenter extends MvpPresenter<SupportView> {

        ArrayList<File> getAttachments();

        void uploadAttachments(ArrayList<File> previewFileList);

        void addComment(String requestId, EndUserComment endUserComment);

        void loadComments(String requestId);

        File createFile(InputStream inputStream, String fileName);

        void uploadAttachment(File file);

        void removeAttachment(int pos);

    }

}

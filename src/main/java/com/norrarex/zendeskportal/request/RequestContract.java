/*
 * Declares the view and presenter pair for composing a support request: loading selectable tags,
 * uploading and removing file attachments, and submitting the request. The view has a separate
 * error callback for each kind of failure.
 */
package com.norrarex.zendeskportal.request;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zendesk.support.Article;
import zendesk.support.Request;

public interface RequestContract {

    interface View extends Lifecycle, LoadingView {

        void showTags(@NotNull List<Tag> tags);

        void showError(@Nullable String message);

        void showTagsError();

        void showRequestCreated(@NotNull Request request);

        void showAttachments(@NotNull ArrayList<File> attachments);

        void showAttachmentRemoved(int position);

        void showRemoveError();

        void showUploadError();

    }

    interface Presenter extends MvpPresenter<RequestContract.View> {

        /**
         * article is the only argument allowed to be null; the view hears back through
         * showRequestCreated or showError.
         */
        void submitRequest(@NotNull String issue, @NotNull String lastSelectedTag, @Nullable Article article, @NotNull String ticketRecentlyClosedId);

        void loadTags();

        void removeAttachment(int position);

        void uploadAttachment(@NotNull File file);

        void uploadAttachments(@NotNull ArrayList<File> previewFileList);

        /**
         * The result is annotated nullable, so callers must handle a missing file.
         */
        @Nullable
        File createFileFromStream(@Nullable InputStream inputStream, @NotNull String fileName);

        @NotNull
        ArrayList<File> getAttachments();

    }

}

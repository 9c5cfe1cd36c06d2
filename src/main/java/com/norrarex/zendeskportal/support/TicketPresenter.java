/*
 * Runs a support ticket's comment and attachment requests through SupportRequestService and
 * reports each outcome to the view. Each asynchronous request wraps its stream with
 * safeAsyncIoLoading, passing the lifecycle and the view as the loading view. It then subscribes
 * with a success and an error callback and adds the disposable to the inherited disposables.
 * Uploaded files are kept in the attachments list, which grows on each successful upload and is
 * handed whole to the view.
 */
package com.norrarex.zendeskportal.support;

import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import zendesk.support.Comment;
import zendesk.support.CommentResponse;
import zendesk.support.CommentsResponse;
import zendesk.support.EndUserComment;
import zendesk.support.UploadResponse;

public final class TicketPresenter extends BasePresenter implements SupportContract.SupportPresenter {

    /**
     * Holds files whose upload returned an attachment and a token, in the order their success
     * callbacks ran; getAttachments returns this live list, not a copy.
     */
    private ArrayList<File> attachments = new ArrayList();
    private final SupportContract.SupportView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final SupportRequestService requestService;
    /**
     * Checked only before adding and loading comments; uploads and removals run without it.
     */
    private final LocationStatus connectivityService;

    public SupportContract.SupportView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public TicketPresenter(SupportContract.SupportView view, Observable<Lifecycle.Event> lifecycle, SupportRequestService requestService, LocationStatus connectivityService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.requestService = requestService;
        this.connectivityService = connectivityService;
    }

    @Override
    public void addComment(final String requestId, EndUserComment endUserComment) {
        // Without a connection no request is made, and the view gets showNoConnection instead.
        if (connectivityService.isConnected()) {
            Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(requestService.addComment(requestId, endUserComment),
                    getLifecycle(), (LoadingView) getView())
                    .subscribe(new Consumer<Comment>() {
                        @Override
                        public void accept(Comment it) {
                            getView().onCommentAdded();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable it) {
                            // The error's message may be null, and it is passed to showError as
                            // is.
                            getView().showError(it.getMessage());
                        }
                    });
            getDisposables().add(disposable);
        } else {
            getView().showNoConnection();
        }
    }

    @Override
    public void loadComments(String requestId) {
        if (connectivityService.isConnected()) {
            Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(requestService.getComments(requestId),
                    getLifecycle(), (LoadingView) getView())
                    .subscribe(new Consumer<CommentsResponse>() {
                        @Override
                        public void accept(CommentsResponse it) {
                            SupportContract.SupportView view = getView();
                            List<CommentResponse> comments = it.getComments();
                            // sortedWith returns a new list ordered oldest first by createdAt and
                            // leaves the response's list untouched; the sort is stable, so
                            // comments with equal dates keep the response order.
                            view.showComments(CollectionsKt.sortedWith(comments, new CommentCreatedAtComparator()));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable it) {
                            getView().showError(it.getMessage());
                        }
                    });
            getDisposables().add(disposable);
        } else {
            getView().showNoConnection();
        }
    }

    @Override
    public File createFile(InputStream inputStream, String fileName) {
        // Only delegates to the service; nothing is added to attachments until uploadAttachment
        // succeeds.
        return requestService.saveAttachment(inputStream, fileName);
    }

    @Override
    public void uploadAttachment(final File file) {
        // The filter drops responses without an attachment, so such an upload calls neither
        // callback below.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(requestService.uploadAttachment(file), getLifecycle(), (LoadingView) getView())
                .filter(AttachmentFilter.INSTANCE)
                .subscribe(new Consumer<UploadResponse>() {
                    @Override
                    public void accept(UploadResponse it) {
                        String token = it.getToken();
                        // A null token is skipped too, so the file is neither registered nor
                        // listed.
                        if (token != null) {
                            // The token is registered with the service before the file joins the
                            // list, and the view then receives the whole list again.
                            requestService.addAttachmentToken(token);
                            attachments.add(file);
                            getView().showAttachments(attachments);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        // The error itself is dropped; the view only learns that an upload failed.
                        getView().onUploadFailed();
                    }
                });
        getDisposables().add(disposable);
    }

    @Override
    public void removeAttachment(final int pos) {
        // Deletion on the service is by index, and pos is echoed back to the view on success.
        Disposable disposable = CompletableExtensionsKt.safeAsyncIoLoading(requestService.deleteAttachment(pos), getLifecycle(), (LoadingView) getView())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        getView().onAttachmentRemoved(pos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        getView().onRemoveAttachmentFailed();
                    }
                });
        getDisposables().add(disposable);
    }

    @Override
    public ArrayList<File> getAttachments() {
        return attachments;
    }

    @Override
    public void uploadAttachments(ArrayList<File> previewFileList) {
        // Each file gets its own upload and subscription, so one failure calls onUploadFailed
        // without stopping the others; an empty list makes no request.
        for (File file : previewFileList) {
            uploadAttachment(file);
        }
    }
}

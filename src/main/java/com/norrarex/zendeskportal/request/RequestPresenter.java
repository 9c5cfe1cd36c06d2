/*
 * Drives the support-request form: tags are fetched for the view, files are uploaded with one
 * subscription each and removed by position, and finally a request is created from the form
 * values. Every stream-based operation wraps the service call with the lifecycle stream and the
 * view as loading view. Each reports success and failure to separate view callbacks and adds its
 * subscription to the base presenter's disposables list. The attachments field is the shared
 * state: it grows only when an upload returns both an attachment and a token, and the view is
 * given that same list instance.
 */
package com.norrarex.zendeskportal.request;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zendesk.support.Article;
import zendesk.support.Request;
import zendesk.support.UploadResponse;

public final class RequestPresenter extends BasePresenter implements RequestContract.Presenter {

    @NotNull
    private final RequestContract.View view;
    @NotNull
    private final Observable<Lifecycle.Event> lifecycle;
    @NotNull
    private final SupportRequestService zendeskRequestService;
    /**
     * Files whose upload succeeded, in the order their responses arrived; it is not final but is
     * only assigned in the constructor.
     */
    @NotNull
    private ArrayList<File> attachments;

    @NotNull
    public RequestContract.View getView() {
        return view;
    }


    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public RequestPresenter(@NotNull RequestContract.View view, @NotNull Observable<Lifecycle.Event> lifecycle, @NotNull SupportRequestService zendeskRequestService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.zendeskRequestService = zendeskRequestService;
        this.attachments = new ArrayList();
    }


    @Override
    public void loadTags() {
        // Failures go to showTagsError, which takes no message, rather than showError.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(zendeskRequestService.getTags(), getLifecycle(), (LoadingView) getView())
                .subscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onTags((List) o);
                    }

                    public final void onTags(List<Tag> it) {
                        RequestContract.View view = RequestPresenter.this.getView();
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        view.showTags(it);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(Throwable throwable) {
                        RequestPresenter.this.getView().showTagsError();
                    }
                });
        List<Disposable> disposables = getDisposables();
        // Keeps the subscription in the base class's disposables list.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        disposables.add(disposable);
    }

    @Nullable
    @Override
    public File createFileFromStream(@Nullable InputStream inputStream, @NotNull String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        // Delegates entirely to the service; the file is not added to attachments here, so a
        // caller still has to upload it before it is listed.
        return this.zendeskRequestService.saveAttachment(inputStream, fileName);
    }

    @Override
    public void uploadAttachment(@NotNull final File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        // The upload stream is filtered by AttachmentPredicate, so a response without an
        // attachment produces neither the success view callback nor showUploadError from this
        // subscriber.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.zendeskRequestService.uploadAttachment(file), this.getLifecycle(), (LoadingView) this.getView())
                .filter(AttachmentPredicate.INSTANCE)
                .subscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onUploadResponse((UploadResponse) o);
                    }

                    public final void onUploadResponse(UploadResponse it) {
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        String token = it.getToken();
                        // Only uploads that returned a token are handed to the service and listed
                        if (token != null) {
                            // The token goes to the service before the file is recorded; then the
                            // whole list, not just the new file, is shown. For example, after two
                            // successful uploads the view receives a list of two files.
                            RequestPresenter.this.zendeskRequestService.addAttachmentToken(token);
                            RequestPresenter.this.attachments.add(file);
                            // The view receives the presenter's own list instance, so changes
                            // either side makes are seen by the other.
                            RequestPresenter.this.getView().showAttachments(RequestPresenter.this.attachments);
                        }

                    }
                }, (Consumer) new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(@NotNull Throwable throwable) {
                        RequestPresenter.this.getView().showUploadError();
                    }
                });
        List temp = this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        temp.add(disposable);

    }

    @Override
    public void removeAttachment(final int position) {
        // deleteAttachment is called with the index the view supplies; on completion the view is
        // told that same position, while the presenter's attachments list is left as it was.
        Disposable disposable = CompletableExtensionsKt.safeAsyncIoLoading(zendeskRequestService.deleteAttachment(position), getLifecycle(), (LoadingView) getView())
                .subscribe((io.reactivex.functions.Action) (new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        RequestPresenter.this.getView().showAttachmentRemoved(position);
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(@NotNull Throwable throwable) {
                        RequestPresenter.this.getView().showRemoveError();
                    }
                }));
        List temp = this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        temp.add(disposable);
    }

    @Override
    public void submitRequest(@NotNull String issue, @NotNull String lastSelectedTag, @Nullable Article article, @NotNull String ticketRecentlyClosedId) {
        Intrinsics.checkParameterIsNotNull(issue, "issue");
        Intrinsics.checkParameterIsNotNull(lastSelectedTag, "lastSelectedTag");
        Intrinsics.checkParameterIsNotNull(ticketRecentlyClosedId, "ticketRecentlyClosedId");
        // createRequest takes no arguments, so the issue, tag, article and closed-ticket id reach
        // the service only through this earlier submitRequest call; this call is kept ahead of
        // createRequest().
        this.zendeskRequestService.submitRequest(issue, lastSelectedTag, article, ticketRecentlyClosedId);

        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.zendeskRequestService.createRequest(), this.getLifecycle(), (LoadingView) this.getView())
                .subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onRequest((Request) o);
                    }

                    public final void onRequest(Request it) {
                        RequestContract.View view = RequestPresenter.this.getView();
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        view.showRequestCreated(it);
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(@NotNull Throwable throwable) {
                        // Unlike the other error paths, the raw message is passed and may be null,
                        // which the view contract allows.
                        RequestPresenter.this.getView().showError(throwable.getMessage());
                    }
                }));
        List<Disposable> temp = RequestPresenter.this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        temp.add(disposable);

    }

    @NotNull
    @Override
    public ArrayList<File> getAttachments() {
        // Returns the live list, not a copy; callers that change it change the list that later
        // uploads append to.
        return attachments;
    }

    @Override
    public void uploadAttachments(@NotNull ArrayList<File> previewFileList) {
        Intrinsics.checkParameterIsNotNull(previewFileList, "previewFileList");

        // Each file starts its own upload and subscription, and an empty list does nothing. One
        // failing upload does not stop the others, since each has its own error handler.
        for (File file : previewFileList) {
            uploadAttachment(file);
        }

    }
}

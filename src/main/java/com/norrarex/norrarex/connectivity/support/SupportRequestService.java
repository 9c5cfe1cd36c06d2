package com.norrarex.norrarex.connectivity.support;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.Comment;
import zendesk.support.CommentsResponse;
import zendesk.support.EndUserComment;
import zendesk.support.Request;
import zendesk.support.UploadResponse;

/**
 * Zendesk request operations. submitRequest and addAttachmentToken return nothing, so callers get no
 * success or failure signal from those two.
 */
public interface SupportRequestService {

  /**
   * Create a new request.
   * @return Observable with the {@link Request} wrapped.
   */
  Observable<Request> createRequest();

  /**
   * Upload the file.
   * @param file File to upload
   * @return Observable with the {@link UploadResponse} wrapped.
   */
  Observable<UploadResponse> uploadAttachment(File file);

  /**
   * Submit a request.
   * @param subject Subject line of the request
   * @param email Users email
   * @param description Description of the request
   */
  void submitRequest(String subject, String description, Article article, String email);

  /**
   * Get requests submitted to zendesk.
   * @return Observable with a list of zendesk requests wrapped.
   */
  Observable<List<Request>> getRequests();

  /**
   * Get requests submitted to zendesk by email.
   * @return Observable with a list of zendesk requests wrapped.
   */
  Observable<List<Request>> getRequestsByEmail(String email);

  /**
   * Get tags submitted to zendesk.
   * @return Observable with a list of zendesk tags wrapped.
   */
  Observable<List<Tag>> getTags();

  /**
   * Get the comments on a zendesk request by request id.
   * @return Observable with the zendesk comments response wrapped.
   */
  Observable<CommentsResponse> getComments(String requestId);

  /**
   * Add a comment to a zendesk request by request id.
   * @return Observable with the added zendesk comment wrapped.
   */
  Observable<Comment> addComment(String requestId, EndUserComment comment);


  /**
   * Delete the uploaded attachment whose token is at this position in the recorded token list.
   */
  io.reactivex.Completable deleteAttachment(int position);
  /**
   * Record an upload token to send with the pending request and the next comment.
   */
  void addAttachmentToken(String attachmentToken);

  /**
   * Save a file attachment to disk.
   * @param input Input stream to save
   * @param fileName File name to save (inc extension)
   * @return Reference to saved file
   */
  File saveAttachment(InputStream input, String fileName);
}

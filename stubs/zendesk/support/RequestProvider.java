// Stand-in for the Zendesk Support SDK's RequestProvider: the user's support requests, kept in
// memory: created, listed (all or by status), read and commented on; each answer goes to the
// callback before the call returns.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RequestProvider {

    private final UploadProvider uploads;
    private final Map<String, Request> requests = new LinkedHashMap<>();
    private final Map<String, List<CommentResponse>> comments = new HashMap<>();
    private long lastRequestId;
    private long lastCommentId;
    private long lastAgentId = 1_000_000L;

    RequestProvider(UploadProvider uploads) {
        this.uploads = uploads;
    }

    /** A new request of the current user, status New; its description is the first comment. */
    public void createRequest(CreateRequest createRequest, ZendeskCallback<Request> callback) {
        User user = Support.INSTANCE.currentUser();
        if (user == null) {
            callback.onError(new ErrorResponse(0, "No identity is set", null));
            return;
        }
        String description = createRequest.getDescription();
        if (description == null || description.trim().isEmpty()) {
            callback.onError(new ErrorResponse(422, "Unprocessable Entity", "Description: cannot be blank"));
            return;
        }
        Request request;
        synchronized (this) {
            Date now = new Date();
            request = new Request(String.valueOf(++lastRequestId), user.getId(), createRequest.getSubject(), description, now);
            requests.put(request.getId(), request);
            List<CommentResponse> thread = new ArrayList<>();
            thread.add(new CommentResponse(++lastCommentId, description, user.getId(), now, attachmentsFor(createRequest.getAttachments())));
            comments.put(request.getId(), thread);
        }
        callback.onSuccess(request);
    }

    /** The current user's requests whose status is one of a comma-separated list (any case). */
    public void getRequests(String status, ZendeskCallback<List<Request>> callback) {
        List<String> wanted = Arrays.asList((status == null ? "" : status.toLowerCase(Locale.ROOT)).split("\\s*,\\s*"));
        listRequests(wanted, callback);
    }

    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        listRequests(null, callback);
    }

    private void listRequests(List<String> statuses, ZendeskCallback<List<Request>> callback) {
        User user = Support.INSTANCE.currentUser();
        if (user == null) {
            callback.onError(new ErrorResponse(0, "No identity is set", null));
            return;
        }
        List<Request> found = new ArrayList<>();
        synchronized (this) {
            for (Request request : requests.values()) {
                if (request.getRequesterId().equals(user.getId())
                        && (statuses == null || statuses.contains(request.getStatus().name().toLowerCase(Locale.ROOT)))) {
                    found.add(request);
                }
            }
        }
        callback.onSuccess(found);
    }

    /** The comments of one of the current user's requests, oldest first. */
    public void getComments(String requestId, ZendeskCallback<CommentsResponse> callback) {
        CommentsResponse response = null;
        synchronized (this) {
            if (ownRequest(requestId) != null) {
                response = new CommentsResponse(new ArrayList<>(comments.get(requestId)));
            }
        }
        if (response == null) {
            callback.onError(new ErrorResponse(404, "Not Found", ""));
        } else {
            callback.onSuccess(response);
        }
    }

    /** The user's reply to one of the user's requests; a closed request takes no more replies. */
    public void addComment(String requestId, EndUserComment endUserComment, ZendeskCallback<Comment> callback) {
        String body = endUserComment.getValue();
        if (body == null || body.trim().isEmpty()) {
            callback.onError(new ErrorResponse(422, "Unprocessable Entity", "Value: cannot be blank"));
            return;
        }
        ErrorResponse error = null;
        Comment comment = null;
        synchronized (this) {
            Request request = ownRequest(requestId);
            if (request == null) {
                error = new ErrorResponse(404, "Not Found", "");
            } else if (request.getStatus() == RequestStatus.Closed) {
                error = new ErrorResponse(422, "Unprocessable Entity", "Request is closed");
            } else {
                Date now = new Date();
                List<Attachment> attachments = attachmentsFor(endUserComment.getAttachments());
                long id = ++lastCommentId;
                comments.get(requestId).add(new CommentResponse(id, body, request.getRequesterId(), now, attachments));
                request.setPublicUpdatedAt(now);
                comment = new Comment(id, body, request.getRequesterId(), now, attachments);
            }
        }
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onSuccess(comment);
        }
    }

    /**
     * The help desk's side, which the app never calls: an agent answers a request and sets its
     * status (null keeps it). Returns false when there is no such request.
     */
    public synchronized boolean addAgentComment(String requestId, String agentName, String body, RequestStatus newStatus) {
        Request request = requests.get(requestId);
        if (request == null) {
            return false;
        }
        User agent = null;
        for (User known : request.getLastCommentingAgents()) {
            if (known.getName() != null && known.getName().equals(agentName)) {
                agent = known;
            }
        }
        if (agent == null) {
            agent = new User(++lastAgentId, agentName, true);
        }
        request.getLastCommentingAgents().remove(agent);
        request.getLastCommentingAgents().add(agent);
        Date now = new Date();
        comments.get(requestId).add(new CommentResponse(++lastCommentId, body, agent.getId(), now, new ArrayList<>()));
        request.setPublicUpdatedAt(now);
        if (newStatus != null) {
            request.setStatus(newStatus);
        }
        return true;
    }

    /** The request with the id if it is the current user's, else null. */
    private Request ownRequest(String requestId) {
        User user = Support.INSTANCE.currentUser();
        Request request = requests.get(requestId);
        return user != null && request != null && request.getRequesterId().equals(user.getId()) ? request : null;
    }

    /** The attachments of the upload tokens still known; unknown tokens are left out. */
    private List<Attachment> attachmentsFor(List<String> tokens) {
        List<Attachment> attachments = new ArrayList<>();
        if (tokens != null) {
            for (String token : tokens) {
                Attachment attachment = uploads.attachmentFor(token);
                if (attachment != null && !attachments.contains(attachment)) {
                    attachments.add(attachment);
                }
            }
        }
        return attachments;
    }
}

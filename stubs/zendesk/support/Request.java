// Stand-in for the Zendesk Support SDK's Request: a support ticket as its requester sees it.
package zendesk.support;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Request {

    private final String id;
    private final Long requesterId;
    private final String subject;
    private final String description;
    private RequestStatus status;
    private final Date createdAt;
    private Date publicUpdatedAt;
    private final List<User> lastCommentingAgents = new ArrayList<>();

    Request(String id, Long requesterId, String subject, String description, Date createdAt) {
        this.id = id;
        this.requesterId = requesterId;
        this.subject = subject;
        this.description = description;
        this.status = RequestStatus.New;
        this.createdAt = createdAt;
        this.publicUpdatedAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public Long getRequesterId() {
        return requesterId;
    }

    public String getDescription() {
        return description;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getPublicUpdatedAt() {
        return publicUpdatedAt;
    }

    /** The agents who commented, the latest last. */
    public List<User> getLastCommentingAgents() {
        return lastCommentingAgents;
    }

    void setStatus(RequestStatus status) {
        this.status = status;
    }

    void setPublicUpdatedAt(Date publicUpdatedAt) {
        this.publicUpdatedAt = publicUpdatedAt;
    }
}

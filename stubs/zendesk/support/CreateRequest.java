// Stand-in for the Zendesk Support SDK's CreateRequest: what a new support request is made from.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

public class CreateRequest {

    private String subject;
    private String description;
    private List<CustomField> customFields = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    private List<String> attachments = new ArrayList<>();

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /** Upload tokens (see UploadProvider) of the files to attach. */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    String getSubject() {
        return subject;
    }

    String getDescription() {
        return description;
    }

    List<CustomField> getCustomFields() {
        return customFields;
    }

    List<String> getTags() {
        return tags;
    }

    List<String> getAttachments() {
        return attachments;
    }
}

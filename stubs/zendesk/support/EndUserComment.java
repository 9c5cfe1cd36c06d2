// Stand-in for the Zendesk Support SDK's EndUserComment: a reply the user adds to a request.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

public class EndUserComment {

    private String value;
    private List<String> attachments = new ArrayList<>();

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** Upload tokens (see UploadProvider) of the files to attach. */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    List<String> getAttachments() {
        return attachments;
    }
}

// Stand-in for the Zendesk Support SDK's Attachment: an uploaded file's name, type and where to read it.
package zendesk.support;

public class Attachment {

    private final Long id;
    private final String fileName;
    private final String contentType;
    private final String contentUrl;
    private final Long size;

    Attachment(Long id, String fileName, String contentType, String contentUrl, Long size) {
        this.id = id;
        this.fileName = fileName;
        this.contentType = contentType;
        this.contentUrl = contentUrl;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}

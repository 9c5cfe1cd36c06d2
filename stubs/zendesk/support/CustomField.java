// Stand-in for the Zendesk Support SDK's CustomField: a ticket field id and its value.
package zendesk.support;

public class CustomField {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }
}

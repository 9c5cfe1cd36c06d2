// Stand-in for the Zendesk SDK's ErrorResponse: an HTTP error (status and body) or, with status 0,
// an error met before any request was made.
package com.zendesk.service;

public class ErrorResponse {

    private final int status;
    private final String reason;
    private final String responseBody;

    public ErrorResponse(int status, String reason, String responseBody) {
        this.status = status;
        this.reason = reason;
        this.responseBody = responseBody;
    }

    public boolean isHTTPError() {
        return status > 0;
    }

    public String getReason() {
        return reason;
    }

    public String getResponseBody() {
        return responseBody;
    }
}

// Stand-in for the Zendesk Support SDK's RequestStatus (the app matches the constant names).
package zendesk.support;

public enum RequestStatus {
    New,
    Open,
    Pending,
    Hold,
    Solved,
    Closed
}

// Stand-in for the Zendesk SDK's ZendeskCallback: receives a call's result or its ErrorResponse.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}

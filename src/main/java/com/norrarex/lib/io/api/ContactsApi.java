/*
 * A single argument-free RxJava call that emits the DataContacts result.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.data.DataContacts;

import io.reactivex.Observable;

public interface ContactsApi {

    Observable<DataContacts> getContacts();
}

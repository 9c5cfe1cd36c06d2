/*
 * Callback taking a contact's phone and name, to invite or share.
 */
package com.norrarex.friendsyoyo.ui;

public interface ContactActionListener {
    void onInviteContact(String phone, String name);

    void onShareContact(String phone, String name);
}

/*
 * Defines the contacts contract: ContactsPresenterContract exposes loadContacts, and ContactsView
 * receives the loaded DataContacts or an error. ContactsViewDefaults lets an implementing view
 * send showError to the shared ErrorView handling.
 */
package com.norrarex.friendsyoyo.invite;

import com.norrarex.lib.io.model.yoyo.data.DataContacts;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface ContactsContract {

    interface ContactsView extends Lifecycle, ErrorView {
        void showContacts(DataContacts contacts);

        public static final class ContactsViewDefaults {
            public static void handleError(ContactsView contactsView, Throwable error) {
                ErrorView.ErrorDefaults.handleError(contactsView, error);
            }
        }
    }

    public interface ContactsPresenterContract extends MvpPresenter<ContactsView> {
        void loadContacts();
    }
}

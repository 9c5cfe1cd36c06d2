/*
 * Displays a list of Contact rows in a RecyclerView and sends each row's button press to a
 * ContactActionListener. setupRecyclerView sets up a vertical list with a divider and attaches
 * this adapter. setContacts swaps in the list that getItemCount and bindContactViewHolder read.
 * createContactViewHolder inflates each row, and bindContactViewHolder fills it with phone, name
 * and initials. The permissionGranted flag given to the constructor decides, for the adapter's
 * whole life, whether a press calls onShareContact or onInviteContact.
 */
package com.norrarex.friendsyoyo.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.friendsyoyo.R;
import com.norrarex.lib.io.model.yoyo.Contact;
import com.norrarex.norrarex.utils.TextStyleUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContactAdapter extends RecyclerView.Adapter {
    private final ContactActionListener listener;
    /**
     * Fixed at construction; a later permission change needs a new adapter for presses to switch
     * from invite to share.
     */
    private final boolean permissionGranted;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setContacts is called; setContacts
     * stores the caller's list itself, not a copy.
     */
    private List<Contact> contacts;

    public ContactAdapter(ContactActionListener shareVoucherInterface, boolean permissionGranted) {
        super();
        Intrinsics.checkParameterIsNotNull(shareVoucherInterface, "shareVoucherInterface");
        this.listener = shareVoucherInterface;
        this.permissionGranted = permissionGranted;
        this.contacts = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ShareFriendViewHolder rows;
        // viewType is not used to pick a layout.
        this.bindContactViewHolder((ShareFriendViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createContactViewHolder(parent, viewType);
    }

    public ShareFriendViewHolder createContactViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_item_contact_list, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(view\u2026lse\n                    )");
        return new ShareFriendViewHolder(itemView);
    }

    public void bindContactViewHolder(ShareFriendViewHolder viewHolder, final int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // position must be below contacts.size(), or get throws.
        final Contact contact = this.contacts.get(position);
        View itemView = viewHolder.itemView;
        TextView phone = (TextView) itemView.findViewById(R.id.view_item_contact_phone);
        Intrinsics.checkExpressionValueIsNotNull(phone, "view_item_contact_phone");
        phone.setText(contact.getPhone());

        TextView textView = (TextView) itemView.findViewById(R.id.view_item_contact_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view_item_contact_name");
        textView.setText(contact.getName());

        TextView ovalName = (TextView) itemView.findViewById(R.id.view_item_contact_oval);
        Intrinsics.checkExpressionValueIsNotNull(ovalName, "view_item_contact_oval");
        String contactName = contact.getName();

        // A null name becomes an empty string before computing initials, so getInitials never
        // receives null here.
        if(contactName == null) {
            contactName = "";
        }

        ovalName.setText(TextStyleUtils.getInitials(contactName));
        ((Button) itemView.findViewById(R.id.view_item_contact_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // For example, an adapter built with permissionGranted true calls
                        // onShareContact for every row; with false, onInviteContact.
                        if(permissionGranted) {
                            ContactActionListener actionListener = listener;
                            String phone = contact.getPhone();
                            String name = contact.getName();
                            if(name == null) {
                                name = "";
                            }

                            actionListener.onShareContact(phone, name);
                        } else {
                            ContactActionListener actionListener = listener;
                            String phone = contact.getPhone();
                            String name = contact.getName();
                            if(name == null) {
                                name = "";
                            }

                            actionListener.onInviteContact(phone, name);
                        }

                    }
                });
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    public void setContacts(List<Contact> contacts) {
        Intrinsics.checkParameterIsNotNull(contacts, "contacts");
        this.contacts = contacts;
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // content changes need no new layout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false)));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                    LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.recyclerview_divider);
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }

        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) itemDecoration);
        // Attached after the layout manager and decoration are in place.
        recyclerView.setAdapter((RecyclerView.Adapter) this);
    }
}

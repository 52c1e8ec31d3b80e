/*
 * Display contract a presenter drives to show found users, users paired with phone contacts,
 * refresh completion, short toast messages and error text.
 */
package com.melvitra.kcwc.me.addfriend.base;

import com.melvitra.kcwc.me.ContactsListActivity;
import com.melvitra.kcwc.mvp.model.UserWithContacts;
import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.List;

public interface AddFriendView extends WrapView {

    void showUsers(List<UserWithContacts> users);

    /**
     * Takes the registered users and the raw contact entries together so one screen can list both
     * kinds of rows.
     */
    void showUsersWithContacts(List<UserWithContacts> users, List<ContactsListActivity.ContactEntry> contacts);

    void onRefreshComplete();

    void showToast(String string);

    void showError(String errorString);
}

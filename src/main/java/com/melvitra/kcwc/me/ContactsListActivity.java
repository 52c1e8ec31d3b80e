package com.melvitra.kcwc.me;

/**
 * Holds the phone-book entry type of the add-friend contacts page (see UserContactsPresenter,
 * which reads the device's contacts into ContactEntry rows).
 */
public class ContactsListActivity {

    private ContactsListActivity() {
    }

    /** One mobile number of a device contact. */
    public static class ContactEntry {
        /** The contact's row id in the device's contacts. */
        public String id;
        public String name;
        /** The mobile number, without +86, 17951, dashes or spaces. */
        public String tel;
        /** Set once an invitation SMS was asked for. */
        public boolean invited;
        /** The first row of the "not yet on the app" group shows the group title. */
        public boolean isGroupFirst;
    }
}

// Stand-in for the IM SDK's options (the in-memory IM of EMClient): only the setting the app makes.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }
}

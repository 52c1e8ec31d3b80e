/*
 * Opens the contact picker for result under request code 2499 and turns the users it returns under
 * "friends_data" into colored @mentions. Callers pass their activity results to
 * applyContactsResult, which returns new text, or to insertContactsResult, which writes into an
 * EditText at the cursor. Both do nothing for other request codes or non-OK results.
 */
package com.melvitra.kcwc.posting.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.setting.privacy.ContactsListActivity;
import com.melvitra.kcwc.util.text.MentionTextBuilder;

import java.util.List;

public class MentionHelper {
    /**
     * Starts the contact picker.
     */
    public static void startContactPicker(Activity act) {
        Intent intent = new Intent();
        intent.setClass(act,ContactsListActivity.class);
        // 2499 must match the request code checked in applyContactsResult and
        // insertContactsResult, or picked users are ignored.
        act.startActivityForResult(intent,2499);
    }

    public static void startContactPicker(Fragment fragment){
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(),ContactsListActivity.class);
        fragment.startActivityForResult(intent,2499);
    }

    /**
     * Use this method to build mentions output text.
     * This method will help to parse results from the contact picker.
     */
    public static CharSequence applyContactsResult(CharSequence output,int requestCode, int resultCode, Intent data) {
        // Any other request code, or a canceled result, returns output unchanged, so every
        // activity result can be passed through here.
        if (2499 == requestCode && Activity.RESULT_OK == resultCode) {
            List<User> users = data.getParcelableArrayListExtra("friends_data");
            return buildMentions(output,users);
        }
        return output;
    }

    /**
     * Insert mentions for activity results from the contact picker.
     */
    public static void insertContactsResult(EditText editText,int requestCode, int resultCode, Intent data) {
        if (2499 == requestCode && Activity.RESULT_OK == resultCode) {
            List<User> users = data.getParcelableArrayListExtra("friends_data");
            insertMentions(editText,users);
        }
    }

    /**
     * Nicknames are mentioned in list order.
     */
    public static void insertMentions(EditText editText,List<User> users){
        MentionTextBuilder builder  = new MentionTextBuilder();
        for(User u : users){
            builder.mention(u.nickname);
        }

        // The mentions are colored #1fb497 and linked, then inserted at the selection start; any
        // selected text is kept and not replaced.
        builder.setTextColor(Color.parseColor("#1fb497"))
                .linkAtMentions(null);

        // insert
        editText.getEditableText().insert(editText.getSelectionStart(),builder.toBuilder());
    }

    /**
     * Returns the given text followed by "@nickname " for each user.
     */
    public static CharSequence buildMentions(CharSequence output,List<User> users){
        MentionTextBuilder builder  = new MentionTextBuilder(output);

        for(User u : users){
            // Each mention ends with a space, so output "hi " with users A and B gives "hi @A @B
            // ".
            builder.addText("@").addText(u.nickname).addText(" ");
        }

        builder.setTextColor(Color.parseColor("#1fb497"))
                .linkAtMentions(null);
        return builder.toBuilder();
    }
}

package com.melvitra.kcwc.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The comment editor opened to answer a comment from a message or a feed item. Besides the
 * extras of CommentEditorActivity it takes "source_id", the commented object: the reply is
 * published on that object ("id"), under the comment given as "id2" (or, without it, "id").
 */
public class ReplyMoreEditorActivity extends CommentEditorActivity {

    /**
     * pid: the floor comment replied under (empty or "0" for a first-level comment), uid: the
     * user answered, sourceId: the commented object, commentId: the comment answered,
     * messageType: the kind of message the reply starts from.
     */
    public static void start(Context context, String pid, String uid, String sourceId, String commentId,
            String messageType) {
        Intent intent = new Intent(context, ReplyMoreEditorActivity.class);
        intent.putExtra("source_id", sourceId);
        intent.putExtra("id", commentId);
        intent.putExtra("id2", TextUtils.isEmpty(pid) || "0".equals(pid) ? commentId : pid);
        intent.putExtra("id3", uid);
        intent.putExtra("message_type", messageType);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String sourceId = intent.getStringExtra("source_id");
        if (!TextUtils.isEmpty(sourceId)) {
            if (TextUtils.isEmpty(intent.getStringExtra("id2"))) {
                intent.putExtra("id2", intent.getStringExtra("id"));
            }
            intent.putExtra("id", sourceId);
        }
        super.onCreate(savedInstanceState);
    }
}

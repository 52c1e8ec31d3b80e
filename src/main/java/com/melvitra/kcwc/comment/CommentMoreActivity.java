/*
 * Shows every comment on one object in a CommentPagedFrag, plus a write bar that opens
 * CommentEditorActivity for a logged-in user. Callers start it for a result with REQUEST_COMMENT,
 * from either an Activity or a Fragment, so the answer returns to the right place. Once any
 * comment or reply is written here, the activity reloads the fragment, remembers the change and
 * returns RESULT_OK when it finishes. handleResult lets a caller turn that result into a callback.
 */
package com.melvitra.kcwc.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ValueCallback2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 全部评论: every comment on one object, in a CommentPagedFrag, with a bar to write a new one
 * (CommentEditorActivity). Extras: "title" is the module type of the object (thread, twitter,
 * node_comment, ...), "id" its id, "thread_owner_id" the id of its author. When a comment was
 * written the screen returns RESULT_OK, which handleResult reports to the caller.
 */
public class CommentMoreActivity extends BaseActivity {

    /**
     * The request code used both for opening this screen and for this screen opening the editor,
     * so one check covers both results.
     */
    public static final int REQUEST_COMMENT = 2300;

    private String moduleType;
    private String objectId;
    private boolean commented;

    public static void launch(Context context, String type, int id, int ownerId) {
        Intent intent = createIntent(context, type, id, ownerId);
        // Only an Activity can receive a result; from any other context the screen opens in a new
        // task and returns nothing.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_COMMENT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void launch(Fragment fragment, String type, int id, int ownerId) {
        // Starting from the fragment routes the result to the fragment's own onActivityResult,
        // which CommentFrag uses to reload.
        fragment.startActivityForResult(createIntent(fragment.getContext(), type, id, ownerId), REQUEST_COMMENT);
    }

    private static Intent createIntent(Context context, String type, int id, int ownerId) {
        Intent intent = new Intent(context, CommentMoreActivity.class);
        intent.putExtra("title", type);
        // The id travels as a String, while the owner id stays an int.
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("thread_owner_id", ownerId);
        return intent;
    }

    /** Tells callback (true) when the result is that of this screen or of the comment editor with a new comment. */
    public static void handleResult(int requestCode, int resultCode, Intent data, ValueCallback2<Boolean> callback) {
        // Any other request code, a cancel, or a null callback calls nothing.
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK && callback != null) {
            callback.accept(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // A missing type falls back to "thread", and a missing id falls back to "".
        moduleType = extras == null || extras.get("title") == null ? "thread" : String.valueOf(extras.get("title"));
        objectId = extras == null || extras.get("id") == null ? "" : String.valueOf(extras.get("id"));
        int ownerId = extras == null ? 0 : ToastUtil.toInt(String.valueOf(extras.get("thread_owner_id")));
        setContentView(R.layout.activity_comment_more);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so no duplicate is added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.comment_more_container,
                            CommentPagedFrag.newInstance(ToastUtil.toInt(objectId), moduleType, ownerId))
                    .commit();
        }
    }

    @Override
    protected void setUpViews() {
        findViewById(R.id.comment_more_writeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin decides whether the editor opens; when it fails nothing else happens.
                if (!UserUtil.checkLogin(CommentMoreActivity.this)) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("id", objectId);
                params.put("type", moduleType);
                // The editor gets the object id and module type as params, under the same request
                // code this screen's callers use.
                ToastUtil.startForResult(CommentMoreActivity.this, params, CommentEditorActivity.class, REQUEST_COMMENT);
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        if (titleTV != null) {
            titleTV.setText("全部评论");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: a row's 回复, whose editor CommentPagedFrag starts from this activity.
        if ((requestCode == REQUEST_COMMENT || requestCode == 1) && resultCode == RESULT_OK) {
            // The flag makes finish set RESULT_OK again, so the caller sees the change whichever
            // way the screen closes.
            commented = true;
            setResult(RESULT_OK);
            ((CommentPagedFrag) getSupportFragmentManager().findFragmentById(R.id.comment_more_container)).reload();
        }
    }

    @Override
    public void finish() {
        if (commented) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}

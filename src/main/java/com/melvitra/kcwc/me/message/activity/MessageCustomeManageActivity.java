/*
 * Hosts a MessageCustomeManageFrag in the shared activity_messagestore layout. The title comes
 * from the "name" extra, and the base class's edit and delete title-bar views are bound in
 * initTitleBar. initContent stores the title, commits the fragment into message_storefl and
 * installs it as the inherited adapter.
 */
package com.melvitra.kcwc.me.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.message.MessageBaseDelActivity;
import com.melvitra.kcwc.me.message.frag.MessageCustomeManageFrag;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.view.FunctionView;

public class MessageCustomeManageActivity extends MessageBaseDelActivity implements WrapView {
    private MessageCustomeManageFrag fragment;
    /**
     * Written in initContent and read in initTitleBar. The title shows it only if initContent ran
     * first.
     */
    private String extraName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagestore);

    }


    @Override
    protected void initContent() {
        extraName = getIntent().getStringExtra("name");
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new MessageCustomeManageFrag();
        fragmentManager.beginTransaction().replace(R.id.message_storefl, fragment).commit();
        // The fragment also serves as the inherited adapter, so inherited code using adapter acts
        // on this fragment.
        adapter = fragment;


    }

    @Override
    protected void initTitleBar(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        // The four views are looked up by id in activity_messagestore and kept in fields inherited
        // from MessageBaseDelActivity.
        normalBar = findViewById( R.id.messageStore_noediteTitleBar );
        editBar = findViewById( R.id.messageStore_editeTitleBar );
        deleteButton =  findViewById(R.id.messageStore_deleteBtn);
        cancelButton =  findViewById(R.id.messageStore_cancelTv);
        TextView textView = (TextView) findViewById(R.id.messageStore_titleTv);
        backEvent(backBtn);
        titleTv.setText( extraName );
        textView.setText( extraName );
    }


    /**
     * Parameter order is (tagType, name). No NEW_TASK flag is added, so the caller's context needs
     * to be an Activity.
     */
    public static void start(Context context, String tagType, String name) {
        Intent intent = new Intent(context, MessageCustomeManageActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("tag_type", tagType);
        context.startActivity(intent);
    }
}

/*
 * Hosts a MessageAskFrag inside the shared activity_messagestore layout, titled with the "name"
 * extra. initContent reads the title and installs the fragment as the inherited adapter.
 * initTitleBar looks up the normal and edit title bars, the delete button and the cancel view, and
 * stores them in fields inherited from MessageBaseDelActivity.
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
import com.melvitra.kcwc.me.message.frag.MessageAskFrag;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.view.FunctionView;

public class MessageAskActivity extends MessageBaseDelActivity implements WrapView {
    private MessageAskFrag fragment;

    /**
     * Set only in initContent, so initTitleBar shows this title only if initContent has already
     * run; otherwise both title views get null.
     */
    private String                         extraName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_messagestore );
    }

    @Override
    protected void initContent() {
        extraName = getIntent().getStringExtra( "name" );
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new MessageAskFrag();
        fragmentManager.beginTransaction().replace( R.id.message_storefl, fragment ).commit();
        // The fragment itself fills the inherited adapter field, so inherited code that goes
        // through adapter reaches this list.
        adapter = fragment;


    }

    @Override
    protected void initTitleBar(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        normalBar = findViewById( R.id.messageStore_noediteTitleBar );
        editBar = findViewById( R.id.messageStore_editeTitleBar );
        deleteButton =  findViewById(R.id.messageStore_deleteBtn);
        cancelButton =  findViewById(R.id.messageStore_cancelTv);
        // The layout has its own title view apart from titleTv, and both get the same text.
        TextView textView = (TextView) findViewById(R.id.messageStore_titleTv);
        backEvent(backBtn);
        titleTv.setText( extraName );
        textView.setText( extraName );
    }


    /**
     * Arguments come in the order (tagType, name), the reverse of MessageCouponActivity.start, so
     * swapping them puts the tag code into the title.
     */
    public static void start(Context context, String tagType, String name) {
        Intent intent = new Intent( context, MessageAskActivity.class );
        intent.putExtra( "name", name );
        intent.putExtra( "tag_type", tagType );
        context.startActivity( intent );
    }
}

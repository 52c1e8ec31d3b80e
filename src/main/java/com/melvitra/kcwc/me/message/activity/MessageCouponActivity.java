/*
 * Shows one of ten message-list fragments, chosen by the numeric "tag_type" code, inside the
 * shared activity_messagestore layout. initContent reads the "name" title and calls createFragment
 * with the parsed inherited tagType. It then commits the chosen fragment and also hands it to the
 * inherited adapter field. initTitleBar binds the title-bar views kept by MessageBaseDelActivity
 * and writes the title into both title views. The three start overloads all end up storing
 * tag_type as a String.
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
import com.melvitra.kcwc.me.message.frag.BaseMessageFrag;
import com.melvitra.kcwc.me.message.frag.MessageAwardFrag;
import com.melvitra.kcwc.me.message.frag.MessageCouponFrag;
import com.melvitra.kcwc.me.message.frag.MessageCustomeManageFrag;
import com.melvitra.kcwc.me.message.frag.MessageGetRedpackFrag;
import com.melvitra.kcwc.me.message.frag.MessageHudongFrag;
import com.melvitra.kcwc.me.message.frag.MessageLotteryFrag;
import com.melvitra.kcwc.me.message.frag.MessageLovecarFrag;
import com.melvitra.kcwc.me.message.frag.MessageStoreFrag;
import com.melvitra.kcwc.me.message.frag.MessageSystemFrag;
import com.melvitra.kcwc.me.message.frag.MessageTicketFrag;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.view.FunctionView;

public class MessageCouponActivity extends MessageBaseDelActivity implements WrapView {

    /**
     * Typed as BaseMessageFrag so that any branch of createFragment can be stored here and then
     * assigned to adapter.
     */
    private BaseMessageFrag fragment;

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

       // tagType here is the inherited String field, not the parameter of createFragment. It must
       // be a decimal string such as "4", or Integer.parseInt throws NumberFormatException.
       createFragment( Integer.parseInt( tagType ) );
        fragmentManager.beginTransaction().replace( R.id.message_storefl, fragment ).commit();

        // 设置当前Adapter
        adapter = fragment;

    }


    /**
     * Maps a code to a fragment, for example "11" parses to 11 and gives MessageGetRedpackFrag. A
     * code not listed, such as 2, leaves fragment at whatever it held before, which on first use
     * is null.
     */
    private void createFragment(int tagType) {

        switch (tagType) {
            case 1:
                fragment = new MessageSystemFrag();
                break;
            case 4:
                fragment = new MessageCouponFrag();
                break;
            case 8:
                fragment = new MessageTicketFrag();
                break;
            case 11:
                fragment = new MessageGetRedpackFrag();
                break;
            case 17:
                fragment = new MessageStoreFrag();
                break;
            case 19:
                fragment = new MessageLovecarFrag();
                break;
            case 20:
                fragment = new MessageCustomeManageFrag();
                break;
            case 21:
                fragment = new MessageHudongFrag();
                break;
            case 23:
                fragment = new MessageLotteryFrag();
                break;
            case 25:
                fragment = new MessageAwardFrag();
                break;
        }
    }

    @Override
    protected void initTitleBar(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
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
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity Context such as an
     * application context. Here the arguments are (name, tagType).
     */
    public static void start(Context context, String name, String tagType) {
        Intent intent = new Intent( context, MessageCouponActivity.class );
        intent.putExtra( "name", name );
        intent.putExtra( "tag_type", tagType );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity( intent );
    }

    /**
     * Same as the overload above, but also puts sourceId under the int extra "id".
     */
    public static void start(Context context, String name, String tagType, int sourceId) {
        Intent intent = new Intent( context, MessageCouponActivity.class );
        intent.putExtra( "name", name );
        intent.putExtra( "tag_type", tagType );
        intent.putExtra( "id", sourceId );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity( intent );
    }

    /**
     * The int code is turned into a String, so 4 becomes "4" and initContent parses it the same
     * way as the String overloads.
     */
    public static void start(Context context, String name, int tagType) {
        Intent intent = new Intent( context, MessageCouponActivity.class );
        intent.putExtra( "name", name );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.putExtra( "tag_type", String.valueOf( tagType ) );
        context.startActivity( intent );
    }
}

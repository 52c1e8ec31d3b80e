/*
 * Shows road-note, comment or like message lists, chosen by the numeric "tag_type" code, in the
 * shared activity_messagestore layout. Unlike its siblings, it leaves initTitleBar empty and does
 * the title-bar work in titleBarCallback. There it also hides the edit button and the split view.
 * initContent reads the "name" title, builds the fragment and installs it as both the container
 * content and the inherited adapter.
 */
package com.melvitra.kcwc.me.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.message.MessageBaseDelActivity;
import com.melvitra.kcwc.me.message.frag.BaseMessageFrag;
import com.melvitra.kcwc.me.message.frag.MessageCommentFrag;
import com.melvitra.kcwc.me.message.frag.MessageZanFrag;
import com.melvitra.kcwc.me.message.roadjinli.MessageRoadJinliFrag;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.view.FunctionView;

public class MessageNodeletActivity extends MessageBaseDelActivity implements WrapView {

    private BaseMessageFrag fragment;

    private String                         extraName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_messagestore );
    }

    /**
     * Also binds the inherited normalBar, editBar, deleteButton and cancelButton fields, so
     * inherited code that uses them finds them set here instead of in initTitleBar.
     */
    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView editBtn, TextView titleTv){
        // The edit action is hidden on this screen, and the split view beside it is removed as
        // well.
        editBtn.setVisibility( View.GONE );
        normalBar = findViewById( R.id.messageStore_noediteTitleBar );
        editBar = findViewById( R.id.messageStore_editeTitleBar );
        deleteButton =  findViewById(R.id.messageStore_deleteBtn);
        cancelButton =  findViewById(R.id.messageStore_cancelTv);
        View split = findViewById(R.id.split);
        split.setVisibility( View.GONE );


        TextView textView = (TextView) findViewById(R.id.messageStore_titleTv);
        backEvent(backBtn);
        // extraName is set in initContent; if this callback runs first, both titles get null.
        titleTv.setText( extraName );
        textView.setText( extraName );

    }


    @Override
    protected void initContent() {
        extraName = getIntent().getStringExtra( "name" );
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Parses the inherited tagType string. A non-numeric value throws NumberFormatException.
        createFragment( Integer.parseInt( tagType ) );
        fragmentManager.beginTransaction().replace( R.id.message_storefl, fragment ).commit();

        // 设置当前Adapter
        adapter = fragment;

    }


    /**
     * For example "5" parses to 5 and gives MessageCommentFrag, and 24 gives MessageRoadJinliFrag.
     * Any other code leaves fragment unchanged, which is null on first use.
     */
    private void createFragment(int tagType) {

        switch (tagType) {

            case 24: // 路记
                fragment = new MessageRoadJinliFrag();
                break;
            case 5:
                fragment = new MessageCommentFrag();
                break;
            case 6:
                fragment = new MessageZanFrag();
                break;
        }

    }

    /**
     * Kept empty because the same setup is done in titleBarCallback above.
     */
    @Override
    protected void initTitleBar(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        // nothing to do
    }


    /**
     * NEW_TASK lets this start from a non-Activity Context.
     */
    public static void start(Context context, String name, String tagType) {
        Intent intent = new Intent( context, MessageNodeletActivity.class );
        intent.putExtra( "name", name );
        intent.putExtra( "tag_type", tagType );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity( intent );
    }

    /**
     * Also passes sourceid under the int extra "id".
     */
    public static void start(Context context, String name, String tagType, int sourceid) {
        Intent intent = new Intent( context, MessageNodeletActivity.class );
        intent.putExtra( "name", name );
        intent.putExtra( "tag_type", tagType );
        intent.putExtra( "id", sourceid );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity( intent );
    }

    /**
     * The int code is stored as a String, for example 6 becomes "6", to match what initContent
     * parses.
     */
    public static void start(Context context, String name, int tagType) {
        Intent intent = new Intent( context, MessageNodeletActivity.class );
        intent.putExtra( "name", name );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.putExtra( "tag_type", String.valueOf( tagType ) );
        context.startActivity( intent );
    }
}

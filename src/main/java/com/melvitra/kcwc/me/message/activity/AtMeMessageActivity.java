/*
 * Shows the "@我" message list by placing a new MessageAtmeFrag into the roadimprint_contFl
 * container of the activity_roadimprint layout. titleBarCallback wires the back button and sets
 * the fixed title.
 */
package com.melvitra.kcwc.me.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.home.MessageAtmeFrag;
import com.melvitra.kcwc.view.FunctionView;

public class AtMeMessageActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_roadimprint );
    }

    @Override
    protected void setUpViews(){
        // 替换MessageAtmeFrag
        MessageAtmeFrag fragment = new MessageAtmeFrag();
        // replace() removes whatever fragment already sits in the container before adding this
        // one, and commit() schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace( R.id.roadimprint_contFl, fragment ).commit();
    }

    /**
     * Takes no extras and adds no intent flags, so the fragment gets no arguments from here.
     */
    public static void start(Context context) {
        Intent intent = new Intent( context, AtMeMessageActivity.class );
        context.startActivity( intent );
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent( backBtn );
        titleTv.setText( "@我" );
    }
}

/*
 * Shows an exhibit-scoped message list: the numeric "tag_type" code picks one of four fragments,
 * and the "id" extra is passed on to that fragment as its "id" argument. The same exhibitId is
 * kept in a field so that clearMessages can send it as source_id together with the tag type. The
 * title bar setup matches the other message activities built on MessageBaseDelActivity.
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
import com.melvitra.kcwc.me.message.frag.MessageAcitvityFrag;
import com.melvitra.kcwc.me.message.frag.MessageActivityRedpackFrag;
import com.melvitra.kcwc.me.message.frag.MessageEventFrag;
import com.melvitra.kcwc.me.message.frag.MessageStoreFrag;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

public class MessageExhibitActivity extends MessageBaseDelActivity implements WrapView {
    private BaseMessageFrag fragment;

    private String extraName;
    /**
     * 0 when the launching intent carried no "id" extra. Set in initContent and read later by
     * clearMessages.
     */
    private int exhibitId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagestore);

    }


    @Override
    protected void initContent() {

        Intent intent = getIntent();
        extraName = intent.getStringExtra("name");
        FragmentManager fragmentManager = getSupportFragmentManager();


        // The inherited tagType must parse as an int, for example "18", or NumberFormatException
        // is thrown before any fragment exists.
        createFragment(Integer.parseInt(tagType));

        Bundle bundle = new Bundle();

        exhibitId = intent.getIntExtra("id", 0);
        bundle.putInt("id", exhibitId);
        // Arguments are attached before commit, while the fragment is not yet added, which is when
        // Android allows setArguments. If the code matched no case, fragment is still null here.
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction().replace(R.id.message_storefl, fragment).commit();

        adapter = fragment;


    }

    /**
     * Maps 7 to the activity list, 17 to the store list, 18 to the event list and 12 to activity
     * red packets. Other codes leave fragment unchanged.
     */
    private void createFragment(int tagType) {
        switch (tagType) {
            case 7:
                fragment = new MessageAcitvityFrag();
                break;
            case 17:
                fragment = new MessageStoreFrag();
                break;
            case 18:
                fragment = new MessageEventFrag();
                break;
            case 12: // 活动红包
                fragment = new MessageActivityRedpackFrag();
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
        titleTv.setText(extraName);
        textView.setText(extraName);
    }


    /**
     * Unlike MessageCouponActivity.start, this takes the exhibit id as an int and adds no NEW_TASK
     * flag.
     */
    public static void start(Context context, String name, String tagType, int exhibitid) {
        Intent intent = new Intent(context, MessageExhibitActivity.class);
        intent.putExtra("id", exhibitid);
        intent.putExtra("name", name);
        intent.putExtra("tag_type", tagType);
        context.startActivity(intent);
    }

    @Override
    protected void clearMessages() {

        Map<String, String> param = new HashMap<String, String>();
        // The id goes over as a string, for example 35 becomes "35", or "0" if no id was passed.
        param.put("source_id", exhibitId + "");
        // The request goes through the inherited presenter with the user's token and the raw
        // tagType string, scoping the clear to this exhibit.
        presenter.getEmptymessage(UserUtil.getToken(getContext()), tagType, param);

    }
}

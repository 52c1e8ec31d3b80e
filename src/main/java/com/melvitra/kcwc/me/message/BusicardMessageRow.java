/*
 * Renders one system-message row: it inflates a fixed layout and fills a title from HTML content,
 * a name and a time from the message data. Depending on the message type, it shows either an
 * invitation block or a card-view button. Tapping the button opens BuscardActivity with the id
 * taken from the message's first jump entry.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.redpack.user.BuscardActivity;

public class BusicardMessageRow extends MessageBaseRow implements View.OnClickListener{

    private TextView title;

    private TextView name;

    private TextView time;

    private LinearLayout invitationLayout;

    private TextView intro;

    private TextView skipButton;


    public BusicardMessageRow(Context context, MessageSystemListBean.DataList data, BaseAdapter adpter, int position) {
        super(context, data, adpter,position);
    }

    @Override
    protected void initChildViews() {
        inflater.inflate(R.layout.listitem_msgcenter_syscom, this);

    }

    /**
     * Only looks up the child views rather than registering listeners; updateContent dereferences
     * every field set here, so this must run before it.
     */
    @Override
    protected void initListeners() {
        title = (TextView) findViewById(R.id.announcementtitle);
        name = (TextView) findViewById(R.id.announcementname);
        time = (TextView) findViewById(R.id.announcementtime);
        invitationLayout = (LinearLayout) findViewById(R.id.invitationlayout);
        intro = (TextView) findViewById(R.id.invitationintro);
        skipButton = (TextView) findViewById(R.id.skip);
    }



    @Override
    protected void updateContent() {
        // The content field is parsed as HTML and goes into the title view, while the title field
        // goes into the name view.
        title.setText(Html.fromHtml(data.content));
        name.setText(data.title);
        time.setText(data.createtime);
        // Type 8 shows the invitation block and type 9 shows the button; any other type hides
        // both, and no single type shows both.
        if (data.type == 8){
            invitationLayout.setVisibility(View.VISIBLE);
        }
        else {
            invitationLayout.setVisibility(View.GONE);
        }
        skipButton.setText("查看名片");
        if (data.type == 9){
            skipButton.setVisibility(View.VISIBLE);
        }
        else {
            skipButton.setVisibility(View.GONE);
        }
        skipButton.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.skip:
                Intent intent = new Intent(context, BuscardActivity.class);

                // Only the first jump entry is read; its urlId becomes the "id" extra for
                // BuscardActivity.
                intent.putExtra("id",data.jumplist.get(0).urlId);
                context.startActivity(intent);

                break;

        }

    }


}

/*
 * Renders a message-center row with an HTML headline, a name line, a timestamp, an optional plain
 * second text and an optional nested list of link titles, on top of MsgDelItemRow's delete-row
 * behavior. Each constructor inflates listitem_msgcenter_ten into this view and caches its
 * children; bind forwards to fillData. fillData fills the texts, shows or hides the second text,
 * rebuilds the link list, calls the subclass's bindExtra and ends with bindDeleteRow. onClick
 * passes the clicked view id and the last bound position to the registered EventCallback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so each concrete row supplies bindExtra; fillData casts the bound item to both
 * MessageAllModel and SelectableItem, so an item of any other type throws ClassCastException.
 */
public abstract class BaseTenMessageItem extends MsgDelItemRow implements View.OnClickListener , BaseRVAdapter.EventCallbackHost , BaseRVAdapter.ItemBinder {
    private TextView        titleTv;
    private TextView        nameTv;
    private TextView        timeTv;
    private TextView        textTv;
    protected MyNestFullListView linkListView;
    private Context            context;
    private BaseRVAdapter.EventCallback eventCallback;
    private int                         position;
    private MessageAllModel             model;

    @Override
    public void bind(Object item, int position, Object[] payload) {
        fillData((MessageAllModel) item, position, payload);
    }

    public BaseTenMessageItem(Context context) {
        super(context);
        initViews();
    }
    public BaseTenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public BaseTenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    /**
     * Every id looked up here must exist in listitem_msgcenter_ten, or the field stays null and
     * fillData fails. deleteButton is inherited and must be set here.
     */
    private void initViews() {
        // Inflated with this as root, so the layout's views become part of this row and the
        // findViewById calls below search them.
        inflate(getContext(), R.layout.listitem_msgcenter_ten,this);
        deleteButton = findViewById(R.id.delete);
        context = getContext();
        titleTv = findViewById(R.id.announcementtitle);
        nameTv = findViewById(R.id.announcementname);
        timeTv = findViewById(R.id.announcementtime);
        textTv = findViewById(R.id.announcementtext1);
        linkListView= findViewById(R.id.eightclick_lv);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View view) {
        if (null != eventCallback) {
            // The position is the one stored by the latest fillData, so a click reports the slot
            // of the most recent bind.
            eventCallback.onEvent(view.getId(), position);
        }
    }

    public void fillData(final MessageAllModel item, int position, Object... payloads) {
        this.position = position;
        model = item;
        titleTv.setText(Html.fromHtml(item.text));
        nameTv.setText(item.title);
        timeTv.setText(item.create_time);
        // text1 is set as plain text, while the headline above goes through Html.fromHtml; when
        // HtmlFontUtil.isBlankText reports text1 blank, the line is hidden.
        if (HtmlFontUtil.isBlankText(item.text1)) {
            textTv.setVisibility(View.GONE);
        } else {
            textTv.setVisibility(View.VISIBLE);
            textTv.setText(item.text1);
        }
        setupLinkList(item);
        // The subclass hook runs after the shared fields are filled, and bindDeleteRow runs last.
        bindExtra(item);
        bindDeleteRow((SelectableItem) item, position, payloads);
    }

    protected abstract void bindExtra(MessageAllModel item);

    protected void setupLinkList(MessageAllModel item) {
        // Null and empty link lists hide the list; otherwise the links are copied into a new list
        // behind a new adapter, one listitem_message_linkurl row per link showing its name.
        if (item.linkurlS == null || item.linkurlS.size() == 0) {
            linkListView.setVisibility(View.GONE);
        } else {
            linkListView.setVisibility(View.VISIBLE);

            List<MessageAllModel.Linkurl> cars = new ArrayList<>();
            cars.addAll(item.linkurlS);
            NestListAdapter adapter = new NestListAdapter<MessageAllModel.Linkurl>(R.layout.listitem_message_linkurl, cars) {

                @Override
                public void onBind(int position, MessageAllModel.Linkurl item, NestViewHolder holder) {
                    holder.setText(R.id.link_titleTv, item.name);

                }
            };
            linkListView.setAdapter(adapter);
        }
    }


}

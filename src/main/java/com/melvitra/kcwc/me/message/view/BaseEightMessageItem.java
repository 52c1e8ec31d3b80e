/*
 * Shows an "eight" style message row, with a title, a time, an optional text, a key/value content
 * list and a list of link names. updateView fills each part, then the delete-row state, and last
 * calls setupItemClicks, which subclasses implement to react to taps on link entries. An empty or
 * null list hides its list view.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses get the bound model in setupItemClicks and can use the protected titleTv and
 * linkUrlList.
 */
public abstract class BaseEightMessageItem extends MsgDelItemRow implements View.OnClickListener,
    BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    protected TextView titleTv;
    private TextView timeTv;
    private TextView  textTv;
    protected MyNestFullListView linkUrlList;
    private MyNestFullListView contentList;


    private BaseRVAdapter.EventCallback eventCallback;
    private int                         position;
    /**
     * The model of the current bind.
     */
    private MessageAllModel model;
    /**
     * Cached in initViews for the content adapter, which reads a color resource from it.
     */
    private Context context;

    /**
     * The adapter's data must be a MessageAllModel and, for bindDeleteRow, also a SelectableItem.
     */
    @Override
    public void bind(Object data, int position, Object[] payloads) {
        updateView ( (MessageAllModel) data, position, payloads );
    }

    public BaseEightMessageItem(Context context) {
        super(context);
        initViews();
    }

    public BaseEightMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseEightMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All views are found by id after inflation, without ButterKnife. The delete button is the
     * inherited field used by the delete-row logic.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.listitem_msgcenter_eight, this);
        deleteButton = (ImageView) findViewById(R.id.delete);
        context = getContext ();
        titleTv = (TextView) findViewById (R.id.announcementname);
        timeTv = (TextView) findViewById (R.id.announcementtime);
        contentList = (MyNestFullListView) findViewById (R.id.keylistview);
        linkUrlList = (MyNestFullListView) findViewById (R.id.eightclick_lv);
        textTv = (TextView) findViewById (R.id.text);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        if (eventCallback != null) {
            eventCallback.onEvent(v.getId(), position);
        }
    }

    /**
     * The order matters: the content and link adapters are set before setupItemClicks runs, so a
     * subclass's listener acts on the list that is already shown.
     */
    public void updateView(final MessageAllModel data, int position, Object... payloads) {
        this.position = position;
        this.model  = data;

        titleTv.setText (model.title);
        timeTv.setText (data.create_time);
        ViewUtil.setTextShow (textTv,data.text);
        bindContent ( data );

        bindLinkUrls ( data );


        bindDeleteRow((SelectableItem) data, position, payloads);
        setupItemClicks ( data );


    }

    /**
     * A null or empty linkurlS hides the list and sets no adapter. Otherwise the entries are
     * copied into a new list for the adapter, and each row shows the entry's name.
     */
    protected void bindLinkUrls(MessageAllModel data) {
        if(data.linkurlS == null || data.linkurlS.size ()==0){
            linkUrlList.setVisibility ( View.GONE );
            return;
        }
        linkUrlList.setVisibility ( View.VISIBLE );
        List<MessageAllModel.Linkurl> items = new ArrayList<> (  );
        items.addAll (data.linkurlS);
        linkUrlList.setAdapter ( new NestListAdapter<MessageAllModel.Linkurl>  (R.layout.listitem_message_linkurl,items) {
            @Override
            public void bindItem(int pos, MessageAllModel.Linkurl item, NestViewHolder holder) {
                holder.setText (R.id.link_titleTv,(CharSequence) item.name);
            }
        } );
    }

    /**
     * Builds the key/value rows. A null or empty content list hides the view. Otherwise each row
     * shows the key with a full-width colon added, so key "Price" with value "100" shows "Price："
     * and "100".
     */
    private void bindContent(MessageAllModel data) {
        if(data.content==null || data.content.size ()==0){

            contentList.setVisibility (View.GONE);

            return;
        }

        contentList.setVisibility (View.VISIBLE);
       List<MessageAllModel.Content> items  = new ArrayList<> (  );
       items.addAll ( data.content );

        NestListAdapter<MessageAllModel.Content> adapter = new NestListAdapter<MessageAllModel.Content>(R.layout.system_generaitem_item,items ) {
            @Override
            public void bindItem(int pos, MessageAllModel.Content item, final NestViewHolder holder) {

                TextView keyTv = (TextView) holder.getView(R.id.key);
               TextView valueTv = (TextView) holder.getView(R.id.val);

                // The key color is set on every bind, so a recycled row layout always shows it in
                // text_color14.
                keyTv.setTextColor(context.getResources().getColor(R.color.text_color14));

                keyTv.setText (item.key+"：");

                valueTv.setText (item.val);
            }
        };

      contentList.setAdapter (adapter);




    }

    /**
     * Hook called at the end of updateView, when linkUrlList already holds the current entries.
     */
    protected abstract void setupItemClicks(MessageAllModel data);

}

/*
 * Renders one message-center row from a MessageAllModel: an HTML headline, a name line, a
 * timestamp and an optional nested list of link titles, on top of the delete-row behavior
 * inherited from MsgDelItemRow. Each constructor inflates listitem_msgcenter_nine into the view
 * itself and caches its children, after which bind forwards to fillData. fillData sets the texts,
 * rebuilds the link list, lets the subclass add its part through bindExtra and ends with
 * bindDeleteRow. onClick reports a click to the registered EventCallback as the view id plus the
 * position saved by the last fillData.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so each concrete row supplies bindExtra; one instance acts as click listener, callback
 * host and item binder at once.
 */
public abstract class BaseNineMessageItem extends MsgDelItemRow implements View.OnClickListener , BaseRVAdapter.EventCallbackHost , BaseRVAdapter.ItemBinder {
    private SimpleDraweeView coverIv;
    private TextView         titleTv;
    private TextView         nameTv;
    private TextView         timeTv;
    protected MyNestFullListView linkListView;
    private Context            context;
    private BaseRVAdapter.EventCallback eventCallback;
    private int                         position;
    private MessageAllModel             model;

    /**
     * The item must be a MessageAllModel that also implements SelectableItem, because fillData
     * casts it to both; any other object throws ClassCastException.
     */
    @Override
    public void bind(Object item, int position, Object[] payload) {
        fillData((MessageAllModel) item, position, payload);
    }

    public BaseNineMessageItem(Context context) {
        super(context);
        initViews();
    }
    public BaseNineMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public BaseNineMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    /**
     * Every id looked up here must exist in listitem_msgcenter_nine, or the field stays null and
     * fillData fails. deleteButton is inherited and must be set here, because this layout gives it its
     * own id.
     */
    private void initViews() {
        // Inflating with this as root attaches the layout's views to this row, so the findViewById
        // calls below search them.
        inflate(getContext(), R.layout.listitem_msgcenter_nine,this);
        deleteButton = findViewById(R.id.delete);
        context = getContext();
        titleTv = findViewById(R.id.announcementtitle);
        nameTv = findViewById(R.id.announcementname);
        timeTv = findViewById(R.id.announcementtime);
        coverIv = findViewById(R.id.msgtmp_ten_coverIv);
       linkListView= findViewById(R.id.eightclick_lv);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View view) {
        if (null != eventCallback) {
            eventCallback.onEvent(view.getId(), position);
        }
    }

    public void fillData(final MessageAllModel item, int position, Object... payloads) {
        // Saved so that clicks report the position of the most recent bind.
        this.position = position;
        model = item;
        titleTv.setText(Html.fromHtml(item.text));
        nameTv.setText(item.title);
        timeTv.setText(item.create_time);
        setupLinkList(item);
        // bindExtra runs after the shared fields are filled, so a subclass can still change them;
        // bindDeleteRow comes last.
        bindExtra(item);
        bindDeleteRow((SelectableItem) item, position, payloads);
    }

    protected abstract void bindExtra(MessageAllModel item);

    protected void setupLinkList(MessageAllModel item) {
        // Null and empty lists both hide the list, and both branches set visibility, so a row that
        // showed links for one item does not keep showing them for an item without links.
        if (item.linkurlS == null || item.linkurlS.size() == 0) {
            linkListView.setVisibility(View.GONE);
        } else {
            linkListView.setVisibility(View.VISIBLE);

            // The links are copied into a fresh list behind a new adapter on every bind; each
            // nested row shows only the link's name in link_titleTv.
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

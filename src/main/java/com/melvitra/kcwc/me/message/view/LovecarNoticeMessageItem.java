/*
 * Renders one car notice message row from a LovecarMsgItem, using the layout
 * listitem_msglovecar_notice. initView looks up its text views by id. bindData fills in the title,
 * the time and an HTML-rendered description, and passes the item to the inherited bindDeleteRow. A
 * row listener set on each bind decides where a tap leads. onClick forwards view-id events, with
 * the last bound position, to the callback set through setOnEventCallback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.MessageLovecarModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;

public class LovecarNoticeMessageItem extends MsgDelItemRow implements View.OnClickListener, BaseRVAdapter
        .EventCallbackHost, BaseRVAdapter.ItemBinder {

    /**
     * Null until setOnEventCallback is called; onClick skips the call while it is null.
     */
    private BaseRVAdapter.EventCallback eventCallback;

    private TextView titleView;

    private TextView createTimeView;

    private TextView descView;

    /**
     * Position from the last bindData, reported by onClick.
     */
    private int position;


    @Override
    public void bind(Object data, int position, Object[] args) {
        bindData((MessageLovecarModel.LovecarMsgItem) data, position, args);
    }

    public LovecarNoticeMessageItem(Context context) {
        super(context);
        initView();
    }

    public LovecarNoticeMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LovecarNoticeMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The views are found with findViewById after inflation, so initView must run before any
     * bindData; each constructor calls it.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.listitem_msglovecar_notice, this);
        ButterKnife.bind(this);
        deleteButton = (ImageView) findViewById(R.id.msglovecar_notice_delete);
        titleView = (TextView) findViewById(R.id.msglovecar_notice_titleTv);
        createTimeView = (TextView) findViewById(R.id.msglovecar_notice_createTimeTv);
        descView = (TextView) findViewById(R.id.msglovecar_notice__descTv);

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

    public void bindData(final MessageLovecarModel.LovecarMsgItem item, int position, Object... args) {
        this.position = position;

        createTimeView.setText(item.create_time);
        titleView.setText(item.title);
        // web_intro is parsed as HTML, so its markup shows as styled text rather than as tags.
        descView.setText(Html.fromHtml(item.web_intro));

        bindDeleteRow(item, position, args);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An is_delete of 1 shows "已不存在" and stops before any navigation.
                if (item.is_delete ==1){
                    ToastUtil.show(getContext(), "已不存在");
                    return;
                }
                // "brand_car" sources open the brand exhibition car screen with the hall, factory
                // and event ids; every other source_type goes to the general module with
                // source_id.
                if ("brand_car".equals(item.source_type)) {
                    GotoModuleUtils.openBrandExhibitionCar(getContext(), item.hall_id, item.factory_id, item.event_id);
                } else {
                    GotoModuleUtils.openGeneralModule(getContext(), item.source_type, item.source_id);
                }

            }
        });
    }
}

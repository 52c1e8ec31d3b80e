/*
 * Draws one red packet row whose look depends on whether the packet was received, and reports
 * clicks to the adapter's event callback. The open icon of an unreceived packet sends 2 with the
 * item and position, and a click anywhere on the row sends 1. Text sizes follow the height
 * measured for the row, so they scale with it.
 */
package com.melvitra.kcwc.redpacknew.list.itemview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.RedpacketListBinding;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketItemModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;

public class RedPacketItemView extends AutoHeightByWidthLayout implements BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder {

    BaseRVAdapter.EventCallback eventCallback;

    RedpacketListBinding binding;

    /**
     * The last bound item. The click listeners read it at click time, so a recycled view reports
     * its current item.
     */
    RedPacketItemModel item;

    @Override
    public void bind(Object gallery, int p, Object[] args) {
        bindItem(((RedPacketItemModel) gallery), p, args);
    }

    public RedPacketItemView(Context context) {
        super(context);
        init();
    }

    public RedPacketItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPacketItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passes a fixed ratio to the base layout before anything is inflated.
        setRatioWithoutLayout(0.28985506F);

        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_redpacket_list, this, true);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;

    }

    public void bindItem(RedPacketItemModel item, int p, Object... datas) {
        this.item = item;

        // A received packet gets the opened background and icon, and its icon listener is removed
        // so a recycled row no longer sends event 2. An unreceived packet gets a listener that
        // does send it.
        if (item.isReceive()) {
            binding.rightIcon.setImageResource(R.drawable.bg_redpacket_list_item_opened);
            binding.leftIcon.setImageResource(R.drawable.icon_hb_ylq);

            binding.leftIcon.setOnClickListener(null);
        }else {
            binding.rightIcon.setImageResource(R.drawable.bg_redpacket_list_item);
            binding.leftIcon.setImageResource(R.drawable.icon_hb_kai_small);

            binding.leftIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventCallback != null) {
                        // p is the position captured at this bind, while the item is read from the
                        // field.
                        eventCallback.onEvent(2, RedPacketItemView.this.item, p);
                    }
                }
            });
        }
        // The word over the button says what its picture shows: 已领取 (in black, as white reads
        // neither on the received green nor on the blue beside it) or 打开; its description too.
        TextView word = (TextView) findViewById(R.id.tv_open);
        word.setText(item.isReceive() ? "已领取" : "打开");
        word.setTextColor(item.isReceive() ? Color.BLACK : Color.WHITE);
        binding.leftIcon.setContentDescription(word.getText());

        binding.timeView.setText(item.welcome_screen);
        binding.titleView.setText(item.getDesc());

        // The logo is requested resized to 180 by 180 before it is parsed into a Uri for the image
        // view.
        binding.picView.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.logo, 180, 180)));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventCallback != null) {
                    eventCallback.onEvent(1, RedPacketItemView.this.item, p);
                }
            }
        });

    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken after super.onMeasure, when getMeasuredHeight holds this pass's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        adjustTextSize();
    }

    private void adjustTextSize() {
        // Time text gets 18% of the row height and title text 14%, rounded to whole pixels; a row
        // 200 px high gives 36 px and 28 px.
        int textSize1 = Math.round(getMeasuredHeight() * .18f);
        int textSize2 = Math.round(getMeasuredHeight() * .14f);

        binding.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
    }
}

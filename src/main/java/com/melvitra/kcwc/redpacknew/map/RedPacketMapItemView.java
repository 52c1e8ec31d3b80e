/*
 * Draws one red-packet row in a RecyclerView and reports taps through the callback given to
 * setOnEventCallback. For each position, bind casts the item and fills the avatar, background,
 * open button, title and caption from the model. A tap on the button of an unreceived entry sends
 * event 2, and a tap anywhere on the row sends event 1; each carries the model and the position.
 * The row's height follows its width by a fixed ratio, and every measure pass rescales both texts
 * from the measured height.
 */
package com.melvitra.kcwc.redpacknew.map;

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
import com.melvitra.kcwc.databinding.RedpacketMapListItemBinding;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketItemModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;

public class RedPacketMapItemView extends AutoHeightByWidthLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    RedpacketMapListItemBinding binding;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Stays null until setOnEventCallback runs, so both click handlers check it before use.
     */
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object item, int position, Object[] args) {
        // The cast has no check. The adapter builds this view only for the item view type, which
        // getItemViewType gives to RedPacketItemModel entries.
        bindModel((RedPacketItemModel) item, position, args);
    }

    public RedPacketMapItemView(Context context) {
        super(context);
        initView();
    }

    public RedPacketMapItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public RedPacketMapItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        setRatioWithoutLayout(0.30793652f);
        // The params span the full width, so the parent layout derives the height from the list's
        // width.
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout to this view, so the binding's children live
        // inside this row.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_redpacket_map_list, this, true);

    }


    /**
     * Both click listeners read this field when tapped, so they act on the model of the latest
     * bind. The position they send, however, is the one captured when the listener was made.
     */
    RedPacketItemModel model;

    public void bindModel(RedPacketItemModel model, int position, Object... args) {
        this.model = model;
        // The avatar is requested at 180 by 180 through ImageUrlUtil.
        binding.ivAvatar.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(model.logo, 180, 180)));
        if (model.isReceive()) {
            binding.ivBg.setImageResource(R.drawable.bg_redpacket_list_item_opened);
            binding.btnOpen.setImageResource(R.drawable.icon_hb_ylq);
            // Rows are recycled, so this listener must be cleared. Otherwise a received row would
            // keep the open action from an earlier unreceived bind.
            binding.btnOpen.setOnClickListener(null);
        } else {
            binding.ivBg.setImageResource(R.drawable.bg_redpacket_list_item);
            binding.btnOpen.setImageResource(R.drawable.icon_hb_kai_small);
            // A new listener is made on each bind, so it carries this bind's position.
            binding.btnOpen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventCallback != null) {
                        eventCallback.onEvent(2, RedPacketMapItemView.this.model, position);
                    }
                }
            });
        }
        // The word over the button says what its picture shows: 已领取 (black, to read on the
        // received picture's green) or 开; the button's description says the same.
        TextView word = (TextView) findViewById(R.id.tv_open);
        word.setText(model.isReceive() ? "已领取" : "开");
        word.setTextColor(model.isReceive() ? Color.BLACK : Color.WHITE);
        binding.btnOpen.setContentDescription(word.getText());
        binding.tvTitle.setText(model.welcome_screen);
        binding.tvDesc.setText(model.getDesc());
        // The row listener is replaced on every bind, for the same reason as the button listener:
        // it must carry the current position.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventCallback != null) {
                    eventCallback.onEvent(1, RedPacketMapItemView.this.model, position);
                }
            }
        });
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This runs after super.onMeasure, so getMeasuredHeight already holds this pass's height.
        adjustTextSize();

    }

    private void adjustTextSize() {

        // Sizes are fixed fractions of the row height, rounded to whole pixels. For example, a 200
        // px row gives round(32.99) = 33 px for the title and round(26.80) = 27 px for the
        // caption.
        int textSize1 = Math.round(0.16494845f * getMeasuredHeight());
        int textSize2 = Math.round(0.13402061f * getMeasuredHeight());

        // The PX unit applies the rounded values as raw pixels, with no density scaling on top.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
        binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);

    }
}

/*
 * Renders one lottery entry as a row view. The constructors inflate the row layout into the view
 * itself and bind its child views. The adapter then calls bind, which casts the item to
 * LotteryModel.ListBean and hands it to bindData. bindData fills in the cover, title, amount and
 * draw-rule text, greys the row out when status is 3, and shows the action views only when is_join
 * is nonzero. It also sets a click handler that opens the detail page for the item's id, while
 * onClick reports a clicked view's id together with the last bound position.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.LotteryModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class JinLiItem extends LinearLayout implements View.OnClickListener,BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder{


    @BindView(R.id.item_action_logo)
    ImageView item_action_logo;

    @BindView(R.id.item_cover)
    SimpleDraweeView itemCover;
    @BindView(R.id.item_cover_lay)
    View itemCoverLay;

    @BindView(R.id.item_cover_lay_tv)
   TextView itemCoverLayTv;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_value)
    TextView itemValue;
    @BindView(R.id.item_value_kay)
    TextView itemValueKay;
    @BindView(R.id.item_log)
    TextView itemLog;
    @BindView(R.id.item_action)
    TextView itemAction;

    /**
     * Set on each bindData call, so onClick reports the row the view currently shows; a recycled
     * view gets its new position when it is bound again.
     */
    private int position;
    private BaseRVAdapter.EventCallback eventCallback;


    /**
     * The item must be a LotteryModel.ListBean or the cast throws ClassCastException; position and
     * payload are forwarded as they are.
     */
    @Override
    public void bind(Object item, int position, Object... payload) {
        bindData((LotteryModel.ListBean) item,position,payload);
    }

    public JinLiItem(Context context) {
        super(context);
        init();
    }

    public JinLiItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JinLiItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JinLiItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the layout's children exist and the annotated fields are
     * set before bind can run; binding has to follow the inflate, because the ids are looked up
     * among this view's children.
     */
    public void init(){
        View.inflate(getContext(), R.layout.item_lottery_main, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // eventCallback must have been set through setOnEventCallback first, otherwise this throws
        // NullPointerException.
        eventCallback.onEvent(v.getId(),position);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }


    public void bindData(final LotteryModel.ListBean bean, int position, Object... payload){
        this.position=position;

        // A new hierarchy is built and set on every bind, so the rounding and fade settings come
        // from buildHierarchy each time.
        itemCover.setHierarchy(buildHierarchy(getResources()));
        // A non-empty cover is requested resized to 690 by 460 through ImageUrlUtil; an empty or
        // null cover falls back to a fixed local resource URI.
        if (!TextUtils.isEmpty(bean.cover)){
            itemCover.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(bean.cover,690,460)));
        }else {
            Uri uri=Uri.parse("res://com.melvitra.kcwc/2131230911");
            itemCover.setImageURI(uri);
        }

        itemTitle.setText("[路书锦鲤]"+bean.name);
        itemValue.setText(bean.money+" 元");

        // Status 3 shows the mask and its text over the cover and turns every text grey. Any other
        // status hides the mask with INVISIBLE, so it still takes its layout space, and restores
        // the normal colours. Both branches set every colour, which a recycled row needs in order
        // to drop the previous item's look.
        if (bean.status==3){
            itemCoverLay.setVisibility(VISIBLE);
            itemCoverLayTv.setVisibility(VISIBLE);

            itemTitle.setTextColor(getResources().getColor(R.color.tv_999999));
            itemValue.setTextColor(getResources().getColor(R.color.tv_999999));
            itemValueKay.setTextColor(getResources().getColor(R.color.tv_999999));
            itemLog.setTextColor(getResources().getColor(R.color.tv_999999));
            itemAction.setTextColor(getResources().getColor(R.color.tv_999999));

        }else {
            itemCoverLay.setVisibility(INVISIBLE);
            itemCoverLayTv.setVisibility(INVISIBLE);

            itemTitle.setTextColor(getResources().getColor(R.color.tv_333333));
            itemValue.setTextColor(getResources().getColor(R.color.tv_ff7f2c));
            itemValueKay.setTextColor(getResources().getColor(R.color.tv_ff7f2c));
            itemLog.setTextColor(getResources().getColor(R.color.tv_c0c0c0));
            itemAction.setTextColor(getResources().getColor(R.color.tv_1fb497));
        }

        // is_join of 0 hides the action logo and text with GONE, so they take no space; any other
        // value shows them.
        if (bean.is_join==0){
            item_action_logo.setVisibility(GONE);
            itemAction.setVisibility(GONE);
        }else {
            item_action_logo.setVisibility(VISIBLE);
            itemAction.setVisibility(VISIBLE);
        }


        // Both is_open branches choose the text the same way. For example, open_type 1 with
        // open_nums 0 shows the open time with automatic draw, and open_type 1 with open_nums 50
        // shows a draw once 50 is reached. Any other open_type shows that the initiator draws by
        // hand.
        if (bean.is_open==0){
            if (bean.open_type==1) {
                if (bean.open_nums==0){
                    itemLog.setText(bean.open_time+" 自动开奖");
                }else {
                    itemLog.setText("满" + bean.open_nums + " 开奖");
                }
            } else {
                itemLog.setText("发起人手动开奖");
            }
        }else {
            if (bean.open_type==1) {
                if (bean.open_nums==0){
                    itemLog.setText(bean.open_time+" 自动开奖");
                }else {
                    itemLog.setText("满" + bean.open_nums + " 开奖");
                }
            } else {
                itemLog.setText("发起人手动开奖");
            }
        }
        // This replaces any earlier listener, so a tap opens the detail page of the bean bound
        // last; appending an empty string turns the id into text.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动锦鲤抽奖详情页
                LotteryInfoActivity.launch(getContext(),bean.id+"");
            }
        });
    }

    /**
     * Builds the cover hierarchy with rounding params and a fade-in of 2000 ms.
     */
    private GenericDraweeHierarchy buildHierarchy(Resources resources) {
        RoundingParams rp = new RoundingParams();
        rp.setRoundAsCircle(true); //设置为圆形
        rp.setBorder(0xFFFF0000, 10.0f); //设置边框


        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(resources)
                .setRoundingParams(rp)
                .setRoundingParams(RoundingParams.fromCornersRadius(10))//设置圆角
                .setFadeDuration(2000) //设置淡入淡出时间
                .build();
        return hierarchy;
    }

}

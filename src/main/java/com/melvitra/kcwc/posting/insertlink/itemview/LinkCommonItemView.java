/*
 * Turns one DynamicLinkObj into a list row: a cover image, up to three text lines and a remove
 * button. The adapter calls bind, which forwards to bindData. bindData loads the cover, sets
 * whether the remove button shows, hides empty texts and then gives out line limits based on which
 * texts are still visible. A tap on the remove button reports event 0 to the callback the adapter
 * set.
 */
package com.melvitra.kcwc.posting.insertlink.itemview;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.posting.insertlink.model.DynamicLinkObj;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class LinkCommonItemView extends ConstraintLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {


    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.tv_desc1)
    TextView      tvDesc1;
    @BindView(R.id.tv_desc2)
    TextView      tvDesc2;
    @BindView(R.id.btn_remove)
    ImageView     btnRemove;

    @BindDimen(R.dimen.sp15)
    int d_price;
    @BindColor(R.color.bg_10)
    int c_highLight;
    @BindColor(R.color.text_color68)
    int c_price;
    @BindColor(R.color.devider)
    int c_bg;

    public LinkCommonItemView(Context context) {
        super(context);
        initView();
    }


    public LinkCommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LinkCommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The background is set after bind because the binding fills in c_bg, and c_bg is 0 before
     * that.
     */
    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.item_link_common, this);
        ButterKnife.bind(this);
        setBackgroundColor(c_bg);


    }


    DynamicLinkObj linkObj;


    public void bindData(DynamicLinkObj value, int position, Object... parm) {

        linkObj = value;
        Glide.with(getContext()).load(ImageUrlUtil.getSizedUrl(value.getCover(),180,180)).error(R.drawable.img_default_cover).dontAnimate().into(ivPic);

        // When parm[0] is present it must be a Boolean, or the cast throws. With no extra
        // arguments the remove button stays hidden, so it shows only when the caller passes true.
        if (!ArrayUtils.isEmpty(parm)) {
            boolean isEditEnable = (boolean) parm[0];
            if (isEditEnable) {
                btnRemove.setVisibility(VISIBLE);
            } else {
                btnRemove.setVisibility(GONE);
            }
        } else {
            btnRemove.setVisibility(GONE);
        }

        setTextOrHide(tvTitle,value.getTitle());
        setTextOrHide(tvDesc1,value.getDesc1());
        setTextOrHide(tvDesc2,value.getDesc2());
        // This call must follow the three setTextOrHide calls, because the limits depend on which
        // views those calls left visible.
        updateMaxLines();

        int  lineCount  =tvTitle.getLineCount();
        int maxLines  =tvTitle.getMaxLines() ;
        // This runs after updateMaxLines, so the title's line limit is already final when it is
        // called.
        ViewUtil.adjustmentSpanEllipsize(tvTitle,value.getTitle());



    }

    private void setTextOrHide(TextView view,CharSequence content){

        // Null and empty text both count as missing, so any DynamicLinkObj field that was never
        // set hides its line.
        if(TextUtils.isEmpty(content)){
            view.setVisibility(GONE);
        }else{
            view.setVisibility(VISIBLE);
            view.setText(content);
        }



    }


    /**
     * All three limits are reset to one line first, because a reused row can still carry a
     * two-line limit from the item it showed before. For example, if desc1 is set and desc2 is
     * empty, desc1 gets two lines. If both descs are empty, the title gets two lines.
     */
    private void  updateMaxLines(){
        tvTitle.setMaxLines(1);
        tvDesc1.setMaxLines(1);
        tvDesc2.setMaxLines(1);


        if (tvDesc1.getVisibility() == GONE && tvDesc2.getVisibility() == GONE){
            tvTitle.setMaxLines(2);
        } else if (tvDesc2.getVisibility() == GONE){
            tvDesc1.setMaxLines(2);
        }else if (tvDesc1.getVisibility() == GONE){
            tvDesc2.setMaxLines(2);
        }

    }

    @Override
    public void bind(Object onwObj, int position, Object[] parm) {
        bindData((DynamicLinkObj) onwObj, position, parm);
    }

    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        eventCallback = callback;
    }

    /**
     * Nothing happens until setOnEventCallback has been called.
     */
    @OnClick(R.id.btn_remove)
    public void onViewClicked() {
        if (eventCallback != null) {
            eventCallback.onEvent(0);
        }
    }
}

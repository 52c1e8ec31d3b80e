/*
 * Renders one picture-style message row: a cover image, a title, an optional HTML intro, and the
 * delete toggle from MsgDelItemRow. The adapter calls bind, which casts the data and forwards it
 * to bindItem. bindItem stores the position, fills the views and passes the item and extra
 * arguments to bindDeleteRow. It then replaces the row's click listener, so a tap either shows a
 * toast for removed content or opens the content module. initView must run before binding because
 * it sets deleteButton; while that field is null, bindDeleteRow returns at once.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.MessageLovecarModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class LovecarPicMessageItem extends MsgDelItemRow implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @BindView(R.id.msglovecar_pic_coverIv)
    SimpleDraweeView mMsglovecarPicCoverIv;
    @BindView(R.id.msglovecar_pic_titleTv)
    TextView         mMsglovecarPicTitleTv;
    @BindView(R.id.msglovecar_pic_introTv)
    TextView mMsglovecarPicIntroTv;

    /**
     * Position from the latest bind; onClick reports it with the clicked view's id, so it matches
     * the shown item only while bindItem runs on every rebind.
     */
    private int                           position;
    private BaseRVAdapter.EventCallback   eventCallback;


    @Override
    public void bind(Object dataObj, int position, Object[] o) {
        // The cast throws ClassCastException if the adapter hands over anything other than a
        // LovecarMsgItem.
        bindItem((MessageLovecarModel.LovecarMsgItem) dataObj, position,o);
    }

    public LovecarPicMessageItem(Context context) {
        super(context);
        initView();
    }

    public LovecarPicMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LovecarPicMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.listitem_msglovecar_pic, this);
        ButterKnife.bind(this);
        // Looked up by hand after ButterKnife.bind because the base-class field carries no
        // annotation; this is the button that bindDeleteRow drives.
        deleteButton = (ImageView)findViewById(R.id.msglovecar_pic_delete);
    }
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback=eventCallback;
    }

    @Override
    public void onClick(View v) {
        if(eventCallback!=null)eventCallback.onEvent(v.getId(),position);
    }

    /**
     * 恋车圈官方通知类型
     */
    public void bindItem(final MessageLovecarModel.LovecarMsgItem item,int position,Object... args) {
        this.position= position;
        mMsglovecarPicTitleTv.setText(item.title);
        // A blank intro hides the view entirely. VISIBLE is set explicitly in the other branch
        // because a recycled row may still be GONE from an earlier item.
        if(HtmlFontUtil.isBlankText(item.web_intro)){
            mMsglovecarPicIntroTv.setVisibility(GONE);
        }else{
            mMsglovecarPicIntroTv.setVisibility(VISIBLE);
            mMsglovecarPicIntroTv.setText(Html.fromHtml(item.web_intro));
        }
        ImageLoadUtil.loadImageWithSize(mMsglovecarPicCoverIv, item.thumb, 750, 422);

        bindDeleteRow(item,position,args);

        // A new listener is set on every bind so the closure holds the current item; a recycled
        // row cannot open the previous item's content.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_delete equal to 1 marks removed content: the tap only shows a toast and never
                // navigates.
                if(item.is_delete==1){
                    ToastUtil.showToast(getContext(),"已不存在");
                }else{
                //查看内容
                    if("lovecar".equals(item.type)){ //秀车类型
                        GotoModuleUtils.openContentModule(getContext(),"showcar", item.source_id);
                    }else{
                        GotoModuleUtils.openContentModule(getContext(), item.type, item.source_id);
                    }
                }
            }
        });
    }

}

/*
 * Horizontal row showing the article behind a like message: a cover thumbnail, title and
 * description, all taken from the message's comment object. Every constructor runs initView, which
 * inflates the layout and looks the views up once. bind casts the adapter's data to
 * MessageAllModel before bindItem fills the views.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.ImageLoadUtil;

public class MessageZanArticleView extends LinearLayout implements BaseRVAdapter.ItemBinder {
    private SimpleDraweeView coverImage;
    private TextView titleView;
    private TextView introView;

    @Override
    public void bind(Object dataObj, int position,Object[] o) {
        bindItem((MessageAllModel)dataObj,position,o);
    }

    public MessageZanArticleView(Context context) {
        super(context);
        initView();
    }

    public MessageZanArticleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MessageZanArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOrientation(LinearLayout.HORIZONTAL);
        // Params are set on the row itself, so a parent that adds it without params of its own
        // gets full width and wrapped height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating into this view attaches the layout's children, which is what lets the
        // findViewById calls below succeed.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zan_article,this);
        coverImage = (SimpleDraweeView)findViewById(R.id.dianzan_essayCoverIV);
        titleView= (TextView)findViewById(R.id.dianzan_essayTitlelTv);
        introView = (TextView)findViewById(R.id.dianzan_essayIntroTv);
    }

    public void bindItem(MessageAllModel item, int position,Object... args) {
        // mComment is dereferenced directly, so it must be non-null; position and the extra
        // arguments are not used here.
        MessageAllModel.Comment comment= item.mComment;
        // The cover thumbnail is requested at 120 by 120.
        ImageLoadUtil.loadImageWithSize(coverImage,comment.thumb,120,120);
        titleView.setText(comment.title);
        introView.setText(comment.desc);
    }
}

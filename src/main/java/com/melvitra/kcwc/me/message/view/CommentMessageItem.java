/*
 * Renders an article-comment notification from a MessageCommentModel.CommentMsgItem. It shows a
 * header for the commenting user (avatar badge, nickname, sex/age chip, time, doyen and model
 * markers, brand logo), then the comment, the quoted text it replies to, and a card for the
 * original article. There are three click paths. The reply button opens ReplyMoreEditorActivity
 * with the item's ids. Spans in the comment open @users or the image viewer. The whole row opens
 * the article detail unless the article is deleted. All listeners are created again on each bind,
 * so they capture the current item's user and content. Unlike the MsgDelItemRow items, this row is
 * a plain LinearLayout with no delete row.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.comment.ReplyMoreEditorActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.MessageCommentModel;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;

/**
 * 文章评论
 */
public class CommentMessageItem extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindView(R.id.dianzan_avatarIv)
    AvatarBadgeView mDianzanAvatarIv;
    @BindView(R.id.dianzan_nickNameTV)
    TextView mDianzanNickNameTV;
    @BindView(R.id.dianzan_masterTv)
    TextView mDianzanMasterTv;
    @BindView(R.id.dianzan_modelIv)
    ImageView mDianzanModelIv;
    @BindView(R.id.dianzan_timeTv)
    TextView mDianzanTimeTv;
    @BindView(R.id.dianzan_sexCTV)
    CustomTextView mDianzanSexCTV;
    @BindView(R.id.commment_replyTv)
    TextView replyTv;
    @BindView(R.id.dianzan_brandlogoTv)
    SimpleDraweeView mDianzanBrandlogoTv;
    @BindView(R.id.dianzan_commentTv)
    TextView mDianzanCommentTv;
    @BindView(R.id.dianzan_essayCoverIV)
    SimpleDraweeView mDianzanEssayCoverIV;
    @BindView(R.id.dianzan_essayTitlelTv)
    TextView mDianzanEssayTitlelTv;
    @BindView(R.id.dianzan_essayIntroTv)
    TextView mDianzanEssayIntroTv;
    @BindView(R.id.dianzan_essaylayout)
    LinearLayout mDianzanEssaylayout;
    @BindView(R.id.dianzan_essaydel)
    TextView essaydelTv;
    @BindView(R.id.comment_reply_text)
    TextView commentReplytext;
    /**
     * Row position from the most recent bindData, reported by onClick.
     */
    private int position;
    private BaseRVAdapter.EventCallback eventListener;

    @Override
    public void bind(Object item, int position, Object[] payload) {
        bindData((MessageCommentModel.CommentMsgItem) item, position, payload);
    }

    public CommentMessageItem(Context context) {
        super(context);
        initView();
    }

    public CommentMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.listitem_msgcenter_comment, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventListener = callback;

    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view's id and the stored position. Nothing is sent until a callback
        // is set.
        if (eventListener != null) {
            eventListener.onEvent(v.getId(), position);
        }
    }

    public void bindData(MessageCommentModel.CommentMsgItem item, int position, Object... payload) {
        this.position = position;

        final MessageCommentModel.MsgCommentUser user = item.user;
        final MessageCommentModel.MsgCommentContent content = item.content;
        // The sex is passed along with the avatar URL to setAvatarUrlWithDefault.
        mDianzanAvatarIv.setAvatarUrlWithDefault(user.avatar, user.sex);
        mDianzanNickNameTV.setText(user.nickname);
        // Only sex 1 gets the male icon and btn_bg20 stroke. Any other value, 0 included, gets the
        // female icon and bg_9.
        if (user.sex == 1) {// 男
            mDianzanSexCTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man, 0, 0, 0);
            mDianzanSexCTV.setStrokeColorAndWidth(R.color.btn_bg20);
        } else {
            mDianzanSexCTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman, 0, 0, 0);
            mDianzanSexCTV.setStrokeColorAndWidth(R.color.bg_9);
        }
        // An age of 0 is shown as a single space, not as "0".
        if (user.age == 0) {
            mDianzanSexCTV.setText(" ");
        } else {
            mDianzanSexCTV.setText(user.age + "");
        }
        mDianzanTimeTv.setText(user.time);
        if (user.is_doyen == 1) {// 达人
            mDianzanMasterTv.setVisibility(View.VISIBLE);
        } else {
            mDianzanMasterTv.setVisibility(View.GONE);
        }
        // The vip_type checks below run after is_vip and override it for types 0 to 3. For
        // example, is_vip 1 with vip_type 0 first shows orange and then hides it, while is_vip 1
        // with vip_type 2 ends blue. For a type outside 0 to 3, the is_vip result stands.
        if (user.is_vip == 1) {// VIP
            mDianzanAvatarIv.showVipOrange();
        } else {
            mDianzanAvatarIv.hideGender();
        }
        if (user.vip_type == 0) {// VIP类型
            mDianzanAvatarIv.hideGender();
        } else if (user.vip_type == 1) {
            mDianzanAvatarIv.showVipOrange();
        } else if (user.vip_type == 2) {
            mDianzanAvatarIv.showVipBlue();
        } else if (user.vip_type == 3) {
            mDianzanAvatarIv.showVipRed();
        }
        if (user.is_model == 1) {// 车模
            mDianzanModelIv.setVisibility(View.VISIBLE);
        } else {
            mDianzanModelIv.setVisibility(View.GONE);
        }

        replyTv.setOnClickListener(new View.OnClickListener() {// 回复
            @Override
            public void onClick(View v) {
                // Numeric ids are turned into strings by appending "". The order passed is
                // comment_pid, user_id, source_id, comment_id, message_type.
                ReplyMoreEditorActivity.start(getContext(),content.comment_pid+"",user.user_id+"",content.source_id+"",content.comment_id+"",user.message_type);
            }
        });

        ImageLoadUtil.displayImage(mDianzanBrandlogoTv,user.owner_car_brand_logo,120,120);
        // The delete flag is checked before the text, so a deleted comment shows the notice even
        // when its text is blank. A blank, non-deleted comment hides the view.
        if(content.comment_is_delete==1){
            mDianzanCommentTv.setVisibility(View.VISIBLE);
            mDianzanCommentTv.setText("该条评论已删除");
        }else if(!HtmlFontUtil.isBlankText(content.comment_text)){
            mDianzanCommentTv.setVisibility(VISIBLE);
            // Without images (null or zero length) the text is shown as is. Otherwise
            // showImageAtText builds the clickable text.
            if(content.comment_imgs==null||content.comment_imgs.length<=0){
                mDianzanCommentTv.setText(content.comment_text);
            }else{
                TextUtil.showImageAtText(mDianzanCommentTv,content.comment_text, null, new BaseRVAdapter.EventCallback() {
                    @Override
                    public void onEvent(int type, Object... params) {
                        // Type 0 carries the clicked HomeListItem.AtUser in params[0]. Type 1
                        // opens every comment image in the viewer, whichever one was clicked.
                        if (type == 0) {// @me
                            HomeListItem.AtUser atUser = (HomeListItem.AtUser) params[0];
                            UserPageActivity.start(getContext(), atUser.user_id);
                        }else if(type==1){// img
                            ArrayList<String> imgs = ArrayUtils.toWrappedArrayList(content.comment_imgs);
                            PhotoViewerActivity.startViewer(getContext(), imgs);
                        }
                    }
                });
            }
        }else{
            mDianzanCommentTv.setVisibility(View.GONE);
        }

        // Blank reply text hides the view before the reply's delete flag is checked, so a deleted
        // reply with blank text stays hidden.
        if(HtmlFontUtil.isBlankText(content.comment_reply_text)){
            commentReplytext.setVisibility(GONE);
        }else{
            commentReplytext.setVisibility(VISIBLE);
            if(content.comment_reply_is_delete==1){
                commentReplytext.setText("该评论已被删除");
                // Both branches set a text color, because a reused row would otherwise keep the
                // color from its previous item.
                commentReplytext.setTextColor(getResources().getColor(R.color.text_color17));
            }else{
                commentReplytext.setTextColor(getResources().getColor(R.color.text_color9));
                commentReplytext.setVisibility(View.VISIBLE);
                // For sender "Ann" and reply "hi", txt is "Ann:hi", with "Ann:" passed as the
                // token for the text_color10 foreground.
                String nick = content.comment_reply_send_user + ":";
                String txt = nick + content.comment_reply_text;
                SpannableString ss = SpanUtils.applyForegroundColorToken(
                        getResources().getColor(R.color.text_color10), txt, nick);
                commentReplytext.setText(ss);
            }

        }

        // A deleted article hides the whole card and shows the deleted label instead. Otherwise
        // the card gets its title, description and a 120x120 cover.
        if (content.is_delete == 1) {
            mDianzanEssaylayout.setVisibility(View.GONE);
            essaydelTv.setVisibility(VISIBLE);
        } else {
            mDianzanEssaylayout.setVisibility(View.VISIBLE);
            mDianzanEssayTitlelTv.setText(content.title);
            mDianzanEssayIntroTv.setText(content.desc);
            essaydelTv.setVisibility(View.GONE);
            ImageLoadUtil.displayImage(mDianzanEssayCoverIV,content.thumb,120,120);
        }

        this.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The delete check is repeated at click time, so a deleted article shows a toast
                // instead of opening the detail.
                if (content.is_delete == 1) {
                    ToastUtil.showToast(getContext(),"原帖已删除");
                    return;
                }
                // source_id is passed as a string, together with the content type.
                GotoModuleUtils.openCarDiscoveryDetail(getContext(), String.valueOf(content.source_id), content.type);
            }
        });
    }

}

/*
 * Renders one expert question in a MultiType list and handles its taps. register ties the
 * listitem_user_qa_item layout to this holder class on an adapter. bind forwards to bindQuestion,
 * which stores the item through the base bind and then fills content, asker, avatar, reply time,
 * image flag and view count. openUserPage and openQuestionDetail read the stored bindData, so they
 * act only after a bind and only for positive ids. clearViewState blanks the texts and hides the
 * image flag.
 */
package com.melvitra.kcwc.me.qa.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.QaItemBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.qa.bean.ExpertQuestionItemData;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class QaItemView extends BaseBindMultiTypeViewHolder<ExpertQuestionItemData, QaItemBinding> {

    public static void register(MultiTypeAdapter adapt) {
        BaseMultiTypeViewHolder.inject(adapt, R.layout.listitem_user_qa_item, QaItemView.class);
    }

    public QaItemView(View v) {
        super(v);
        // Hands this holder to the layout's binding variable so the layout can reach its methods.
        binding.setHolder(this);
    }

    @Override
    public void bind(ExpertQuestionItemData data) {
        bindQuestion(data);
    }

    /**
     *  查看用户个人首页
     */
    public void openUserPage(){
        // Any of these cases makes the tap do nothing: no bound item, no creator, or a creator id
        // of zero or less. The id is sent under the extra key "id".
        if( null!=bindData && null!=bindData.createUser && bindData.createUser.id>0){
            Intent intent=new Intent();
            intent.setClass(this.getContext(), UserPageActivity.class);
            intent.putExtra("id",bindData.createUser.id);
            getContext().startActivity(intent);
        }
    }

    /**
     * 问题详情
     */
    public void openQuestionDetail(){
        if(null!=bindData  && bindData.id>0 ){
            // Only a positive question id opens the detail screen.
            ModuleNavigator.openExpertAskDetail(getContext(),bindData.id);
        }
    }

    public void bindQuestion(ExpertQuestionItemData data){
        // The lines below read bindData right after this call, so it has to come first.
        super.bind(data);
        ViewUtil.setTextShow( binding.contentTv,bindData.content );
        if(null!=bindData.createUser) {

            // The asker line is 这是<nickname>的提问 with only the nickname span bold and coloured
            // 0xff4a4a4a. A blank nickname, or a missing creator, leaves askerTv untouched here.
            if (!HtmlFontUtil.isBlankText(data.createUser.nickname)) {
                ViewUtil.setTextShow(binding.askerTv, ViewUtil.getSpannableString("这是"+bindData.createUser.nickname+"的提问",bindData.createUser.nickname,new StyleSpan(Typeface.BOLD)
                        ,new ForegroundColorSpan(0xff4a4a4a)));
            }

            if (!HtmlFontUtil.isBlankText(data.createUser.avatar)) {
                binding.avatarIv
                        .setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.createUser.avatar, 360, 360)));
            }
        }


        // The text becomes the formatted time followed by 解答. A blank lastReplyTime leaves
        // replyTimeTv untouched here.
        if( !HtmlFontUtil.isBlankObject(data.lastReplyTime) ){
            String dateTime= MyDateUtils.getTimestampMinString(data.lastReplyTime);

            ViewUtil.setTextShow( binding.replyTimeTv,dateTime+"解答");
        }

        // The image flag shows only when images is non-blank. The count line appends 人已围观 to
        // diggCount, so 12 gives "12人已围观".
        ViewUtil.setVisible(!HtmlFontUtil.isBlankObject(data.images), binding.imageFlagView);
        ViewUtil.setTextShow(binding.diggCountTv,data.diggCount+"人已围观");
    }

    @Override
    public void clearViewState(){
        ViewUtil.setGone( binding.imageFlagView);
        ViewUtil.setTextShow( binding.askerTv,"");
        ViewUtil.setTextShow( binding.contentTv,"");
        ViewUtil.setTextShow( binding.replyTimeTv,"");
        ViewUtil.setTextShow( binding.diggCountTv,"");
    }

}

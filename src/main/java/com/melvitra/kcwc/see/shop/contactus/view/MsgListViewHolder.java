/*
 * Shows a shop's message list in a RecyclerView. The constructor registers the row type with a
 * HeaderAndFooterAdapter and attaches it. setData then copies contactUs.msgList.list into the
 * adapter, or hides the list when there is nothing to show. Each row is a ChatMessage read by
 * Jackson and drawn by ItemViewHolder through data binding. In mock mode both levels are replaced:
 * setData swaps in ten blank messages and each row fills itself with mock text instead of reading
 * its message.
 */
package com.melvitra.kcwc.see.shop.contactus.view;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.style.StyleSpan;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ShopContactUsMsgListItemBinding;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.me.userpage.head.UserTopInfo;
import com.melvitra.kcwc.me.view.SexAndAgeViewHolder;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.see.shop.contactus.ContactUsInfo;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 留言列表
 */


public class MsgListViewHolder {


    RecyclerView recyclerView;
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    /**
     * The last object passed to setData, kept even when null; in mock mode its msgList is
     * overwritten.
     */
    ContactUsInfo contactUs;

    public MsgListViewHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Registers the row layout and ItemViewHolder before the adapter is attached;
        // HeaderAndFooterAdapter is accepted here as a MultiTypeAdapter.
        ItemViewHolder.registerWith(adapter);
        recyclerView.setAdapter(adapter);
    }

    public void setData(ContactUsInfo contactUs) {
        this.contactUs = contactUs;
        // A null info is stored but leaves the list as it was shown before, neither cleared nor
        // hidden.
        if (this.contactUs == null) {
            return;
        }
        // Runs before the emptiness check, so in mock mode there are always ten rows, whatever the
        // server sent.
        fillMockData();
        // A missing page and an empty list both hide the RecyclerView; setVisible below undoes
        // this when a later call brings messages.
        if( this.contactUs.msgList == null ||ListUtils.isListEmpty(this.contactUs.msgList.list)){
            ViewUtil.setGone( recyclerView );
            return;
        }
        ViewUtil.setVisible(recyclerView );
        // Replacing the whole list and calling notifyDataSetChanged makes each call a full refresh
        // rather than an append.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(this.contactUs.msgList.list);
        adapter.notifyDataSetChanged();
    }

    /**
     * In mock mode replaces msgList with a fresh page of ten default ChatMessage objects; their
     * fields stay at defaults because mock rows never read them.
     */
    private void fillMockData() {
        if( !AppConfig.isMockMode()){
            return ;
        }
        this.contactUs.msgList = new ContactUsInfo.MsgListPage();
        this.contactUs.msgList.list = new ArrayList<>();
        for( int i =0 ;i<10;i++){
            this.contactUs.msgList.list.add( new ChatMessage());
        }
    }


    /**
     * Ignoring unknown properties lets extra JSON fields pass without failing; ints absent from
     * the JSON stay 0 and strings stay null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatMessage {

        @JsonProperty(value = "sender_uid")
        public int senderUid;

        @JsonProperty(value = "id")
        public int messageId;

        /**
         * Compared with 1 in bindMessage to turn on the avatar's extra mark.
         */
        @JsonProperty(value = "is_vip")
        public int isVip;

        /**
         * The row takes sex and age from senderInfo, not from this field or age.
         */
        @JsonProperty(value = "sex")
        public int sex;

        @JsonProperty(value = "age")
        public int age;

        @JsonProperty(value = "create_time")
        public String createTime;

        @JsonProperty(value = "text")
        public String messageText;

        @JsonProperty(value = "avatar")
        public String avatarUrl;

        @JsonProperty(value = "username")
        public String senderName;

        @JsonProperty(value = "reply_text")
        public String replyText;

        @JsonProperty(value = "sender_info")
        public UserTopInfo senderInfo;



    }

    /**
     * Row view for one ChatMessage; the binding is created once per view and filled again by bind
     * for each item the view is reused for.
     */
    public static class ItemViewHolder extends BaseMultiTypeViewHolder {


        ShopContactUsMsgListItemBinding binding;

        public static void registerWith(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_shop_contact_us_msg_list_item, ItemViewHolder.class);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(Object item) {
            // The cast relies on registerWith having mapped this holder to ChatMessage items.
            ChatMessage obj = (ChatMessage) item;
            bindMessage(obj);
        }

        @Override
        public void clearViewState() {

        }

        public void bindMessage(ChatMessage message) {
            // Mock mode draws placeholder content and skips the real message entirely.
            if(bindMockData()){
                return;
            }

            // A message without sender_info gets an empty UserTopInfo written back onto it, so
            // nickname, sex and age come from its defaults and later binds of the same message
            // skip this step.
            if( message.senderInfo == null ){
                message.senderInfo = new UserTopInfo();
            }
            // The sender's nickname goes into mTimeText, the formatted create_time into mMsgText
            // and the message text into mNameText.
            ViewUtil.setTextShow(binding.mTimeText, message.senderInfo.nickname);
            SexAndAgeViewHolder.bindSexAndAge(binding.mSexAndAgeInclude.getRoot(), new SexAndAgeViewHolder.SexAndAgeData(message.senderInfo.sex, message.senderInfo.age));
            ViewUtil.setTextShow(binding.mMsgText, DateUtil.formatTime(message.createTime));

            binding.mUserHeadInclude.render(new UserHeadViewHolder.UserHeadViewBean()
                    .setAvatarUrl(message.avatarUrl).setUserId(message.senderUid).setShowExtra(message.isVip == 1));
            ViewUtil.setTextShow(binding.mNameText, message.messageText);


            // The reply line shows only for non-blank reply text, with its "回复:" prefix in bold; a reused
            // row without a reply hides the last message's.
            if (!HtmlFontUtil.isBlankText(message.replyText)) {
                ViewUtil.setTextShow(binding.mSendText,
                        ViewUtil.getSpannableString("回复: "+  message.replyText, "回复:",new Object[]{new StyleSpan(Typeface.BOLD)})
                );
            } else {
                ViewUtil.setTextShow(binding.mSendText, (CharSequence) null);
            }

        }

        // shared by all items so that mock replies alternate across the list
        static int toggleCount =0;
        private boolean bindMockData() {
            if( !AppConfig.isMockMode()){
                return false;
            }
            // Counts every mock bind, including rebinds of reused rows, so which rows get a reply
            // depends on bind order: the 1st, 3rd and 5th binds show one, and the 2nd and 4th
            // clear it.
            toggleCount++;
            ViewUtil.setTextShow(binding.mTimeText, AppConfig.mockText());

            SexAndAgeViewHolder.bindSexAndAge(binding.mSexAndAgeInclude.getRoot(), new SexAndAgeViewHolder.SexAndAgeData(1, 56));
            ViewUtil.setTextShow(binding.mMsgText, AppConfig.mockText());

            binding.mUserHeadInclude.render(new UserHeadViewHolder.UserHeadViewBean()
                    .setAvatarUrl(AppConfig.mockAvatarUrl()));
            ViewUtil.setTextShow(binding.mNameText, AppConfig.mockText());


            if ( toggleCount % 2 ==1  ) {
                String replyText = AppConfig.mockText();
                ViewUtil.setTextShow(binding.mSendText,
                        ViewUtil.getSpannableString("回复: "+  replyText, "回复:",new Object[]{new StyleSpan(Typeface.BOLD)})
                );
            } else {
                ViewUtil.setTextShow(binding.mSendText, (CharSequence) null);
            }

            return true;
        }
    }
}

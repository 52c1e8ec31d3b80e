/*
 * A chat row that shows a tip message, making keywords in its text coloured and clickable.
 * fillData takes the text and keywords from the bound message; with no keywords it sets plain
 * text, otherwise buildSpans wraps each keyword's first occurrence in a ClickableSpan whose click
 * comes back through a callback. That callback opens the screen matching the keyword's type: order
 * details, a group join confirmation or a user page.
 */
package com.melvitra.kcwc.imui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment;
import com.melvitra.kcwc.groupchat.setting.GroupMemberConfirmActivity;
import com.melvitra.kcwc.imui.BaseChatRow;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.mvp.model.SpanColorModel;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :  提示文字
 */
public class TipchatRow extends BaseChatRow {

    public TipchatRow(Context context) {
        super(context);
        initRow();
    }

    private CustomTextView contentView;

    @Override
    protected void initViews() {
        // Adds chatitem_tip into this row; initListeners later looks up chat_tipTv inside it.
        inflater.inflate(R.layout.chatitem_tip,this);
    }

    @Override
    protected void initListeners() {
        contentView = (CustomTextView) this.findViewById(R.id.chat_tipTv);

        // Sets full width with content height on the row itself, as LinearLayout parameters.
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void fillData() {
        final ArrayList<NewMsgBean.Keywords> keywords = message.detail.detail_keywords;
        String content = message.detail.detailContent;
        // A null or empty keyword list skips span building and leaves the movement method
        // untouched.
        if (keywords==null || keywords.size() == 0){
            contentView.setText(content);
        } else {
            SpannableString spanCharSequence = buildSpans(content,
                    keywords, new BaseRVAdapter.EventCallback() {
                        @Override
                        public void onEvent(int position, final Object... data) {
                            // buildSpans passes the span's model as the only data item, and the
                            // list it was given holds Keywords, so this cast holds.
                            final NewMsgBean.Keywords keyword = (NewMsgBean.Keywords) data[0];

                            // Types other than the three matched here are ignored, so tapping such
                            // a keyword does nothing.
                            if ("order_detail".equals(keyword.mType)) {
                                // Needs the row's context to be a FragmentActivity to reach its
                                // support fragment manager; the id becomes a string by
                                // concatenation.
                                SubscribeOrderDetailsFragment.showByManager(((FragmentActivity)getContext())
                                        .getSupportFragmentManager(),""+keyword.mId);
                            }else if ("validateJoin".equals(keyword.mType)){
                                GroupMemberConfirmActivity.start(context,keyword.mId);
                            } else
                            if ("userInfo".equals(keyword.mType)){
                                UserPageActivity.start(context,keyword.mId);
                            }
                        }
                    });

            // Without LinkMovementMethod the TextView would not deliver touches to the
            // ClickableSpans.
            contentView.setMovementMethod( LinkMovementMethod.getInstance());

            contentView.setText(spanCharSequence);
        }
    }


    public static SpannableString buildSpans(String content,
                                             List<? extends SpanColorModel> list,
                                             BaseRVAdapter.EventCallback callback) {
        SpannableString spanCharSequence = new SpannableString(content);

        if (list == null || list.size() == 0)
            return spanCharSequence;

        // Only the first occurrence of each keyword text is marked, and a text not found gives -1
        // and is skipped. For content "tap here now" and keyword "here", indexOf gives 4 and the
        // span covers 4 to 8.
        for (final SpanColorModel model : list) {
            String colorText = model.getColorText();
            int colorStartPos = content.indexOf(colorText);

            if (colorStartPos >= 0) {

                int colorEnd = colorStartPos + model.getColorText().length();

                spanCharSequence.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                if (callback != null)
                                    callback.onEvent(0,model);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Color.parseColor throws on a color string it cannot parse;
                                // underline and shadow are removed so only the color marks the
                                // keyword.
                                ds.setColor(Color.parseColor(model.getSpanColor()));
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        },
                        colorStartPos,
                        colorEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spanCharSequence;
    }
}

/*
 * Renders each play rule as one row of text. When the rule contains a full-width colon, the part
 * before the first colon is bolded. The single rule whose heading starts with a fixed marker also
 * gets a fixed character range that is colored and clickable, and it forwards taps to the listener
 * with a null argument. Rules without that colon are shown as plain text. Identity and content
 * comparison both use the rule text, so a rule whose text changes is treated as a different row.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.PlayRuleBinding;
import com.melvitra.kcwc.mvp.model.CommonData;

/**
 * <p> Describle : 玩法规则adapter</P>
 */
public class LotteryPlayRuleAdapter extends PositionDataBoundListAdapter<CommonData, PlayRuleBinding> {
    /**
     * Optional; onItemClick is reached only through the clickable span, and always receives null.
     */
    private final RuleClickListener listener;
    private final DataBindingComponent bindingComponent;

    public LotteryPlayRuleAdapter(DataBindingComponent bindingComponent,
                                  RuleClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected PlayRuleBinding createBinding(
            ViewGroup parent) {
        return bindingComponent != null ?
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lv_play_rule, parent,
                        false, bindingComponent) :
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lv_play_rule, parent,
                        false);
    }

    @Override
    protected void onBindItem(PlayRuleBinding binding, CommonData item,
                            int position) {
        bindRuleText(binding, item, position);
    }

    protected void bindRuleText(PlayRuleBinding binding, CommonData item,
                                int position) {
        // The check looks for the full-width colon, so a rule written with an ASCII colon stays
        // unstyled.
        if (!TextUtils.isEmpty(item.name) && item.name.contains("：")) {
            SpannableString ss = new SpannableString(item.name);
            // Only texts[0] is used, to size the bold span: "A：B：C" bolds only "A", and a rule
            // that starts with the colon gives a zero-length span, so nothing is bold.
            String[] texts = item.name.split("：");
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // SPAN_INCLUSIVE_EXCLUSIVE only matters if the text is edited later; the text is set
            // once here, so the range 0 to the heading length is what counts.
            ss.setSpan(styleSpan, 0, texts[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Only a heading that starts with this exact marker, including its two spaces, gets
            // the link. The offsets 18 to 23 are fixed against that rule's full wording, so
            // changing the wording changes which characters become the link.
            if (texts[0].startsWith("※  打卡方式")) {
                // Characters 18..23 of this rule act as a highlighted, clickable link
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The span has no item to pass, so listeners get null and have to act
                            // without the argument.
                            listener.onItemClick(null);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super is not called, so neither the default underline nor the default
                        // link color is applied; the color comes from the ForegroundColorSpan set
                        // below.
                        ds.setUnderlineText(false);
                    }
                }, 18, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod, the TextView does not deliver taps to the
                // ClickableSpan.
                binding.ruleText.setMovementMethod(LinkMovementMethod.getInstance());
                // Covers the same 18 to 23 range as the ClickableSpan and gives the link its
                // color.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7f2c")), 18, 23,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            binding.ruleText.setText(ss);
        } else {
            binding.ruleText.setText(item.name);
        }
    }


    @Override
    protected boolean areItemsTheSame2(CommonData oldItem,
                                      CommonData newItem) {
        return hasSameName(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame2(CommonData oldItem,
                                         CommonData newItem) {
        return hasSameContent(oldItem, newItem);
    }

    protected boolean hasSameName(CommonData oldItem,
                                  CommonData newItem) {
        // TextUtils.equals treats two nulls as equal. Because the content check below is the same
        // test, a rule whose text changes is never reported as changed in place; it shows up as a
        // different item.
        return TextUtils.equals(oldItem.name, newItem.name);
    }

    protected boolean hasSameContent(CommonData oldItem,
                                     CommonData newItem) {
        return TextUtils.equals(oldItem.name, newItem.name);
    }


    public interface RuleClickListener {
        void onItemClick(CommonData item);
    }
}

/*
 * Builds spannable display text on top of the parent's shared SpannableStringBuilder. Plain and
 * styled appends go straight to the parent, while the methods here add '@' mentions, image tags
 * and icon items as bold or coloured clickable spans. There are two mention flows:
 * appendMentionedText styles a new string against a list of AtUser records, while linkMentions and
 * linkAtMentions scan text already in the builder, so they must run after that text is appended.
 * Click handlers report through EventCallback.onEvent with code 0 for mentions, highlights and
 * image tags, 1 for the image link and 2 for icon items. Mention and image-tag spans read
 * textColor each time they are drawn, but defaultIconRes is read when a span is created.
 */
package com.melvitra.kcwc.util.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.BaseRVAdapter.EventCallback;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.view.span.CenteredImageSpan;
import com.melvitra.kcwc.view.span.TextLabelSpan;

import java.util.HashMap;
import java.util.List;

public class MentionTextBuilder extends SpanTextBuilder {
    /**
     * Colour painted by updateDrawState of mention and image-tag spans. The anonymous spans read
     * this field every time they are drawn, so a later setTextColor also recolours spans already
     * created.
     */
    public int    textColor    = Color.parseColor("#4a4a4a");
    public static final int    linkBlue     = Color.parseColor("#5F92DC");
    public static final int    mutedBlue    = Color.parseColor("#6586b7");
    public static final int    pinkColor    = Color.parseColor("#ff8d9b");
    /**
     * Maps the iconKey strings accepted by appendIconItem to drawables, filled once by the static
     * block. Any key missing from it, including null, yields null from get and falls back to the
     * headline icon.
     */
    private static final HashMap<String, Integer> iconsByKey             = new HashMap<>();
    /**
     * Icon handed to the spans built by linkImageTags and appendImageLink. It is read when those
     * methods run, so set it before calling them.
     */
    private              int                      defaultIconRes         = R.drawable.icon_sy_ss_tp;
    /**
     * Set by setCallback and captured by appendHighlight at call time, so a later setCallback does
     * not change spans already appended.
     */
    private EventCallback highlightCallback;

    static {
        iconsByKey.put("words", R.drawable.icon_dynamic_headline);
        iconsByKey.put("evaluate", R.drawable.icon_dynamic_evaluation);
        iconsByKey.put("masterSay", R.drawable.icon_dynamic_mastersay);
        iconsByKey.put("activity", R.drawable.icon_dynamic_activity);
        iconsByKey.put("roadbook", R.drawable.icon_dynamic_roadbook);
        iconsByKey.put("goods", R.drawable.icon_dynamic_goods);
        iconsByKey.put("awardForward", R.drawable.icon_dynamic_award);
    }

    /**
     * Each append* override forwards to its add* twin, which calls the parent implementation
     * through super and returns this. Calls made through a SpanTextBuilder reference, such as the
     * "..." appended by ellipsize, land here without recursing.
     */
    @Override
    public SpanTextBuilder appendChar(char c) {
        return addChar(c);
    }

    @Override
    public SpanTextBuilder appendRange(CharSequence text, int start, int end) {
        return addRange(text, start, end);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public SpanTextBuilder appendSpanned(CharSequence text, Object what, int flags) {
        return addSpanned(text, what, flags);
    }

    @Override
    public SpanTextBuilder appendSize(String text, int size) {
        return addSize(text, size);
    }

    @Override
    public SpanTextBuilder appendColored(String text, int color, int size) {
        return addColored(text, color, size);
    }

    @Override
    public SpanTextBuilder appendStyledClickable(final String text, int color, int style, EventCallback callback) {
        return addStyledClickable(text, color, style, callback);
    }

    @Override
    public SpanTextBuilder appendClickable(final String text, int color, EventCallback callback) {
        return addClickable(text, color, callback);
    }

    @Override
    public SpanTextBuilder appendText(CharSequence text) {
        return addText(text);
    }

    @Override
    public SpanTextBuilder appendInt(int value) {
        return addInt(value);
    }

    public MentionTextBuilder() {}

    public MentionTextBuilder(CharSequence source) {
        super(source);
    }

    public MentionTextBuilder addText(CharSequence text) {
        super.appendText(text);
        return this;
    }

    public MentionTextBuilder addInt(int value) {
        super.appendInt(value);
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MentionTextBuilder addSpanned(CharSequence text, Object what, int flags) {
        super.appendSpanned(text, what, flags);
        return this;
    }

    public MentionTextBuilder addRange(CharSequence text, int start, int end) {
        super.appendRange(text, start, end);
        return this;
    }

    public MentionTextBuilder addChar(char c) {
        super.appendChar(c);
        return this;
    }

    public MentionTextBuilder mention(CharSequence user) {
        if (TextUtils.isEmpty(user)) {
            return this;
        }
        getBuilder().append("@").append(user).append(" ");
        return this;
    }

    /**
     * @return this object associated with a specified text color
     */
    public MentionTextBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;

    }

    /**
     * The listener that appendHighlight and appendNumber hand to their clickable spans; null makes
     * them plain highlighted text.
     */
    public MentionTextBuilder setCallback(EventCallback callback) {
        this.highlightCallback = callback;
        return this;
    }

    /**
     * Appends text in linkBlue as a clickable span that reports onEvent(0, text) to the current
     * highlightCallback.
     */
    public MentionTextBuilder appendHighlight(String text) {
        return addClickable(text, linkBlue, highlightCallback);
    }

    /**
     * Highlights the decimal form of value, so 42 becomes the clickable text "42".
     */
    public MentionTextBuilder appendNumber(int value) {
        return appendHighlight(String.valueOf(value));
    }

    /**
     * @return this object associated with a specified default Icon resource
     */
    public MentionTextBuilder setDefaultIconRes(@DrawableRes int defaultIconRes) {
        this.defaultIconRes = defaultIconRes;
        return this;
    }

    // 将@的AtUser添加链接并加粗
    public MentionTextBuilder appendMentionedText(String text, final List<HomeListItem.AtUser> atUsers, final BaseRVAdapter.EventCallback listener) {
        // Spans are set on this standalone copy, which is appended last, so all indexes here are
        // relative to text rather than to the builder.
        SpannableString s = new SpannableString(text);
        int atStartIndex = text.indexOf("@");
        // Without users the text is appended as is, with no mention spans.
        if (atUsers == null || atUsers.size() == 0) {
            getBuilder().append(s);
            return this;
        }

        int atEndIndex = 0;
        // Walks each '@' in order. For each one, the first user in list order whose nickname
        // follows it wins, so with users Tom then Tommy, "@Tommy" gets a span over "@Tom" only.
        while (atStartIndex >= 0) {
            // search user; the next search starts after the matched mention, or just past an unmatched '@'
            for (final HomeListItem.AtUser user : atUsers) {
                // endIndex is exclusive and covers '@' plus the nickname. For "hi @Tom ok", '@' is
                // at 3 and "Tom" gives 7, so the span covers "@Tom". An empty nickname gives
                // start+1 and matches only an empty nickname, spanning the '@' alone; a null
                // nickname never matches.
                int endIndex = atStartIndex + 1 + (TextUtils.isEmpty(user.nickname) ? 0 : user.nickname.length());
                atEndIndex = atStartIndex + 1;
                // Skips nicknames that would run past the end of the text, where subSequence would
                // throw.
                if (text.length() < endIndex) {
                    continue;
                }
                String subStr = text.subSequence(atStartIndex + 1,endIndex).toString();
                if (subStr.equals(user.nickname)) {
                    atEndIndex = endIndex;
                    s.setSpan(new StyleSpan(Typeface.BOLD), atStartIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置粗体
                    // set click handler
                    s.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (listener != null) {
                                // Reports the matched AtUser record itself, not just its name, as
                                // event 0.
                                listener.onEvent(0, user);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(textColor);
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    }, atStartIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }

            // atEndIndex is always past atStartIndex, so each pass moves forward and the loop ends
            // once indexOf returns -1.
            atStartIndex = text.indexOf("@", atEndIndex);
        }

        // apply builder
        getBuilder().append(s);

        return this;
    }

    /**
     * Applies the same matching as appendMentionedText to the text already in the builder, setting
     * spans on the builder in place. Text appended afterwards is not scanned.
     */
    public MentionTextBuilder linkMentions(final List<HomeListItem.AtUser> atUsers,
                                           final EventCallback listener) {
        SpannableStringBuilder builder = getBuilder();
        // Snapshot used only for searching. Its indexes stay valid for the builder because no
        // characters are inserted or removed while spans are set.
        String text = builder.toString();
        int atStartIndex = text.indexOf("@");

        // With no users the builder is left untouched.
        if (atUsers == null || atUsers.size() == 0) {
            return this;
        }

        int atEndIndex = 0;
        while (atStartIndex >= 0) {
            // search user; the next search starts after the matched mention, or just past an unmatched '@'
            for (final HomeListItem.AtUser user : atUsers) {
                int endIndex = atStartIndex + 1 + (TextUtils.isEmpty(user.nickname) ? 0 : user.nickname.length());
                atEndIndex = atStartIndex + 1;
                if (text.length() < endIndex) {
                    continue;
                }
                String subStr = text.subSequence(atStartIndex + 1,endIndex).toString();
                if (subStr.equals(user.nickname)) {
                    atEndIndex = endIndex;
                    builder.setSpan(new StyleSpan(Typeface.BOLD), atStartIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置粗体
                    // set click handler
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (listener != null) {
                                listener.onEvent(0, user);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(textColor);
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    }, atStartIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }

            atStartIndex = text.indexOf("@", atEndIndex);
        }

        return this;
    }

    public MentionTextBuilder linkAtMentions(final EventCallback listener) {
        SpannableStringBuilder builder = getBuilder();
        String text = builder.toString();
        int atStartIndex = text.indexOf("@");
        int atEndIndex = 0;

        // indexOf(" ") + 1 is zero when no space follows, which ends the loop, so a final mention
        // with no trailing space stays plain. Example: in "@Ann hi" the space is at 4, so
        // atEndIndex is 5, the name is "Ann" and the bold clickable span covers "@Ann " including
        // the space.
        while (atStartIndex >= 0 && (atEndIndex = text.indexOf(" ", atStartIndex + 1) + 1) > 0) {
            final String userName = text.substring(atStartIndex + 1, atEndIndex-1);
            builder.setSpan(new StyleSpan(Typeface.BOLD), atStartIndex, atEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置粗体
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a listener the name string is reported as event 0; otherwise the click
                    // opens UserPageActivity for that name, using the clicked view's context.
                    if (listener != null)
                        listener.onEvent(0, userName);
                    else
                        UserPageActivity.start(widget.getContext(), 0, 0, userName);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(textColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, atStartIndex, atEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            atStartIndex = text.indexOf("@", atEndIndex);
        }

        return this;
    }

    /**
     * Replaces each [img_...] tag with an image label that reports the tag's content when clicked.
     */
    public MentionTextBuilder linkImageTags(final EventCallback listener) {
        SpannableStringBuilder builder = getBuilder();
        String text = builder.toString();
        int startIndex = text.indexOf("[img_");
        int endIndex = 0;

        // Each tag ends at the first ']' after its start. An unclosed tag stops the scan, leaving
        // it and any later tags plain.
        while (startIndex >= 0 && (endIndex = text.indexOf("]", startIndex + 1) + 1) > 0) {
            // The token keeps the img_ prefix and drops only the brackets: "[img_x]" spans 0 to 7
            // and yields "img_x".
            final String token = text.substring(startIndex + 1, endIndex - 1);
            // The label span and the clickable span share one range, so tapping the label reports
            // the token as event 0.
            builder.setSpan(new TextLabelSpan(KPlayCarApp.getAppContext(), defaultIconRes, "查看图片"), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onEvent(0, token);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(textColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = text.indexOf("[img_", endIndex);
        }

        return this;
    }

    /**
     * Appends an icon followed by a clickable label that reports event 1 with no data.
     */
    public MentionTextBuilder appendImageLink(final EventCallback listener) {
        getBuilder().append(" [img]");
        // " [img]" is six characters. Only the last five, "[img]", carry the image span, which
        // leaves the leading space as a gap before the icon.
        getBuilder().setSpan(new CenteredImageSpan(KPlayCarApp.getAppContext(), defaultIconRes),
                             getBuilder().length() - 5, getBuilder().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBuilder().append("查看图片");
        // The label is four characters, so length - 4 covers exactly the label and not the icon.
        // The label is painted in linkBlue, not textColor.
        getBuilder().setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(listener != null) listener.onEvent(1);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkBlue);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, getBuilder().length() - 4, getBuilder().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Appends the icon registered for iconKey followed by text that reports event 2 when clicked.
     */
    public MentionTextBuilder appendIconItem(final String text, String iconKey, final EventCallback listener) {
        Integer resId = iconsByKey.get(iconKey);

        // An unknown or null iconKey falls back to the same icon that the "words" key maps to.
        if (resId == null) {
            resId = R.drawable.icon_dynamic_headline;
        }

        // Empty or null text appends nothing at all, not even the icon.
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        getBuilder().append(" [img]");
        getBuilder().setSpan(new CenteredImageSpan(KPlayCarApp.getAppContext(), resId),
                getBuilder().length() - 5, getBuilder().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBuilder().append(" ").append(text);
        // The start offset steps back over the five-character "[img]", the space and the text, so
        // one clickable range covers icon and text. With text "abc" and starting length L, the
        // builder ends at L+10 and the span starts at L+1, the '[' of "[img]".
        getBuilder().setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(listener != null) listener.onEvent(2);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mutedBlue);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, getBuilder().length() - 5 - text.length() - " ".length(), getBuilder().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return this;
    }

    /**
     * These wrappers call the parent's styled appends and return this, so chains keep the
     * MentionTextBuilder type.
     */
    public MentionTextBuilder addColored(String text, int color, int size) {
        super.appendColored(text, color, size);
        return this;
    }

    public MentionTextBuilder addSize(String text, int size) {
        super.appendSize(text, size);
        return this;
    }

    public MentionTextBuilder addClickable(final String text, int color, EventCallback callback) {
        super.appendClickable(text, color, callback);
        return this;
    }

    public MentionTextBuilder addStyledClickable(final String text, int color, int style, EventCallback callback) {
        super.appendStyledClickable(text, color, style, callback);
        return this;
    }
}

/*
 * Static helpers that show, hide, fill and measure views, format text and money amounts, and find
 * the Activity behind a Context. Many text setters funnel into setTextShow(TextView, CharSequence,
 * View...), which hides the view and its companions when the text is empty, and every visibility
 * change ends in setVisibility. The money helpers share strip, and the avatar helpers share
 * genderColor. The class keeps no state beyond its colour constants, so calls can come in any
 * order, and most methods return quietly on a null view.
 */
package com.melvitra.kcwc.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.view.link.TextLinkUtil;

import java.math.BigDecimal;

/**
 * Shows, hides and fills views: a text view with an empty text is hidden (with the views that
 * belong to it), spans are applied to a part of a text, lists are sized to their rows.
 */
public class ViewUtil {

    /** Placeholder colours of a missing avatar: male, female, unknown. */
    private static final int COLOR_MALE = 0xFFB3D4F5;
    private static final int COLOR_FEMALE = 0xFFF5C2D6;
    private static final int COLOR_UNKNOWN = 0xFFDDDDDD;

    // ------------------------------------------------------------------ visibility

    public static void setVisible(View... views) {
        // Each view in the array gets the same value; null entries are skipped in setVisibility.
        setVisibility(View.VISIBLE, views);
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * False gives GONE rather than INVISIBLE, so a hidden view frees its space in the layout.
     */
    public static void setVisible(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    /** Visible when the text is not empty. */
    public static void setVisible(String text, View... views) {
        // Both a null and an empty string hide the views.
        setVisible(!TextUtils.isEmpty(text), views);
    }

    /** Shows {@code whenTrue} and hides {@code whenFalse}, or the other way round. */
    public static void setVisibleSwitch(boolean flag, View whenTrue, View whenFalse) {
        setVisible(flag, whenTrue);
        setVisible(!flag, whenFalse);
    }

    /**
     * A null array, as from a call like setGone((View[]) null), is ignored.
     */
    private static void setVisibility(int visibility, View[] views) {
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

    /**
     * The recursion is needed because enabling or disabling a ViewGroup does not change its
     * children. Every descendant gets the same state, so a disabled form cannot be tapped through
     * its inner buttons.
     */
    public static void setEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public static void setEnabled(boolean enabled, View... views) {
        if (views != null) {
            for (View v : views) {
                setEnabled(v, enabled);
            }
        }
    }

    /** Fades and scales the view in or out. */
    public static void scaleAnimationShow(final View view, boolean show, int delay) {
        // A null view does nothing.
        if (view == null) {
            return;
        }
        // Showing runs scale and alpha from 0 to 1, and hiding runs them from 1 to 0.
        float from = show ? 0f : 1f;
        float to = show ? 1f : 0f;
        // The view is made visible first in both cases: a GONE view would draw nothing while it
        // animated in, and a hiding view must stay drawn until its fade ends.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to),
                PropertyValuesHolder.ofFloat(View.ALPHA, from, to));
        // The duration is in milliseconds, and so is the delay passed in.
        anim.setDuration(200);
        anim.setStartDelay(delay);
        // Only hiding sets GONE, and only once the animation ends, so the view keeps its layout
        // space while it shrinks.
        if (!show) {
            anim.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        }
        anim.start();
    }

    // ------------------------------------------------------------------ text

    /** Shows the text, or hides the view (and {@code others}) when the text is empty. */
    public static void setTextShow(TextView tv, CharSequence text, View... others) {
        // A null view returns before the companion views are touched, so they keep their
        // visibility.
        if (tv == null) {
            return;
        }
        boolean show = !TextUtils.isEmpty(text);
        // An empty text is written as "" so the hidden view holds no stale text from an earlier
        // bind.
        tv.setText(show ? text : "");
        tv.setVisibility(show ? View.VISIBLE : View.GONE);
        // The companions, such as a label or divider, follow the text view's visibility.
        setVisible(show, others);
    }

    /** "label" + value, hidden when the value is empty. */
    public static void setTextShow(TextView tv, String label, String value, View... others) {
        // Only the value decides visibility: label "价格：" with value "100" shows "价格：100", while an
        // empty value hides the view even when the label is set. A null label adds nothing.
        setTextShow(tv, TextUtils.isEmpty(value) ? null : (label == null ? "" : label) + value, others);
    }

    /** The three parts joined ("A馆", "/", "3号"), hidden when the first and last are empty. */
    public static void setTextShow(TextView tv, String first, String middle, String last, View... others) {
        // The middle part alone never shows the view.
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(last)) {
            // The cast picks the CharSequence overload, so the view and its companions are hidden.
            setTextShow(tv, (CharSequence) null, others);
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(first)) {
            sb.append(first);
        }
        // The separator goes in only between two non-empty ends: ("A馆", "/", "3号") gives "A馆/3号",
        // and ("A馆", "/", "") gives "A馆".
        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(last) && middle != null) {
            sb.append(middle);
        }
        if (!TextUtils.isEmpty(last)) {
            sb.append(last);
        }
        setTextShow(tv, sb, others);
    }

    /** The number, the separator and the text, as {@link #setTextShow(TextView, String, String, String, View...)}. */
    public static void setTextShow(TextView tv, int number, String middle, String last) {
        // String.valueOf never gives an empty string, so this view is always shown: 0 with "/" and
        // "" gives "0".
        setTextShow(tv, String.valueOf(number), middle, last);
    }

    public static void setTextShow(TextView tv, int number) {
        // This always shows, because String.valueOf(number) is never empty.
        setTextShow(tv, String.valueOf(number));
    }

    public static void setTextShow(TextView tv, boolean show, CharSequence text) {
        // False passes null, which hides the view.
        setTextShow(tv, show ? text : null);
    }

    /** value + unit ("100" + "元"), hidden with {@code other} when the value is empty. */
    public static void setTextShowE(TextView tv, String value, String unit, View other) {
        // "100" with "元" gives "100元". A null unit adds nothing, and an empty value hides both
        // views.
        setTextShow(tv, TextUtils.isEmpty(value) ? null : value + (unit == null ? "" : unit), other);
    }

    /** The spans applied to the whole text. */
    public static SpannableString getSpannableString(CharSequence text, Object... spans) {
        // A null text becomes an empty SpannableString, so every span then covers zero characters.
        SpannableString ss = new SpannableString(text == null ? "" : text);
        if (spans != null) {
            for (Object span : spans) {
                if (span != null) {
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the
                    // span.
                    ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ss;
    }

    /** The spans applied to the first occurrence of {@code part} in the text. */
    public static SpannableString getSpannableString(CharSequence text, CharSequence part, Object... spans) {
        // Each span object is set once, at the first match only. In "共3件" with part "3", the match
        // starts at 1 and ends at 2.
        SpannableString ss = new SpannableString(text == null ? "" : text);
        // An empty part or no spans returns the plain text with no spans.
        if (TextUtils.isEmpty(part) || spans == null) {
            return ss;
        }
        int start = ss.toString().indexOf(part.toString());
        // When the part is not found, the text comes back with no spans rather than failing.
        if (start < 0) {
            return ss;
        }
        int end = start + part.length();
        for (Object span : spans) {
            if (span != null) {
                ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /** The text cut to {@code max} characters with {@code more} appended when it was longer. */
    public static String getSubString(String text, int max, String more) {
        // Text at or under the limit is returned as it is, and null stays null.
        if (text == null || text.length() <= max) {
            return text;
        }
        // "abcdef" with 4 and "..." gives "abcd...". The suffix is added on top of max, so the
        // result is longer than max.
        return text.substring(0, max) + (more == null ? "" : more);
    }

    public static String getUnit(String value, String unit) {
        // An empty value gives "", not the bare unit: "5" with "km" gives "5km".
        return TextUtils.isEmpty(value) ? "" : value + unit;
    }

    /** Pads a label with full-width spaces to {@code width} characters, so labels line up. */
    public static String formatText(String text, int width) {
        // A null text is padded from nothing, so it becomes width spaces.
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        while (sb.length() < width) {
            // U+3000 is the ideographic space, one CJK character wide. "姓名" padded to 4 gives "姓名"
            // plus two such spaces, and longer text is left uncut.
            sb.append('\u3000');
        }
        return sb.toString();
    }

    /** Shows the text, ending it with "..." where it overflows the view's lines. */
    public static void adjustmentSpanEllipsize(TextView tv, CharSequence text) {
        if (tv == null) {
            return;
        }
        // Truncation at END takes effect when the view's line limit, such as maxLines, is reached.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(text);
    }

    /** Paragraphs (split at line breaks) with {@code spacing} px of space between them. */
    public static void setParagraphSpacing(TextView tv, String text, int spacing) {
        if (tv == null) {
            return;
        }
        // Text with no line break, including null, is set as it is.
        if (text == null || !text.contains("\n")) {
            tv.setText(text);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // String.split drops trailing empty strings, so a final line break adds no spacer.
        String[] paragraphs = text.split("\n");
        for (int i = 0; i < paragraphs.length; i++) {
            sb.append(paragraphs[i]);
            if (i < paragraphs.length - 1) {
                sb.append("\n");
                // Each break is followed by a line holding only " \n". Its AbsoluteSizeSpan in
                // pixels sets that line's height to the spacing: "a\nb" with 10 becomes "a", a
                // spacer about 10 px tall, then "b".
                int start = sb.length();
                sb.append(" \n");
                sb.setSpan(new AbsoluteSizeSpan(spacing), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(sb);
    }

    public static void link(String linkText, TextView tv, TextLinkUtil.LinkClickListener listener,
                            int color, boolean underline) {
        // Delegates with null as the first argument. Colour and underline are passed through
        // unchanged.
        TextLinkUtil.link(null, linkText, tv, listener, color, underline);
    }

    /** Puts the drawable on the left of the text. */
    public static void canvasTextDrawLeft(Context context, int drawableRes, TextView tv) {
        if (tv == null) {
            return;
        }
        // A resource of 0 gives no drawable, which clears the left drawable.
        Drawable d = drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
        // The top, right and bottom drawables are cleared as well, and the drawable keeps its own
        // size.
        tv.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() keeps the tint from spreading to other drawables built from the same resource.
        // Callers must use the returned wrapper, not the drawable they passed in.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /** ID card number fields take digits and the check character X (or x) only. */
    public static InputFilter[] getIDcardInputFilter(EditText editText) {
        // The field passed in is not read; the filter works only on the text being entered.
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                // Only the inserted range [start, end) is checked, so text already in the field is
                // never filtered.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if ((c >= '0' && c <= '9') || c == 'X' || c == 'x') {
                        sb.append(c);
                    }
                }
                // Returning null accepts the input as typed. Otherwise the kept characters replace
                // it, so pasting "12a3x" inserts "123x".
                return sb.length() == end - start ? null : sb.toString();
            }
        }};
    }

    // ------------------------------------------------------------------ money

    /** The amount in 元, or in 万 above ten thousand, without the unit. */
    public static String getStringMoneyNoUnit(double price) {
        // Above 10000 the amount is divided by 10000: 12500 gives "1.25", while exactly 10000
        // stays "10000".
        return price > 10000 ? strip(price / 10000) : strip(price);
    }

    public static String getStringMoneyWith2Dot(double price) {
        // Always two decimals, rounding half up: 3.5 gives "3.50" and 1.255 gives "1.26".
        // BigDecimal.valueOf goes through the double's shortest decimal string, which is why 1.255
        // rounds up here.
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String getStringMoneyWith2Dot(String price) {
        // The string is parsed by ToastUtil.parseDouble with 0 as its second argument, then
        // formatted as above.
        return getStringMoneyWith2Dot(ToastUtil.parseDouble(price, 0));
    }

    /** {amount, unit}: 12500 gives {"1.25", "万元"}, 800 gives {"800", "元"}. */
    public static String[] getStringMoneys(double price) {
        // Both entries use the same threshold as getStringMoneyNoUnit, so the number and the unit
        // always agree.
        return new String[]{getStringMoneyNoUnit(price), price > 10000 ? "万元" : "元"};
    }

    private static String strip(double v) {
        // Rounds to two places, then drops zeros: 800.0 becomes 800.00, then 8E+2, which
        // toPlainString prints as "800". 1.50 prints as "1.5".
        return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ------------------------------------------------------------------ images

    public static void setImage(SimpleDraweeView view, String url) {
        // An empty url leaves whatever image the view already shows.
        if (view != null && !TextUtils.isEmpty(url)) {
            view.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(url)));
        }
    }

    public static void setSimpleDraweeViewUrl(SimpleDraweeView view, String url) {
        setImage(view, url);
    }

    public static void setImageWithWH(SimpleDraweeView view, String url) {
        if (view == null) {
            return;
        }
        // The laid-out size is used first, then the layout params. WRAP_CONTENT and MATCH_PARENT
        // are negative, so they fail the > 0 test.
        int w = view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
        int h = view.getHeight() > 0 ? view.getHeight() : view.getLayoutParams() != null ? view.getLayoutParams().height : 0;
        // A sized url is requested only when both sides are known. Otherwise the plain url is
        // used, as before layout with WRAP_CONTENT params.
        view.setImageURI(Uri.parse(w > 0 && h > 0 ? ImageUrlUtil.getSizedUrl(url, w, h) : ImageUrlUtil.getImageUrl(url)));
    }

    private static int genderColor(int gender) {
        // Only 1 and 2 have their own colour; 0, negatives and any other code fall to the unknown
        // colour.
        return gender == 1 ? COLOR_MALE : gender == 2 ? COLOR_FEMALE : COLOR_UNKNOWN;
    }

    /** The placeholder of an avatar by gender (1 male, 2 female), shown until the image loads. */
    public static void setDefaultImgParamsByGender(SimpleDraweeView view, int gender) {
        if (view != null && view.getHierarchy() != null) {
            // Placeholder and failure image share the colour, so a failed load looks the same as
            // an avatar without a picture.
            view.getHierarchy().setPlaceholderImage(new ColorDrawable(genderColor(gender)));
            view.getHierarchy().setFailureImage(new ColorDrawable(genderColor(gender)));
        }
    }

    /** An avatar without a picture: only the gender placeholder. */
    public static void setImgParamsByGender(ImageView view, int gender) {
        // SimpleDraweeView is an ImageView, so it is checked first, where its placeholder is set
        // and its uri cleared. A plain ImageView gets the colour as its drawable.
        if (view instanceof SimpleDraweeView) {
            setDefaultImgParamsByGender((SimpleDraweeView) view, gender);
            ((SimpleDraweeView) view).setImageURI((Uri) null);
        } else if (view != null) {
            view.setImageDrawable(new ColorDrawable(genderColor(gender)));
        }
    }

    public static void setImgByGender(ImageView view, int gender) {
        setImgParamsByGender(view, gender);
    }

    /** The gender mark beside a name: the layout shows for a known gender, tinted by it. */
    public static void setSexLabel(int sex, ImageView icon, View layout) {
        // Only 1 and 2 show the mark; any other value hides the layout and leaves the icon as it
        // was.
        boolean known = sex == 1 || sex == 2;
        setVisible(known, layout);
        if (known && icon != null) {
            // The colour is set as the icon's background, so any image it holds is drawn over it.
            icon.setBackgroundColor(genderColor(sex));
        }
    }

    /** The VIP mark shows for a VIP type above 0. */
    public static void setVipViewByType(int vipType, ImageView vipView) {
        // Zero or a negative type hides the mark.
        setVisible(vipType > 0, vipView);
    }

    /** Draws the view, at its current size, into a bitmap. */
    public static Bitmap justScreenshot(View view) {
        // A view that has not been laid out is measured with no size limit and laid out at its
        // wanted size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // At least 1×1 px, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill makes transparent parts of the view come out white, not transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmapByView(View view) {
        return justScreenshot(view);
    }

    public static int getPx(Context context, int dimenRes) {
        // The dimension is converted to whole pixels for the current screen density.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    // ------------------------------------------------------------------ lists

    /** Gives a list inside a scrolling parent the height of all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Rows are measured at most as wide as the list once it has a width, and with no limit
        // before layout.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no recycled view, and measured with unlimited height.
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // The total is the rows, plus one divider between each pair, plus the vertical padding.
        // Three 100 px rows, 2 px dividers and 10 px padding top and bottom give 300 + 4 + 20 =
        // 324. An empty adapter leaves only the padding.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    public static void setListViewHeightBasedOnChildren2(ListView listView) {
        // Same as the single-argument ListView version.
        setListViewHeightBasedOnChildren(listView);
    }

    public static void setListViewHeightBasedOnChildren4(ListView listView) {
        // Same as the single-argument ListView version.
        setListViewHeightBasedOnChildren(listView);
    }

    /** Gives a grid of {@code columns} columns the height of all its rows. */
    public static void setListViewHeightBasedOnChildren(GridView gridView, int columns) {
        if (gridView == null || gridView.getAdapter() == null || columns <= 0) {
            return;
        }
        ListAdapter adapter = gridView.getAdapter();
        int total = 0;
        // Only the first item of each row is measured, taken as that row's height: 7 items in 3
        // columns measure items 0, 3 and 6.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params != null) {
            // Only padding is added; no row spacing is counted.
            params.height = total + gridView.getPaddingTop() + gridView.getPaddingBottom();
            gridView.setLayoutParams(params);
        }
    }

    /** Sets a margin of {@code marginDp} dp on each side of every tab, narrowing the tabs. */
    public static void setTabWidth(TabLayout tabLayout, int marginDp) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) {
            return;
        }
        // Dp become pixels by screen density, truncated: 8 dp at density 2.0 gives 16 px.
        int margin = (int) (marginDp * tabLayout.getResources().getDisplayMetrics().density);
        // The first child is taken as the strip holding the tab views.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            ViewGroup.LayoutParams lp = tab.getLayoutParams();
            // Tabs whose params are not LinearLayout params are left unchanged.
            if (lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tab.setLayoutParams(params);
            }
        }
        tabLayout.invalidate();
    }

    // ------------------------------------------------------------------ hosts

    public static Activity castToActivity(Context context) {
        // Wrappers are unwrapped until an Activity is found. Activity is itself a ContextWrapper,
        // so it is tested inside the loop.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When the chain ends without an Activity, as for an application context, the result is
        // null.
        return null;
    }

    public static Activity castToActivity(View view) {
        // A null view gives null.
        return view == null ? null : castToActivity(view.getContext());
    }

    public static Activity getActivityFromView(View view) {
        return castToActivity(view);
    }

    public static FragmentManager getFragmentManager(Context context) {
        Activity activity = castToActivity(context);
        // Null both when no Activity is found and when it is not a FragmentActivity.
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    /** Marks the screen the view is on (intent extra "need_update") to reload its data when it comes back. */
    public static void setActivityNeedUpdate(View view) {
        Activity activity = castToActivity(view);
        if (activity != null && activity.getIntent() != null) {
            // The extra goes on the Activity's own intent, so it stays there for later reads of
            // getIntent().
            activity.getIntent().putExtra("need_update", true);
        }
    }
}

/*
 * Connects the rich-text editor's formatting toolbar to an EditorJsHelper. Button taps send bold,
 * italic, ordered-list, quote, strike-through, heading and text-color commands to it. The formats
 * the editor reports come back through applyFormats and are shown as the buttons' selected states.
 * The constructor registers this object as the helper's receiver, then bindViews collects the
 * buttons. A tap first runs updateSelection and then dispatches by view id. applyFormats posts to
 * the root view, clears every state and then re-selects from the reported list. Clicks and reports
 * both work on headingButtons, colorButtons and selectedColorView.
 */
package com.melvitra.kcwc.posting.refactor;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.posts.EditorFormat;
import com.melvitra.kcwc.view.posts.EditorJsHelper;

import java.util.ArrayList;

/**
 * 文本格式操作
 */
public class FontToolbar implements View.OnClickListener,EditorFormat{


    /**
     * Receives every formatting command, and in the constructor gets this toolbar as the receiver
     * of format reports.
     */
    private EditorJsHelper callback;
     private Context context;
    /**
     * Filled in bindViews with every child of fontSettingLayout, each of which uses this object as
     * its click listener.
     */
    private ArrayList<View> fontSettingButtons = new ArrayList<>();
     private View quoteBtn;
             private View deleteBtn;
             private View orderedListBtn;
             private View italicBtn;
             private View boldBtn;
             private View underlineBtn;
    private LinearLayout colorSettingLayout;
    private View colorSettingBtn;
    private HorizontalScrollView scrollView;
    /**
     * Filled in H1, H2, H3, H4 order, so a list index is the position that selectHeading takes.
     */
    private ArrayList<View> headingButtons = new ArrayList<>();

    /**
     * Holds only the ImageView children of fontColorLayout. Each one's tag is matched against the
     * "#..." part of a textColor format.
     */
    private ArrayList<View> colorButtons = new ArrayList<>();
    /**
     * The one color button shown as selected. It starts as font_color_1_btn and is moved by color
     * taps and by textColor reports.
     */
    private View selectedColorView;
    private View rootView;

    public FontToolbar(View topicView,  EditorJsHelper callback) {

        this.rootView = topicView;
        context = rootView.getContext();
        this.callback= callback;

        // The first color button is marked selected before any format report arrives.
        selectedColorView = topicView.findViewById(R.id.font_color_1_btn);
        selectedColorView.setSelected(true);
        this.callback.setJsCallbackReceiver(this);

        bindViews();
    }

    /**
     * Looks up the layouts and buttons under rootView and attaches the click listeners that the
     * rest of the class relies on.
     */
    private void bindViews() {
        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.hScrollView);
        colorSettingLayout = (LinearLayout) rootView.findViewById(R.id.fontColorSettingLayout);
        colorSettingBtn = rootView.findViewById(R.id.setting_font_color_btn);
        // The back button closes the color panel: it shows the scrolling format row again and
        // clears the color button's selected state.
        rootView.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorSettingBtn.setSelected(false);
                scrollView.setVisibility(View.VISIBLE);
                colorSettingLayout.setVisibility(View.GONE);
            }
        });

        LinearLayout    fontSettingLayout = (LinearLayout) rootView.findViewById(R.id.fontSettingLayout);
        int childCount = fontSettingLayout.getChildCount();
        // Every child of the format row gets this as its listener, so onClick receives taps on
        // headings, styles and the color button alike.
        for (int i = 0; i < childCount; i++) {
            View childAt = fontSettingLayout.getChildAt(i);
            childAt.setOnClickListener(this);
            fontSettingButtons.add(childAt);
        }


        // The add order fixes the indices used by selectHeading and applyFormats2: h1 is 0 and h4
        // is 3.
        headingButtons.add(fontSettingLayout.findViewById(R.id.setting_font_h1_btn));
        headingButtons.add(fontSettingLayout.findViewById(R.id.setting_font_h2_btn));
        headingButtons.add(fontSettingLayout.findViewById(R.id.setting_font_h3_btn));
        headingButtons.add(fontSettingLayout.findViewById(R.id.setting_font_h4_btn));

        boldBtn = fontSettingLayout.findViewById(R.id.setting_bold_btn);
        deleteBtn = fontSettingLayout.findViewById(R.id.setting_font_delete_btn);
        italicBtn = fontSettingLayout.findViewById(R.id.setting_italic_btn);
        quoteBtn = fontSettingLayout.findViewById(R.id.setting_quote_btn);
        orderedListBtn = fontSettingLayout.findViewById(R.id.setting_ol_btn);

        LinearLayout fontColorLayout = (LinearLayout) rootView.findViewById(R.id.fontColorLayout);
        int colorCount = fontColorLayout.getChildCount();
         for (int i = 0; i < colorCount; i++) {
                View childAt = fontColorLayout.getChildAt(i);
             // Only ImageView children become color buttons. Any other child of fontColorLayout
             // gets no listener.
             if(childAt instanceof  ImageView){
                 childAt.setOnClickListener(colorClickListener);
                 colorButtons.add(childAt);
             }
         }

    }


    @Override
    public void onClick(View v) {
            int id = v.getId();
            // updateSelection runs before the switch, so the color case below reads the selected
            // state it has just set.
            updateSelection(v);
            switch (id) {
                case R.id.setting_bold_btn:
                     callback.toggleBold(v);
                    break;
                case R.id.setting_italic_btn:
                    callback.toggleItalic(v);
                    break;
                case R.id.setting_ol_btn:
                    callback.toggleOrderedList(v);
                    break;
                case R.id.setting_quote_btn://引用
                    callback.toggleBlockquote(v);
                    break;
                case R.id.setting_font_delete_btn:
                    callback.toggleStrikeThrough(v);
                    break;
                case R.id.setting_font_color_btn:
                     // updateSelection always marks the color button selected, so a tap on it
                     // hides the format row and shows the color panel.
                     if(v.isSelected() ) {
                         scrollView.setVisibility(View.GONE);
                         colorSettingLayout.setVisibility(View.VISIBLE);
                     }else {
                         scrollView.setVisibility(View.VISIBLE);
                         colorSettingLayout.setVisibility(View.GONE);
                     }

                    break;
                case R.id.setting_font_h1_btn:
                    // The tag carries the heading level to setHeading, for example "H1" for the
                    // first heading button.
                    v.setTag("H1");
                    callback.setHeading(v);
                    break;
                case R.id.setting_font_h2_btn:
                    v.setTag("H2");
                    callback.setHeading(v);
                    break;
                case R.id.setting_font_h3_btn:
                    v.setTag("H3");
                    callback.setHeading(v);
                    break;
                case R.id.setting_font_h4_btn:
                    v.setTag("H4");
                    callback.setHeading(v);
                    break;

            }
     }

    /**
     * Updates selected states for a tap. The color button is always set to selected. Any other tap
     * first clears every heading button except the one tapped, and then flips the tapped view.
     * Example: with H2 selected, tapping H3 clears H2 and selects H3; tapping H3 again deselects
     * it. Tapping bold also clears any selected heading.
     */
    private void updateSelection(View v) {

        if(v.getId() == R.id.setting_font_color_btn) {
            v.setSelected(true);
            return;
        }
        for (View btn: headingButtons){
            if(btn != v ) {
                btn.setSelected(false);
            }
        }
        v.setSelected(!v.isSelected());
    }

    /**
     * Moves the single color highlight to the tapped swatch, then sends the swatch to
     * setTextColor.
     */
    private View.OnClickListener    colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedColorView.setSelected(false);
            selectedColorView= v;
            selectedColorView.setSelected(true);
            int id  = v.getId();
                callback.setTextColor(v);
        }
    };

    @Override
    public void applyFormats(final String[] formats) {
        // The UI update is posted to the root view so it runs on that view's thread, whatever
        // thread reported the formats.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                applyFormats2(formats);
            }
        });

    }

    /**
     * Selects only the heading at the given position; -1 or any other out-of-range value clears
     * all four.
     */
    private void selectHeading(int position) {
         for (int i = 0; i < headingButtons.size(); i++) {
             if(position == i)
                 headingButtons.get(i).setSelected(true);
            else
                 headingButtons.get(i).setSelected(false);
        }
     }

    /**
     * Clears every button that applyFormats2 can set, including the current color swatch, so
     * formats missing from a report appear deselected.
     */
    private void resetFormatState(){
        deleteBtn.setSelected(false);
        boldBtn.setSelected(false);
        italicBtn.setSelected(false);
        orderedListBtn.setSelected(false);
        quoteBtn.setSelected(false);
        selectedColorView.setSelected(false);
        selectHeading(-1);
    }
    /**
     * Apart from textColor, entries match case-insensitively. A later heading entry replaces an
     * earlier one, because selectHeading clears the others. "underline" is matched but changes
     * nothing.
     */
    private void applyFormats2(final String[] formats) {
        resetFormatState();
        for (String format : formats) {
                if ("h1".equalsIgnoreCase(format)) {
                    selectHeading(0);
                } else if ("h2".equalsIgnoreCase(format)) {
                    selectHeading(1);
                } else if ("h3".equalsIgnoreCase(format)) {
                    selectHeading(2);
                } else if ("h4".equalsIgnoreCase(format)) {
                    selectHeading(3);
                } else if ("underline".equalsIgnoreCase(format)) {

                } else if ("bold".equalsIgnoreCase(format)) {
                    boldBtn.setSelected(true);
                } else if ("strikeThrough".equalsIgnoreCase(format)) {
                    deleteBtn.setSelected(true);
                } else if ("orderedList".equalsIgnoreCase(format)) {
                    orderedListBtn.setSelected(true);
                } else if ("blockquote".equalsIgnoreCase(format)) {
                    quoteBtn.setSelected(true);
                } else if ("italic".equalsIgnoreCase(format)) {
                    italicBtn.setSelected(true);
                } else if(format.startsWith("textColor")){
                    // Takes the text from the first '#' to the end, so "textColor#FF0000" gives
                    // "#FF0000". If there is no '#', indexOf returns -1 and substring throws.
                    String colorStr = format.substring(format.indexOf("#"), format.length());
                    for (View colorBtn : colorButtons) {
                        // Every color button must have a tag, because getTag().toString() is
                        // called on each one. The matching swatch becomes selectedColorView and
                        // all others are deselected.
                        if(colorStr.equalsIgnoreCase(colorBtn.getTag().toString())) {
                            colorBtn.setSelected(true);
                            selectedColorView = colorBtn;
                        }else {
                            colorBtn.setSelected(false);
                        }
                    }
                }
         }
    }

}

package com.melvitra.kcwc.view.richeditor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling editor of text paragraphs and images: each image is added after the paragraph being
 * edited and followed by a new empty paragraph; an image has a delete mark, and pressing delete
 * at the start of an empty paragraph removes it. buildEditData returns the blocks in order.
 */
public class SortRichEditor extends ScrollView implements SEditorDataI {
    private final LinearLayout container;
    private SEDeletableEditText lastFocusEdit;

    public SortRichEditor(Context context) {
        this(context, null);
    }

    public SortRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Adds the first, empty paragraph. */
    public void addHeaderEditView() {
        SEDeletableEditText edit = createEditText("请输入内容");
        container.addView(edit);
        lastFocusEdit = edit;
        edit.requestFocus();
    }

    /** Shows saved blocks for editing. */
    public void drawSaveData(List<SEditorData> data) {
        container.removeAllViews();
        lastFocusEdit = null;
        for (SEditorData item : data) {
            if (!TextUtils.isEmpty(item.inputStr)) {
                SEDeletableEditText edit = createEditText("");
                edit.setText(item.inputStr);
                container.addView(edit);
                lastFocusEdit = edit;
            }
            String image = !TextUtils.isEmpty(item.imageUrl) ? item.imageUrl : item.imagePath;
            if (!TextUtils.isEmpty(image)) {
                container.addView(createImageView(item.imagePath, image));
            }
        }
        if (container.getChildCount() == 0 || !(container.getChildAt(container.getChildCount() - 1) instanceof SEDeletableEditText)) {
            SEDeletableEditText edit = createEditText("");
            container.addView(edit);
            lastFocusEdit = edit;
        }
    }

    private SEDeletableEditText createEditText(String hint) {
        final SEDeletableEditText edit = new SEDeletableEditText(getContext());
        edit.setHint(hint);
        edit.setBackgroundDrawable(null);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        edit.setPadding(dp(12), dp(8), dp(12), dp(8));
        edit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = edit;
                }
            }
        });
        edit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && edit.getSelectionStart() == 0 && edit.length() == 0) {
                    return removeEmptyParagraph(edit);
                }
                return false;
            }
        });
        return edit;
    }

    private boolean removeEmptyParagraph(SEDeletableEditText edit) {
        int index = container.indexOfChild(edit);
        if (index <= 0) {
            return false;
        }
        container.removeView(edit);
        for (int i = index - 1; i >= 0; i--) {
            View previous = container.getChildAt(i);
            if (previous instanceof SEDeletableEditText) {
                previous.requestFocus();
                lastFocusEdit = (SEDeletableEditText) previous;
                break;
            }
        }
        return true;
    }

    private View createImageView(String path, String shown) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setTag(new String[]{path, shown});
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.topMargin = dp(6);
        frameParams.bottomMargin = dp(6);
        frame.setLayoutParams(frameParams);

        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(shown).into(image);

        TextView delete = new TextView(getContext());
        delete.setText("删除");
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0x99000000);
        delete.setPadding(dp(8), dp(4), dp(8), dp(4));
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.RIGHT);
        frame.addView(delete, deleteParams);
        final View target = frame;
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(target);
            }
        });
        return frame;
    }

    @Override
    public String getTitleData() {
        return "";
    }

    @Override
    public List<SEditorData> buildEditData() {
        List<SEditorData> list = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof SEDeletableEditText) {
                String text = ((SEDeletableEditText) child).getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    SEditorData data = new SEditorData();
                    data.setInputStr(text);
                    list.add(data);
                }
            } else if (child.getTag() instanceof String[]) {
                String[] paths = (String[]) child.getTag();
                SEditorData data = new SEditorData();
                data.setImagePath(paths[0]);
                data.setImageUrl(paths[1]);
                list.add(data);
            }
        }
        return list;
    }

    @Override
    public boolean isContentEmpty() {
        return buildEditData().isEmpty();
    }

    @Override
    public int getImageCount() {
        int count = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getTag() instanceof String[]) {
                count++;
            }
        }
        return count;
    }

    /** Adds the image after the paragraph being edited, followed by a new empty paragraph. */
    @Override
    public void addImage(String filePath) {
        int index = lastFocusEdit == null ? -1 : container.indexOfChild(lastFocusEdit);
        int insertAt = index < 0 ? container.getChildCount() : index + 1;
        container.addView(createImageView(filePath, filePath), insertAt);
        SEDeletableEditText edit = createEditText("");
        container.addView(edit, insertAt + 1);
        lastFocusEdit = edit;
        edit.requestFocus();
    }

    @Override
    public void addImageList(List<String> filePaths) {
        for (String path : filePaths) {
            addImage(path);
        }
    }

    @Override
    public void addImageArray(String[] filePaths) {
        for (String path : filePaths) {
            addImage(path);
        }
    }
}

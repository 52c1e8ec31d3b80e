/*
 * Bottom popup with one text field that collects a custom tag for an activity and reports it
 * through TagCallback. onCreateView inflates the layout and wires the outside area, the cancel
 * button and the confirm button. The constructors then store the callback and, in the model
 * variant, the tag type and the input hint. Confirm rejects blank text, text shorter than two
 * characters and any name already in the model's commonList; otherwise it hides the keyboard,
 * passes the text and type to onConfirm and closes. show and showAtBottom also focus the field and
 * raise the keyboard; showAsDropDownFullHeight does not.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

public class ActivityTagPopupWindow extends BottomPushPopupWindow<Void> {
    String            tagText;
    private Resources resources;
    private View      rootView;
    private EditText  tagInput;
    public TextView   titleView;
    /**
     * Copied from the model and handed back unchanged as the second argument of onConfirm; it
     * stays null with the two-argument constructor.
     */
    String            tagType;
    TagCallback       callback;
    /**
     * Source of the duplicate-name check on confirm; only the three-argument constructor sets it.
     */
    private ActivityTagModel  tagModel;

    public ActivityTagPopupWindow( Context context, TagCallback callback) {
        super(context, null);
        this.callback = callback;
    }

    public ActivityTagPopupWindow( Context context, ActivityTagModel tagModels, TagCallback callback) {
        super(context, null);
        this.callback = callback;
        tagType = tagModels.type;
        this.tagModel = tagModels;
        String hint = "请输入" + tagModels.titleName + "标签，2-8字" ;
        // tagInput is used right after super(...), so it must already be assigned by then; the
        // hint combines the model's titleName with the 2-8 character note.
        tagInput.setHint(hint);
    }

    @Override protected View onCreateView( Void aVoid ) {
        resources = context.getResources();

        rootView = View.inflate(context, R.layout.window_activity_tag, null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(rootView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        tagInput = (EditText) rootView.findViewById(R.id.edtext);
        titleView = (TextView) rootView.findViewById(R.id.title);
        // Tapping the area outside the card closes the window without calling either callback.
        rootView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick( View v ) {

                dismiss();
            }
        });
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick( View v ) {

                // The keyboard is hidden before dismiss, while tagInput still has a window token.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tagInput.getWindowToken(), 0); //强制隐藏键盘
                callback.onCancel();
                dismiss();
            }
        });

        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick( View v ) {
                String content = tagInput.getText().toString();
                // Checks run in order: blank, then too short, then duplicate. The first one that
                // fails shows a toast and leaves the window open.
                if (HtmlFontUtil.isBlankText(content)) {
                    ToastUtil.showToast(context, "标签不能为空");
                } else if ( content.length() < 2 ) {
                    ToastUtil.showToast(context, "请输入2-8字");
                } else{
                    // Each commonList name is compared with an exact, case-sensitive equals. On a
                    // match the field is cleared and the callback is skipped, e.g. typing "Beach"
                    // when "Beach" is already listed.
                    for ( int i = 0; i < tagModel.commonList.size(); i++ ) {
                        if ( content.equals(tagModel.commonList.get(i).name) ) {
                            ToastUtil.showToast(context, "标签不能重复");
                            tagInput.setText("");
                            return;
                        }
                    }

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tagInput.getWindowToken(), 0); //强制隐藏键盘
                    // The callback runs before dismiss and gets the text exactly as typed,
                    // untrimmed, together with tagType.
                    callback.onConfirm(content,tagType);
                    dismiss();
                }


            }
        });
        return rootView;
    }

    @Override public void show( Activity act ) {
        this.showAtLocation(act.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tagInput.requestFocus();
        ToastUtil.showSoftInput(context);
    }

    public void showAtBottom( View anchor ) {
        this.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tagInput.requestFocus();
        ToastUtil.showSoftInput(context);
    }

    public void showAsDropDownFullHeight( View anchor ) {
        // From API 24 on, the height becomes the space between the anchor's bottom edge and the
        // screen bottom, e.g. a 1920 px screen with the anchor bottom at 400 gives 1520. Earlier
        // versions keep the current height. The popup is then placed 2 px below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            this.setHeight(h);
        }
        super.showAsDropDown(anchor, 0, 2);
    }

    /**
     * onConfirm's first parameter carries the tag text and the second the tag type.
     */
    public interface TagCallback {
        public void onConfirm( String price, String type );

        public void onCancel();
    }

}

/*
 * Bottom popup for entering a group name. createContentView inflates the layout, caps the input at
 * eight characters and wires three taps, and the show methods place the popup on screen. Submit
 * reports a non-blank name through GroupNameListener.onSubmit, cancel reports onCancel, and a tap
 * on the blank area only closes the popup. Each path that closes the popup also hides the
 * keyboard. nameEdit and tipView are public so callers can reach those fields once the content
 * view exists.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

public class GroupNameEditPopup extends BottomPushPopupWindow<Void> {


    GroupNameListener listener;
    private Resources resources;
    public EditText nameEdit;
    private View contentView;
    String groupName;
    public TextView tipView;

    public GroupNameEditPopup(Context context, GroupNameListener listener) {
        super(context,null);
        this.listener = listener ;
    }

    /**
     * Prefills the edit field with name. nameEdit is assigned in createContentView, so it must
     * already hold the view when super(...) returns, or setText throws NullPointerException.
     */
    public GroupNameEditPopup(Context context, String name ,GroupNameListener listener) {
        super(context,null);
        this.listener = listener ;
        this.groupName = name ;

        nameEdit.setText(groupName);
    }

    @Override
    protected View createContentView(Void query) {
        resources = context.getResources();
        contentView = View.inflate(context, R.layout.pop_home_edit_group, null);
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(contentView);
        setOutsideTouchable(true);
        // With a non-null background and outside touch enabled, a tap outside the window dismisses
        // the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        nameEdit =  (EditText)contentView.findViewById(R.id.et_name);
        tipView =  (TextView)contentView.findViewById(R.id.tv_tip);

        // LengthFilter keeps at most 8 characters, so pasting "abcdefghij" into an empty field
        // leaves "abcdefgh".
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        // Closing through the blank area does not call the listener, unlike the cancel button.
        contentView.findViewById(R.id.layout_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.hideKeyboard(nameEdit);
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
                ToastUtil.hideKeyboard(nameEdit);
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameEdit.getText().toString();
                // A blank name keeps the popup open and shows a toast. Any other text goes to
                // onSubmit exactly as read from the field.
                if(HtmlFontUtil.isBlankText(name)){
                    ToastUtil.showToast(context,"\u5206\u7ec4\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
                }else {
                    listener.onSubmit(name);
                    ToastUtil.hideKeyboard(nameEdit);
                    dismiss();
                }
            }
        });

        return contentView;
    }

    public void showAtBottom(View parent){
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Focus goes to the name field before the keyboard is toggled.
        nameEdit.requestFocus();
        ToastUtil.toggleKeyboard(context);
    }

    /**
     * On API 24 and above, limits the height to the screen space below the anchor.
     * @param view the anchor view
     */
    public void showBelowAnchor(View view){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Height is the display height minus the anchor's visible bottom edge: a 1920-pixel
            // screen with the anchor ending at 400 gives 1520.
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }

        // Drops the popup 2 pixels below the anchor's bottom. Below API 24 no height is set here.
        super.showAsDropDown(view, 0, 2);
    }

    public interface GroupNameListener{
        void onSubmit(String name);
        void onCancel();
    }
}

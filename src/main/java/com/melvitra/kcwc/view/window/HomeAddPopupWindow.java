/*
 * Small dropdown menu with three entries that each start a posting flow and then close the menu.
 * The constructor inflates one of two layouts chosen by np and wires every entry to onClick. It
 * sizes the window to its content and sets the host activity window's alpha to 0.5. toggle and
 * toggleAnchored show the menu below or above an anchor, or close it if it is already open. A
 * dismiss listener can be attached through setDismissListener.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.character.ReleaseCharacterActivity;

public class HomeAddPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context            context;

    private LinearLayout       takePhotoLayout;                 // 拍照发帖

    private LinearLayout       picLayout;                       // 普通配图

    private LinearLayout       articleLayout;                   // 发布文章

    private OnDismissListener  dismissListener;

    public HomeAddPopupWindow( Activity context, Integer np ) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // np == 1 selects the row layout; any other value selects the default layout.
        View view = inflater.inflate(np == 1 ? R.layout.home_add_dialog_row : R.layout.home_add_dialog, null);

        takePhotoLayout = (LinearLayout) view.findViewById(R.id.home_add_dialog_take_photo);
        takePhotoLayout.setOnClickListener(this);

        picLayout = (LinearLayout) view.findViewById(R.id.home_add_dialog_pic);
        picLayout.setOnClickListener(this);

        articleLayout = (LinearLayout) view.findViewById(R.id.home_add_dialog_article);
        articleLayout.setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Sets the host activity window to half transparency while the menu is created.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        // dismissListener is still null at this point; setDismissListener installs a real one
        // later.
        this.setOnDismissListener(dismissListener);
    }

    public OnDismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * Stores the listener and installs it on the window, and returns this so calls can be chained.
     */
    public HomeAddPopupWindow setDismissListener( OnDismissListener dismissListener ) {
        this.dismissListener = dismissListener;
        this.setOnDismissListener(dismissListener);
        return this;
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.home_add_dialog_take_photo:
                // 拍照发帖
                ( (MainActivity) context ).startPublish(0);
                break;

            case R.id.home_add_dialog_pic:
                // 照片发帖
                new ReleaseCharacterActivity.Builder().setPicMode(true).start(context);
                break;
            case R.id.home_add_dialog_article:
                // 发布文章
                PublishEssayActivity.start(context);

                break;
            default:
                break;
        }
        // Reached after every click, so each entry closes the menu after starting its screen.
        dismiss();
    }

    /**
     * Shows the menu below the anchor, shifted 10 px left, or closes it if it is already showing.
     */
    public void toggle( View anchor ) {
        if (!isShowing()) {
            showAsDropDown(anchor, -10, 0);

        } else {
            dismiss();
        }
    }

    public void toggleAnchored( View anchor ) {
        if (!isShowing()) {
            // Measuring with UNSPECIFIED gives the content's natural size before layout, which the
            // y offset needs.
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Log.d(  "WTF", getContentView().getMeasuredWidth() + "::" + anchor.getMeasuredWidth() +"::"+anchor.getMeasuredWidthAndState() +"::"+ anchor.getWidth());
            // The y offset lifts the popup from below the anchor to just above it. For example, an
            // anchor 100 wide and 50 tall with content 300 tall gives xoff -170 and yoff -350.
            showAsDropDown(anchor, (int) (anchor.getWidth() * -1.7), -getContentView().getMeasuredHeight() - anchor.getHeight());
        } else {
            dismiss();
        }
    }
}

/*
 * A title-less dialog with a title text, a content text and a close icon, shown on successful
 * sign-in judging by its layout ids. The constructor inflates the layout and wires the close icon,
 * and setTitleText and setContent fill the two texts. Tapping the icon or outside the dialog
 * dismisses it.
 */
package com.melvitra.kcwc.me;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class SignSuccesDialog extends Dialog implements View.OnClickListener {
    private TextView  titleView;
    private TextView  contentView;
    private ImageView closeIcon;

    public SignSuccesDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.signsuccess_dialog);
        titleView   = (TextView) findViewById(R.id.signsuccess_titleTv);
        contentView = (TextView) findViewById(R.id.signsuccess_contentTv);
        closeIcon   = (ImageView) findViewById(R.id.signsuccess_closeIv);
        closeIcon.setOnClickListener(this);
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.signsuccess_closeIv) {
            dismiss();
        }

    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

}

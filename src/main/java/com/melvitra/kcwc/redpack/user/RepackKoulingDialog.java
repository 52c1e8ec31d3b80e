/*
 * Dialog that asks a question and takes a typed answer. Callers set the avatar, organisation name
 * and question text, read the answer through getSignEditText and get a callback from the submit
 * button through a SubmitListener. Views are looked up once in the constructor and kept in final
 * fields.
 */
package com.melvitra.kcwc.redpack.user;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class RepackKoulingDialog extends Dialog implements View.OnClickListener {


    private SubmitListener listener;
    private final TextView questionView;
    private final EditText signEditText;
    private final TextView submitButton;
    private final SimpleDraweeView avatarView;

    public RepackKoulingDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.redpack_kouling_dialog);
        questionView = (TextView) findViewById(R.id.redpack_koulingQues);
        signEditText = (EditText) findViewById(R.id.redpack_koulingSignEd);
        submitButton = (TextView) findViewById(R.id.redpack_koulingSubBtn);
        avatarView = (SimpleDraweeView) findViewById(R.id.redpack_avatarIv);
        orgNameView = (TextView) findViewById(R.id.redpack_orgnameTv);
        // The listener field is read at click time, so a listener set after construction is still
        // used. onSubmit carries no arguments, so the receiver reads the answer through
        // getSignEditText.
        submitButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                if (RepackKoulingDialog.this.listener != null) {
                    Logger.log("heke ===subBtn");
                    RepackKoulingDialog.this.listener.onSubmit();
                }
            }
        });


    }

    /**
     * setListener and setSubmitListener write the same field, so whichever is called last decides
     * who receives onSubmit.
     */
    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public interface SubmitListener {
        void onSubmit();
    }



    private final TextView orgNameView;

    /**
     * The avatar is resized to 360x360 and loaded into the Fresco view from the parsed URI.
     */
    public void setAvatar(String avatar){
        String aurl = ImageUrlUtil.getResizedUrl(avatar,360,360);
        avatarView.setImageURI(Uri.parse(aurl));
    }

    public void setOrgName(String name){
        orgNameView.setText(name);
    }

    public void setQuestion(String question){
        questionView.setText(question);
    }

    /**
     * Returns the live EditText, so callers read or change the typed answer directly.
     */
    public EditText getSignEditText(){
        return signEditText;
    }


    public void setSubmitListener(SubmitListener listener) {
        this.listener = listener;
    }
}

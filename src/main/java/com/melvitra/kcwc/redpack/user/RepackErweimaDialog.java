/*
 * Untitled dialog that shows an organisation's avatar and name. Callers fill it through setAvatar
 * and setOrgName before show(), as the map screen does for act_type 4 packets.
 */
package com.melvitra.kcwc.redpack.user;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class RepackErweimaDialog extends Dialog implements View.OnClickListener {


    private final SimpleDraweeView avatarView;
    private ConfirmListener listener;


    /**
     * requestWindowFeature has to run before setContentView, and the views are looked up here so
     * the fields can stay final.
     */
    public RepackErweimaDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.redpack_ercode_dialog);
        avatarView = (SimpleDraweeView) findViewById(R.id.redpackercode_avatarIv);
        orgNameView = (TextView) findViewById(R.id.redpackercode_orgnameTv);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Only a click on the view with id redpack_koulingSubBtn reaches the listener, and only when
     * one has been set.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.redpack_koulingSubBtn){
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    private final TextView orgNameView;

    /**
     * The image is requested at 360x360 and loaded into the Fresco view from the parsed URI.
     */
    public void setAvatar(String avatar){
        String aurl = ImageUrlUtil.getResizedUrl(avatar,360,360);
        avatarView.setImageURI(Uri.parse(aurl));
    }

    public void setOrgName(String name){
        orgNameView.setText(name);
    }

}

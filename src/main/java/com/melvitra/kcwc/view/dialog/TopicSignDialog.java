/*
 * Shows the result of a topic check-in: the user's avatar, today's rank and experience gain, a
 * step view of the streak, and a status icon. The constructor fills everything once from a
 * TopicSignInModel. Both the close and the save button just dismiss the dialog.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.TopicSignInModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.SignStepView;

public class TopicSignDialog extends Dialog implements View.OnClickListener {

  private TextView messageView;
  private ImageView closeButton;
  private TextView saveButton;
  private TextView infoView;
  SignStepView stepView;
  SimpleDraweeView headerImage;
  ImageView funsStatusIcon;


  public TopicSignDialog(@NonNull Context context, TopicSignInModel info) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_topic_sign);
    // A transparent window background removes the default dialog frame behind the layout.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    messageView = (TextView) findViewById(R.id.dialog_msg);
    closeButton = (ImageView) findViewById(R.id.dialog_close);
    saveButton = (TextView) findViewById(R.id.saveTv);
    infoView = (TextView) findViewById(R.id.sign_info);
    stepView = (SignStepView) findViewById(R.id.step_view);
    headerImage = (SimpleDraweeView) findViewById(R.id.tagHeaderImg);
    funsStatusIcon = (ImageView) findViewById(R.id.funs_status);

    // A streak count of exactly 6 selects the highlighted icon; any other count uses the plain
    // one.
    if(info.continued_time == 6) {
      funsStatusIcon.setImageResource(R.drawable.icon_tgfs_hover);
    } else {
      funsStatusIcon.setImageResource(R.drawable.icon_tgfs);
    }

    // Requests the stored avatar URL at 150 by 150.
    headerImage.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(UserUtil.getAvatarUrl(context), 150, 150)));
    // For example, sort 3 and exp 5 give rank 3 and +5 in the text.
    infoView.setText("今日第"+info.sort+"名，圈子经验值+"+info.exp);
    stepView.setNums(info.sign);
    stepView.setCount(info.continued_time);

    // At a count of 7 the step view is hidden, even though it was filled above.
    if(info.continued_time == 7) {
      stepView.setVisibility(View.GONE);
    }

    closeButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);

    // Outside taps do not close the dialog.
    setCanceledOnTouchOutside(false);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_close:
        dismiss();
        break;
      case R.id.saveTv:
        dismiss();
        break;

      default:
        break;
    }
  }

}

/*
 * Shows a check-in result dialog with an address, a score line, a group status message, and
 * buttons for taking a picture and opening group chat. The Builder collects the values and passes
 * them to the constructor. The constructor finds every view, picks which buttons show from groupId
 * and the joined flag, and registers this dialog as the click handler for all four buttons. Clicks
 * are relayed to a PunchDialogListener, and only the close button dismisses the dialog.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.util.ViewUtil;

public class PunchDialog extends Dialog implements View.OnClickListener {

    private ImageView closeButton;
    private TextView takePicButton;
    private TextView chatEntranceButton;
    private TextView chatSingleButton;

    private TextView addressView;
    private TextView scoreView;
    private TextView groupStatusView;
    private TextView picMarkView;

    private LinearLayout actionFrame;
    private PunchDialogListener listener;
    /**
     * Read again at click time to decide whether group chat can be opened; 0 or below means no
     * group.
     */
    private int groupId ;

    public PunchDialog(@NonNull Context context, PunchDialogListener listener, boolean isInGroup,
                       String service, String message, int groupId) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_place_sign);

        closeButton = (ImageView) findViewById(R.id.dialog_close);
        takePicButton = (TextView) findViewById(R.id.sign_take_pic);
        chatEntranceButton = (TextView) findViewById(R.id.sign_chat_entrance);
        chatSingleButton = (TextView) findViewById(R.id.sign_chat_single);

        addressView = (TextView) findViewById(R.id.sign_address);
        scoreView = (TextView) findViewById(R.id.sign_score);
        groupStatusView = (TextView) findViewById(R.id.sign_group_status);
        picMarkView = (TextView) findViewById(R.id.sign_pic_mark);
        actionFrame = (LinearLayout) findViewById(R.id.action_frame);

        this.groupId = groupId;



        // Both chat buttons are first toggled by whether the group id is positive. The branch
        // below then sets the single-chat button again, so that button's visibility follows only
        // isInGroup, while the entrance button follows only groupId.
        ViewUtil.setVisible((groupId> 0),chatSingleButton,chatEntranceButton);
        // In a group, the picture hint and action frame appear and the single-chat button is
        // hidden; outside a group it is the reverse.
        if (isInGroup) {
            groupStatusView.setText("您已加入路书打卡群，请下载APP进入群聊");
            chatSingleButton.setVisibility(View.GONE);
            picMarkView.setVisibility(View.VISIBLE);
            actionFrame.setVisibility(View.VISIBLE);
        } else {
            groupStatusView.setText("您已加入路书打卡群");
            picMarkView.setVisibility(View.GONE);
            actionFrame.setVisibility(View.GONE);
            chatSingleButton.setVisibility(View.VISIBLE);
        }


        addressView.setText(service);
        scoreView.setText(message);

        closeButton.setOnClickListener(this);
        takePicButton.setOnClickListener(this);
        chatEntranceButton.setOnClickListener(this);
        chatSingleButton.setOnClickListener(this);

        // Outside taps never close this dialog; the close button is the way out.
        setCanceledOnTouchOutside(false);

    }


    /**
     * Dispatches by view id. Take-picture only notifies the listener and leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.sign_take_pic:
                if (listener != null) {
                    listener.onTakePicClicked();
                }
                break;

            case R.id.sign_chat_entrance:
            case R.id.sign_chat_single:
                // Chat opens only for a positive group id, but the listener is told onChatEntered
                // in both cases.
                if (groupId> 0)
                    GroupChatActivity.start(getContext(), groupId);
                if (listener != null) {
                    listener.onChatEntered();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Unset fields keep Java defaults: groupId 0, joined false, and null texts and listener.
     */
    public static class Builder {
        String address;
        String score;
        int groupId;
        PunchDialogListener listener;
        boolean joined;

        public Builder setListener(PunchDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setJoined(boolean joined) {
            this.joined = joined;
            return this;
        }

        public Builder setScore(String score) {
            this.score = score;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setGroupId(int groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * joined becomes isInGroup, address becomes the address text, and score becomes the score
         * text.
         */
        public PunchDialog build(Context context) {
            return new PunchDialog(context, listener, joined, address, score, groupId);
        }
    }


    /**
     * Callbacks for the picture and chat buttons. The listener may be null, and clicks still take
     * their other effects.
     */
    public interface PunchDialogListener {
        void onTakePicClicked();

        void onChatEntered();
    }
}

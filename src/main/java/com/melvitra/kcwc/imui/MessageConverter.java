/*
 * Builds the app's NewMsgBean from a chat SDK message by copying its text body, then reading each
 * optional extension attribute only when its key is in the ext map. The nested detail and fromUser
 * JSON objects are turned into strings and parsed again with Jackson into the bean's nested types.
 */
package com.melvitra.kcwc.imui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.melvitra.kcwc.mvp.model.NewMsgBean;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageConverter {

    /**
     * 将环信的消息体转换为自己的业务实体类
     */
    public static NewMsgBean convertToNewMsg(EMMessage mEMMessage) {
        NewMsgBean msg = new NewMsgBean();
        // send_time is the local time of conversion, not the time stored in the message.
        msg.send_time = System.currentTimeMillis();

        msg.user = new NewMsgBean.User();

        int m1 = 0;
        msg.setIsMySelf(m1);


        // The cast happens outside the try, so a message with a non-text body throws
        // ClassCastException to the caller.
        EMTextMessageBody textBody = (EMTextMessageBody) mEMMessage.getBody();
        msg.content = textBody.getMessage();
        msg.mEMMessage = mEMMessage;
        try {

            Map<String, Object> map = mEMMessage.ext();

            if (null != map.get("cate")) {
                msg.cate = mEMMessage.getIntAttribute("cate");
            }

            if (null != map.get("contentType")) {
                msg.contentType = mEMMessage.getStringAttribute("contentType");
            }

            if (null != map.get("is_read")) {
                msg.is_read = mEMMessage.getIntAttribute("is_read");
            }

            if (null != map.get("chat_type")) {
                msg.chat_type = mEMMessage.getStringAttribute("chat_type");
            }

            // Only the keys that are present are read; a missing key leaves the bean's default
            // value for that field.
            if (null != map.get("detail")) {
                JSONObject obj = mEMMessage.getJSONObjectAttribute("detail");
                String detail = obj.toString();
                NewMsgBean.Detail details = new ObjectMapper().readValue(detail, NewMsgBean.Detail.class);
                msg.detail = details;
            }

            if (null != map.get("fromUser")) {
                JSONObject obj = mEMMessage.getJSONObjectAttribute("fromUser");
                String fromUser = obj.toString();
                NewMsgBean.FromUser user = new ObjectMapper().readValue(fromUser, NewMsgBean.FromUser.class);
                msg.fromUser = user;
            }

            if (null != map.get("bySelf")) {
                msg.bySelf = mEMMessage.getIntAttribute("bySelf");
            }

            if (null != map.get("group_id")) {
                msg.group_id = mEMMessage.getIntAttribute("group_id");
            }

            // Each entry of the msg_visible array is appended to inVisible.
            if(null != map.get("msg_visible")){
                JSONArray array =  mEMMessage.getJSONArrayAttribute("msg_visible");
                for (int i =0;i<array.length();i++){
                    String visible = array.getString(i);
                    msg.inVisible.add(visible);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
}

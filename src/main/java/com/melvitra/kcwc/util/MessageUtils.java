package com.melvitra.kcwc.util;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageUtils {
	
	/**
	 * Returns the unread messages whose "data" attribute has an order_id exactly equal to
	 * "buycar_" + from + "_".
	 */
	public static List<EMMessage> findOrderUnreadMessages(EMConversation conversation, String userId, String from) {
		List<EMMessage> messages = conversation.getAllMessages();
		List<EMMessage> results = new ArrayList<EMMessage>();

		for (EMMessage message : messages) {
           if (message.isUnread()) {
               try {
                   JSONObject params = message.getJSONObjectAttribute("data");
                  String id = params.optString("order_id");
                    String orderId = "buycar_" + from + "_";
                    if (orderId.equals(id)) {
                        results.add(message);
                    }
               } catch (HyphenateException e) {
                   e.printStackTrace();
               }
           }
		}

		return results;
	}

}

/*
 * Maps the binding-list reply with Jackson and ignores unknown JSON fields. @Keep stops code
 * shrinking from removing these reflection-filled classes. An item whose JSON lacks isBind keeps
 * its default of true.
 */
package com.melvitra.kcwc.me.setting.mvp;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class WexinauthModel {

	/**
	 * Null when the reply has no list field.
	 */
	public ArrayList<WexinauthItem> list;

	@Keep
	public static class WexinauthItem{
		public int id;
		/**
		 * 是否绑定
		 */
		public boolean isBind=true;
		/**
		 * 用户id
		 */
		public int uid;
		/**
		 * 微信id
		 */
		public String openid;
		/**
		 * 微信头像
		 */
		public String headimgurl;
		/**
		 * 微信昵称
		 */
		public String nickname;
		/**
		 * 性别
		 */
		public int sex;

	}






}

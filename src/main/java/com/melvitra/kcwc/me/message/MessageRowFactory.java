package com.melvitra.kcwc.me.message;

import android.widget.BaseAdapter;

import com.melvitra.kcwc.mvp.model.MessageSystemListBean;

/**
 * 消息展示Row的创建工厂 通过工厂方法来根据type创建展示Row
 */
public interface MessageRowFactory {

	/**
	 * 指示着有多少种类型的Row
	 */
	int getTypeCount();

	/**
	 * 根据object的type判断展示的样式，返回Row的类型
	 * @param data
	 */
	int getItemViewType(MessageSystemListBean.DataList data);

	/**
	 * 创建row
	 * @param data
	 * @param type
	 * @param adapter
	 */
	MessageBaseRow createRow(MessageSystemListBean.DataList data, int type,BaseAdapter adapter);
}

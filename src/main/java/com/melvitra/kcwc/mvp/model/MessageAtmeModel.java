/*
 * Holds one message category for the @-me list: its id, name, total count and HomeListItem rows,
 * as mapped by Jackson.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageAtmeModel {

    public int message_type_id;//	消息分类id
    public String title;//	消息分类名称
    public int count;//	@我总数
    public ArrayList<HomeListItem> lists;//当前消息分类下的列表数据

}

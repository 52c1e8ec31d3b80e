/*
 * Maps one category of customer-management messages: the category id and name plus
 * CustomeManangeMsgItem rows. Each row can be marked for deletion through SelectableItem, using
 * its own id.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageCustomeManangeModel {


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomeManangeMsgItem  implements SelectableItem{
        public String thumb;//	封面图
        public String create_time;//		创建时间
        public String cate;//	客户分类
        public String web_intro;//	web端内容
        public int id;//		消息id
        public int type;//	消息类型 1=名称（title值为客户名称）, 2=分类(title值为分类名称）,3=等级(title值为等级有低至高0-1-2-3-4-5）,4=意向色值(title值为颜色如#FFFFFF）,5=未联系天数（title为未联系天数）,6=预约计划（title值为预约内容）,7=备注（title值为备注内容）,8=意向车（title值为车名）
        public String title;//	消息标题
        public String app_intro;//	app端内容
        public int source_id;//	来源
        public int user_id;//	用户id
        public int style;//	0没有跳转， 1跳转到客户转移  2跳转到客户管理


        /**
         * Delete-mode flag; it starts false and changes only through setIsDelSelect.
         */
        private boolean isDelSelect;

        /**
         * Returns id as the deletion key; a row whose JSON lacked id gives 0.
         */
        @Override
        public int getDelId() {
            return id;
        }

        @Override
        public boolean getIsDelSelect() {
            return isDelSelect;
        }

        @Override
        public void setIsDelSelect(boolean isDelSelect) {
            this.isDelSelect= isDelSelect;
        }
    }

    public int message_type_id;//	消息分类id
    public String title;//	消息分类名称
    public ArrayList<CustomeManangeMsgItem> lists;

}

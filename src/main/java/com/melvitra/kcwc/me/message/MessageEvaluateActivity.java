/*
 * Shows the comment notifications as a list, binding each row from a
 * MessageSystemListBean.DataList item held in the inherited dataList. A row shows the content, the
 * nickname and avatar from the first logo entry, a formatted time, a nested key/value list, an
 * optional posting preview and a delete toggle. The reply button opens CommentEditorActivity with
 * the reply's identifiers. Tapping the posting preview goes to the inherited openDetail.
 */
package com.melvitra.kcwc.me.message;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类描述：评论通知
 */
public class MessageEvaluateActivity extends MessageBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The placeholder is written only after super.onCreate has run, since emptyView belongs to
        // the base activity.
        emptyView.setText("还没有收到评论，快去和大家聊聊！");
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new CommonListAdapter<MessageSystemListBean.DataList>(mContext, R.layout.listitem_msgcenter_evaluate,
                dataList) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, final MessageSystemListBean.DataList item) {
                // Only the first logo entry is used, for both the avatar and the nickname, so a
                // row whose logo list is empty throws IndexOutOfBoundsException.
                final MessageSystemListBean.Logo logo = item.logo.get(0);
                TextView contentView = (TextView) holder.findView(R.id.announcementtitle);  // 内容
                contentView.setText(item.appContent.patternContent);
                holder.setText(R.id.headportraitname, item.logo.get(0).linkTag); // 昵称
                TextView timeView = (TextView) holder.findView(R.id.headportraittime); // 时间
                timeView.setText(MyDateUtils.getTimestampMinString(item.createtime));
                // The avatar URL is passed through ImageUrlUtil.getResizedUrl at 144×144, the same
                // size used for the posting cover below.
                holder.loadImage(R.id.headportraitavatar, ImageUrlUtil.getResizedUrl(logo.linkUrl, 144, 144));
                holder.findView(R.id.headportraitreply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply fields are read when the button is tapped, not when the row is
                        // bound, so the current item's reply is used. The keys "type" and "id" to
                        // "id4" are the extras passed to the comment editor.
                        MessageSystemListBean.Reply itemValue = item.reply;
                        Map<String, Serializable> data = new HashMap<String, Serializable>();
                        data.put("type", itemValue.module);
                        data.put("id", itemValue.resourceId);
                        data.put("id2", itemValue.pid);
                        data.put("id3", itemValue.receiverUid);
                        data.put("id4", itemValue.vehicleType);
                        ToastUtil.startActivity(context, data, CommentEditorActivity.class);

                    }
                });
                // region keylist
                ListView listView = (ListView) holder.findView(R.id.keylistview); // keylist
                // Visibility is set in both branches because ListView reuses row views, and a
                // reused row would otherwise keep the previous item's state.
                if (item.keylist == null || item.keylist.size() == 0) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    // The key/value entries are copied into a new list, so the nested adapter does
                    // not hold the item's own keylist.
                    List<MessageSystemListBean.Keylist> keylist_temp = new ArrayList<>();
                    keylist_temp.addAll(item.keylist);
                    listView.setAdapter(new CommonListAdapter<MessageSystemListBean.Keylist>(context,
                            R.layout.system_generaitem_item, keylist_temp) {
                        @Override
                        public void convert(CommonListAdapter.ViewHolder2 holder, final MessageSystemListBean.Keylist item) {
                            TextView keyView = (TextView) holder.findView(R.id.key);
                            TextView valView = (TextView) holder.findView(R.id.val);
                            // Each key gets a full-width colon appended before its value.
                            keyView.setText(item.key + "：");
                            valView.setText(item.val);
                        }
                    });
                }
                // endregion keylist

                // region [邀约信息：图片、标题、简介]
                if (HtmlFontUtil.isBlankText(item.postinglogo)) {
                    // A blank postinglogo hides the whole invitation layout. The title and intro
                    // below are bound whatever the visibility.
                    holder.findView(R.id.invitationlayout).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.invitationlayout).setVisibility(View.VISIBLE);
                    SimpleDraweeView invitationcover = (SimpleDraweeView) holder.findView(R.id.invitationcover);// 封面
                    invitationcover.setImageURI(ImageUrlUtil.getResizedUrl(item.postinglogo, 144, 144));
                }

                holder.setText(R.id.invitationtitle, item.postingtitle); // 标题
                holder.setText(R.id.invitationintro, item.postingoutlining); // 简介
                // The click handler is set on every bind, so a reused row always opens the detail
                // for its current item.
                holder.findView(R.id.invitationlayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(item);
                    }
                });
                // endregion

                bindDeleteButton(holder, item);
            }

            // The icon follows item.isDelete. A tap flips the flag and swaps the icon directly,
            // without notifying the adapter. For example, isDelete false shows icon_deletagray,
            // and a tap shows btn_deletey and sets isDelete true. item.isShow decides whether the
            // button appears at all.
            private void bindDeleteButton(CommonListAdapter.ViewHolder2 holder, final MessageSystemListBean.DataList item) {
                final ImageView deleteView = (ImageView) holder.findView(R.id.delete);
                deleteView.setImageResource(item.isDelete ? R.drawable.btn_deletey : R.drawable.icon_deletagray);
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isDelete) {
                            deleteView.setImageResource(R.drawable.icon_deletagray);
                        } else {
                            deleteView.setImageResource(R.drawable.btn_deletey);
                        }
                        item.isDelete = !item.isDelete;
                    }
                });
                if (item.isShow) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }
            }
        };
    }
}

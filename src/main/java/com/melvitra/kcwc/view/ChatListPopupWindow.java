/*
 * Displays the chat list in a popup that the caller opens and closes through toggle against an
 * anchor view. The constructor inflates the drawer layout and binds the chats through an adapter
 * whose rows show avatar, nickname and a selection background. It sizes the window to the full
 * screen width, and to the screen height minus the pixel value BitmapUtils.dip2px returns for 72.
 * Tapping a row moves the isSelected flag to that chat, refreshes the list and reports the
 * position and chat to the ChatSelectListener, while the popup stays open.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.NewContactListModel;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;

import java.util.List;

public class ChatListPopupWindow extends PopupWindow {

    private Activity activity;

    private LinearLayout rootLayout;

    private View contentView;

    private List<NewContactListModel.Chat> chats;

    private ListView listView;

    protected Resources resources;

    private CommonListAdapter<NewContactListModel.Chat> adapter;

    private ChatSelectListener listener;

    public interface ChatSelectListener {
        public void onChatSelected(int pos, NewContactListModel.Chat chat);
    }

    public CommonListAdapter<NewContactListModel.Chat> getAdapter() {
        return this.adapter;
    }

    public ChatListPopupWindow(Resources resources, Activity context, List<NewContactListModel.Chat> chats, ChatSelectListener listener) {
        this.resources = resources;
        this.chats = chats;
        this.activity = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.drawer_popup_window, null, false);
        // 设置弹出窗体可点击
        contentView.setFocusable(true);
        listView = (ListView) contentView.findViewById(R.id.listView);
        rootLayout = (LinearLayout) contentView.findViewById(R.id.rootLl);
        // 绑定数据源到适配器
        adapter = new CommonListAdapter<NewContactListModel.Chat>(context, R.layout.contacts_item, this.chats) {
            @Override
            public void convert(final ViewHolder2 holder, final NewContactListModel.Chat chat) {
                final View view = holder.getView2();
                // A selected chat gets the layout background color and every other chat gets
                // white, so the highlight follows isSelected after each refresh.
                if (chat.isSelected) {
                    view.setBackgroundColor(resources.getColor(R.color.app_layout_bg_color));
                } else {
                    view.setBackgroundColor(resources.getColor(R.color.white));
                }
                SimpleDraweeView imgView = (SimpleDraweeView) holder.findView(R.id.img);
                // 会话头像显示
                Log.e("TAG", String.valueOf(chat.avatar));
                // With an avatar, the image is requested at 144 by 144 through ImageUrlUtil.
                // Otherwise a built-in picture is used: the man icon for sex 1 and the woman icon
                // for any other value.
                if (TextUtil.isValidText(chat.avatar)) {
                    imgView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(chat.avatar, 144, 144)));
                } else {
                    if (chat.sex == 1) {
                        imgView.setImageResource(R.drawable.icon_default_man);
                    } else {
                        imgView.setImageResource(R.drawable.icon_default_woman);
                    }
                }
                holder.setText3(R.id.textTv, chat.nickname);


                TextView msgTot = (TextView) holder.findView(R.id.msgTotals);

                int typeId = chat.msgTotal;
                if (chat.num > 0) {
                    msgTot.setVisibility(View.VISIBLE);
                    msgTot.setText("" + chat.num);
                } else {
                    msgTot.setVisibility(View.GONE);
                }
                // 未读消息数始终隐藏
                msgTot.setVisibility(View.GONE);
                // The click listener is set again on each bind, so it acts on the chat now bound
                // to this row.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chat.isSelected = true;
                        clearSelectionExcept(chat);
                        ChatListPopupWindow.this.adapter.notifyDataSetChanged();
                        // Passes the holder's position at click time together with the chat; the
                        // popup is not dismissed here.
                        ChatListPopupWindow.this.listener.onChatSelected(holder.getPosition(), chat);
                    }
                });
            }
        };

        listView.setAdapter(adapter);


        // 获取屏幕的高；
        int screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
        // 获取屏幕的宽；
        int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(screenWidth);
        // 设置弹出窗体的高
        this.setHeight(screenHeight - BitmapUtils.dip2px(activity, 72.0f));
        // Without focus, the activity beneath keeps receiving input. Because outside touches do
        // not dismiss the popup, toggle or dismiss is what closes it.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        // 刷新状态
        this.update();
    }

    /**
     * Resets isSelected on every chat whose id differs from the given one, and leaves the given
     * chat's flag as the caller set it.
     */
    private void clearSelectionExcept(NewContactListModel.Chat chat) {
        for (NewContactListModel.Chat chat1 : chats) {
            if (chat1.id != chat.id) {
                chat1.isSelected = false;
            }
        }
    }


    public void setChats(List<NewContactListModel.Chat> chats) {
        this.chats = chats;
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the popup below parent, shifted left by half its width (for example -540 pixels on a
     * 1080-pixel-wide screen), or dismisses it if it is already showing.
     */
    public void toggle(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent, -getWidth() / 2, 0);
        } else {
            this.dismiss();
        }
    }


}

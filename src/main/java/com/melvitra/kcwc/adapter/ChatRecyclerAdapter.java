/*
 * Shows a chat conversation in a RecyclerView with two row layouts, one for the other party's
 * messages and one for the user's own, chosen by each message's type field. Both bind methods show
 * the content through GifTextView.setEmojiText, using the shared Handler and the gifEnabled flag.
 * They also show a time label that formatMessageTime builds from the message's createTime and the
 * previous message's createTime. The time helpers parse the pattern yyyy-MM-dd HH:mm:ss and cut
 * fixed substrings from it, so every createTime must use exactly that form. loadSampledBitmap is a
 * separate static helper that reads an image file and decodes it at a reduced size.
 */
package com.melvitra.kcwc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ChatMessageBean;
import com.melvitra.kcwc.view.GifTextView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 消息
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are compared with ChatMessageBean.type. Only types 0 and 1 have cases in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_OTHER_MESSAGE = 0x00;//对方消息
    public static final int TYPE_SELF_MESSAGE = 0x01;//自己消息
    public static final int TYPE_RESERVED_2 = 0x02;
    public static final int TYPE_RESERVED_3 = 0x03;
    public static final int TYPE_RESERVED_4 = 0x04;
    public static final int TYPE_RESERVED_5 = 0x05;

    private Context context;
    private LayoutInflater inflater;
    private List<ChatMessageBean> messages = new ArrayList();
    private ArrayList<String> imageUrls = new ArrayList<>();
    private HashMap<Integer, Integer> positionMap = new HashMap<>();
    private OnMessageClickListener listener;
    /**
     * Set once in the constructor from the screen width. A change of screen width later does not
     * update it.
     */
    private int maxBubbleWidth;
    private int minBubbleWidth;
    public List<String> selectedIds = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean gifEnabled = true;
    /**
     * new Handler() binds to the Looper of the thread that runs the constructor, so the adapter
     * has to be built on a thread with a Looper, normally the main thread.
     */
    public Handler handler;
    public boolean scrollToBottom = true;

    /**
     * Keeps the caller's list itself, so messages the caller appends show up after a notify call.
     */
    public ChatRecyclerAdapter(Context context, List<ChatMessageBean> list) {
        this.context = context;
        this.messages = list;
        inflater = LayoutInflater.from(context);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();

        // For example, a screen 1080 px wide gives a maximum bubble width of 540 and a minimum of
        // 162.
        wm.getDefaultDisplay().getMetrics(metrics);
        maxBubbleWidth = (int) (metrics.widthPixels * 0.5f);//最大宽度为屏幕的一半
        minBubbleWidth = (int) (metrics.widthPixels * 0.15f);//最小宽度为屏幕的15%

        handler = new Handler();
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    public void setGifEnabled(boolean gifEnabled) {
        this.gifEnabled = gifEnabled;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setPositionMap(HashMap<Integer, Integer> positionMap) {
        this.positionMap = positionMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View layoutView;
        // Only the two message types build a holder here.
        switch (viewType) {
            case TYPE_OTHER_MESSAGE:
                layoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_msgfrom_list_item, viewGroup, false);
                holder = new OtherMessageViewHolder(layoutView);
                break;
            case TYPE_SELF_MESSAGE:
                layoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_msgto_list_item, viewGroup, false);
                holder = new SelfMessageViewHolder(layoutView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatMessageBean model = messages.get(i);
        // The type comes from the message bean, so the cast in each case matches the holder
        // created for that type.
        int viewType = getItemViewType(i);

        switch (viewType) {
            case TYPE_OTHER_MESSAGE:
                bindOtherMessage((OtherMessageViewHolder) viewHolder, model, i);
                break;
            case TYPE_SELF_MESSAGE:
                bindSelfMessage((SelfMessageViewHolder) viewHolder, model, i);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type value is used directly as the view type.
        return messages.get(position).type;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 绑定对话消息-左侧
     */
    private void bindOtherMessage(OtherMessageViewHolder viewHolder, ChatMessageBean model, int position) {
        // The first row always shows its time. Each later row is compared with the message before
        // it, and its label is hidden when formatMessageTime returns null. That happens when the
        // gap is under a minute or a time fails to parse.
        if (position != 0) {
            String pretime = messages.get(position - 1).createTime;
            String time = formatMessageTime(model.createTime, pretime);
            if (time != null) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(time);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            String time2 = formatMessageTime(model.createTime, null);
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(time2);
        }
        viewHolder.contentView.setVisibility(View.VISIBLE);
        // The content text is set again on every bind, because the view is reused from another
        // message.
        viewHolder.contentView.setEmojiText(handler, model.content, gifEnabled);
    }

    /**
     * 绑定对话消息-右侧
     */
    private void bindSelfMessage(SelfMessageViewHolder viewHolder, ChatMessageBean model, int position) {
        // Same time-label rule as the left-hand row, applied to the user's own messages.
        if (position != 0) {
            String pretime = messages.get(position - 1).createTime;
            String time = formatMessageTime(model.createTime, pretime);
            if (time != null) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(time);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        } else {
            String time2 = formatMessageTime(model.createTime, null);
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(time2);
        }
        viewHolder.contentView.setVisibility(View.VISIBLE);
        viewHolder.contentView.setEmojiText(handler, model.content, gifEnabled);
    }

    /**
     * 格式化消息时间
     *
     * @param time1 第二条消息的创建时间
     * @param time2 第一条消息的创建时间
     */
    @SuppressLint("SimpleDateFormat")
    public String formatMessageTime(String time1, String time2) {
        long minute = 1000 * 60;//一分钟
        long hour = minute * 60;//一小时
        long day = hour * 24;//一天

        String time = null;
        // A null time2 means there is no earlier message, so a label is always produced.
        if (time2 != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date d1 = format.parse(time1);
                Date d2 = format.parse(time2);

                long diff = d1.getTime() - d2.getTime();
                // diff is the first argument minus the second, in milliseconds.
                long dd = diff / day;
                // mm holds the whole minutes between the two messages. A 61-minute gap gives 61
                // and a label; a 120-minute gap gives 120 and a label. A negative gap gives no
                // label.
                long mm = diff / minute;

                if (mm >= 1)//超过一分钟
                {
                    // Keeps the HH:mm:ss part that follows the 11-character date-and-space prefix.
                    time = time1.substring(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            time = time1.substring(11);
        }
        // The date prefix is added only when a clock time was kept. For example, a message three
        // days old gives "MM-dd HH:mm:ss", and one from under a day ago gives only the clock time.
        String d = formatDateLabel(time1);
        if (time != null && d != null) {
            time = d + " " + time;
        }
        return time;
    }

    @SuppressLint("SimpleDateFormat")
    public static String currentDateTime() {
        // Uses the same pattern as createTime, so formatDateLabel can parse the result back and
        // compare the two.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(new Date());
        return time;
    }

    /**
     * 格式化日期标签
     */
    @SuppressLint("SimpleDateFormat")
    public String formatDateLabel(String time) {
        String time2 = currentDateTime();
        String d = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date d1 = format.parse(time2);
            Date d2 = format.parse(time);

            long diff = d1.getTime() - d2.getTime();
            // Integer division floors to whole days. A message 36 hours old gives 1 and an MM-dd
            // label. One 23 hours old gives 0 and no label, even if it was sent on the previous
            // calendar day.
            long days = diff / (1000 * 60 * 60 * 24);

            if (days >= 365) {
                d = time.substring(0, 10);
            } else if (days >= 1 && days < 365) {
                d = time.substring(5, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null for messages under a day old, for times in the future, or when parsing
        // fails.
        return d;
    }

    /**
     * Holder for the user's own message row. avatarView is looked up but never filled in the bind
     * methods.
     */
    class SelfMessageViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView avatarView;
        private TextView timeView;
        private GifTextView contentView;
        private ImageView badgeView;

        public SelfMessageViewHolder(View itemView) {
            super(itemView);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.tb_my_user_icon);
            timeView = (TextView) itemView.findViewById(R.id.mychat_time);
            contentView = (GifTextView) itemView.findViewById(R.id.mycontent);
        }
    }

    /**
     * Holder for the other party's message row, using its own view ids.
     */
    class OtherMessageViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView avatarView;
        private TextView timeView;
        private GifTextView contentView;

        public OtherMessageViewHolder(View itemView) {
            super(itemView);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.tb_other_user_icon);
            timeView = (TextView) itemView.findViewById(R.id.chat_time);
            contentView = (GifTextView) itemView.findViewById(R.id.content);
        }
    }

    /**
     * 消息点击回调接口
     */
    public interface OnMessageClickListener {
        void onMessageClick(int position);
    }

    /**
     * 根据path打开图片并进行相应比例的压缩
     */
    public static Bitmap loadSampledBitmap(String path) {
        // Returns null when the file cannot be opened or read. It also returns null when
        // BitmapFactory cannot decode the bytes.
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        try {
            fis = new FileInputStream(path);
            bis = new BufferedInputStream(fis);
            baos = new ByteArrayOutputStream();
            byte[] buff = new byte[2 * 1024];

            int len;
            // Copies the whole file into memory in 2 KB chunks before decoding, so peak memory use
            // includes the full file size.
            while ((len = bis.read(buff)) > 0) {
                baos.write(buff, 0, len);
                baos.flush();
            }
            baos.close();
            fis.close();
            bis.close();
            byte[] data = baos.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size above 1 makes the decoder return a bitmap smaller than the source in
            // both dimensions, which lowers the memory it needs.
            options.inSampleSize = 3;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            return bitmap;
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

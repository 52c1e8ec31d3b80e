/*
 * Shows a coupon's transfer history with three row kinds chosen from each item's msgType. "send"
 * and "receive" rows show the date, title, content and coupon codes, and "msg" rows show only h2
 * in a number line. getItemViewType maps msgType to a type constant, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it by checking the holder's class. The items
 * list is held by reference, and getItemCount requires it to be non-null.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.CouponFellowModel;

import java.util.ArrayList;

/**
 * @Title: 优惠券 赠送和接受的数据适配器
 */

public class CouponTailRecyleAdapter extends RecyclerView.Adapter {
    private ArrayList<CouponFellowModel.CouponFellowItem> items;
    private Context context;
    private final LayoutInflater inflater;

    /**
     * Instance constants; their int values are what onCreateViewHolder dispatches on.
     */
    public final int TYPE_RECEIVER = 0;
    public final int TYPE_SENDER = 1;
    public final int TYPE_MSG = 2;

    public CouponTailRecyleAdapter(Context context, ArrayList<CouponFellowModel.CouponFellowItem> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        String str_msgYype = items.get(position).msgType;
        if ("send".equals(str_msgYype)) {
            return TYPE_SENDER;
        } else if ("receive".equals(str_msgYype)) {
            return TYPE_RECEIVER;
        }else if("msg".equals(str_msgYype)){//数字显示
           return TYPE_MSG;
        }
        // Any other msgType, including null, falls back to the sender layout.
        return TYPE_SENDER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_RECEIVER) {
           return new RecieverViewHolder(inflater.inflate(R.layout.recyleitem_coupon_reciever, parent, false));
        } else if (viewType == TYPE_SENDER) {
            return new SenderViewHolder(inflater.inflate(R.layout.recyleitem_coupon_fellowsender, parent, false));
        }else if(viewType==TYPE_MSG){
            return new MsgViewHolder(inflater.inflate(R.layout.listitem_ticket_fellowfooter, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponFellowModel.CouponFellowItem item = items.get(position);
        // Dispatches on the holder's class, which matches the view type chosen for the same
        // position.
        if (holder instanceof SenderViewHolder) {
            SenderViewHolder sender = ((SenderViewHolder) holder);
            sender.dateView.setText(item.createTime);
            sender.titleView.setText(item.h1);
            sender.contentView.setText(item.h2);
            //装载优惠券码
            if (item.data!=null&&item.data.size()!=0){//多张 换行 list to string
                // Codes are joined one per line with a trailing newline, e.g. ["A1","B2"] becomes
                // "A1\nB2\n". A null or empty list clears the text so a recycled row does not keep
                // old codes.
                String str_coupons="";
                for (String code:item.data) {
                    str_coupons=str_coupons+code+"\n";//换行显示
                }
                sender.couponCodeView.setText(str_coupons);
            } else {
                sender.couponCodeView.setText("");
            }
        } else if (holder instanceof RecieverViewHolder) {
            RecieverViewHolder receiver = ((RecieverViewHolder) holder);
            receiver.dateView.setText(item.createTime);
            receiver.titleView.setText(item.h1);
            receiver.contentView.setText(item.h2);
            // Same joining as the sender branch, written into the receiver's code view.
            if (item.data!=null&&item.data.size()!=0){//多张 换行 并且通过list to string
                String str="";
                for (String code:item.data) {
                    str=str+code+"\n";//换行显示
                }
                receiver.codeView.setText(str);
            } else {
                receiver.codeView.setText("");
            }

        }else if(holder instanceof MsgViewHolder){//消息类型
           MsgViewHolder msgViewHolder= (MsgViewHolder) holder;
            // A msg row only uses h2; the other fields of the item are ignored.
            msgViewHolder.numView.setText(item.h2);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 接收
     */
    public static class RecieverViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView dateView;
        public TextView contentView;
        public TextView codeView;

        public RecieverViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fellow_recieveiv);
            dateView = (TextView) itemView.findViewById(R.id.recieverfellow_date);
            titleView = (TextView) itemView.findViewById(R.id.recieverfellow_titletv);
            contentView = (TextView) itemView.findViewById(R.id.recieverfellow_contenttv);
            codeView = (TextView) itemView.findViewById(R.id.couponrecieve_codetv);
        }
    }

    /**
     * 优惠券赠送者的数据处理
     */
    public static class SenderViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView dateView;
        public TextView contentView;
        public TextView couponCodeView;

        public SenderViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fellow_sendiv);
            dateView = (TextView) itemView.findViewById(R.id.sendfellow_date);
            contentView = (TextView) itemView.findViewById(R.id.sendfellow_contenttv);
            titleView = (TextView) itemView.findViewById(R.id.sendfellow_titletv);
            couponCodeView = (TextView) itemView.findViewById(R.id.sendfeloow_couponcodetv);
        }
    }

    /**
     * 只显示数字的数据
     */
    public static class MsgViewHolder extends RecyclerView.ViewHolder {
        public TextView numView;
        public MsgViewHolder(View itemView) {
            super(itemView);
            numView = (TextView) itemView.findViewById(R.id.sendfellow_num);
        }
    }

}

/*
 * Binds an ApplyDataModel.List entry to an owner-sale row showing the car name, price, hall and
 * park location with event time, and outside and inside car photos. onCreateViewHolder inflates
 * the single layout and keeps the parent and its context in fields, replacing them for each new
 * holder. onBindViewHolder fills the views and sends taps on saleLl to the OwnerSaleClickListener
 * set through setOnItemClickListener.
 */
package com.melvitra.kcwc.see;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.mvp.model.ApplyDataModel;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 车主阵地车主视图
*/
public class OwnerSaleModelsItemProvider extends me.drakeet.multitype.ItemViewBinder<ApplyDataModel.List, ViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps on saleLl are
     * ignored.
     */
    private OwnerSaleClickListener mOnItemClickListener;
    private Context mContext;
    private ViewGroup mParent;

    public interface OwnerSaleClickListener {
        void onSaleModelClick(int threadId, int id, int threadStatus);
    }

    /**
     * 设置条目点击监听
     * @param clickListener
     */
    public void setOnItemClickListener(OwnerSaleClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder vh = null;
        mContext = parent.getContext();
        mParent = parent;
        vh = ViewHolder.get(mContext, null,
                parent, R.layout.owner_sale_exhibitplace_item, -1); // no adapter position before binding
        return vh;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ApplyDataModel.List o) {
        final ViewHolder tempholder = holder;
        final ApplyDataModel.List bean = o;
        LinearLayout saleLl = (LinearLayout) holder.getView(R.id.saleLl);
        // Only the saleLl area is clickable. The handler passes the bound bean's threadId, id and
        // threadStatus, and it is replaced on each bind so recycled rows report their current
        // entry.
        saleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onSaleModelClick(bean.threadId, bean.id, bean.threadStatus);
                }
            }
        });
        holder.setText2(R.id.carNameTv, (CharSequence) bean.car);

        // The price is compared after ToastUtil.formatPrice formats it: exactly "0" shows "面议",
        // and any other result gets a prefix, e.g. "8.5" becomes "¥8.5".
        final String price = ToastUtil.formatPrice(bean.price);
        if(price.equals("0")){
            holder.setText2(R.id.priceTv, (CharSequence) "面议");
        }else{
            holder.setText2(R.id.priceTv, (CharSequence) ("¥"+price));
        }

        // With a valid eventTime.date D, start S and end E, the text becomes "D  S-E". Otherwise
        // it stays empty, and the location line ends with two spaces after the park name.
        String sendTimeStr = "";
        if(TextUtil.isValidText(bean.eventTime.date)){
            sendTimeStr = bean.eventTime.date+"  " +bean.eventTime.start+"-"+bean.eventTime.end;
        }
        holder.setText2(R.id.positionTimeTv, (CharSequence) (bean.hallName+"/"+bean.parkName+"  "+sendTimeStr));



        SimpleDraweeView carPictureOutSdv= (SimpleDraweeView) holder.getView(R.id.carPictureOutSdv);
        // The outside and inside photo URLs are both built by ImageUrlUtil.getImgUrl, with no size
        // request, unlike the sized findImgUrl calls in the new-car rows.
        carPictureOutSdv.setImageURI(Uri.parse(ImageUrlUtil.getImgUrl(bean.carImageOut)));

        SimpleDraweeView carPictureInSdv= (SimpleDraweeView) holder.getView(R.id.carPictureInSdv);
        carPictureInSdv.setImageURI(Uri.parse(ImageUrlUtil.getImgUrl(bean.carImageIn)));





    }

}

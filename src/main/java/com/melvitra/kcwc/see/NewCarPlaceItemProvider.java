/*
 * Binds a NewCarBean to one row of a multi-type list, in one of two layouts chosen by the
 * constructor's type. onCreateViewHolder inflates the layout for that type. onBindViewHolder fills
 * in the brand, time, guest, car name, price and an image grid, using label texts that also depend
 * on the type. Row taps go to the NewCarItemClickListener and grid image taps go to the
 * ItemEventListener, and the click handlers read those fields at the moment of the tap.
 */
package com.melvitra.kcwc.see;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.NewCarBean;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DateUtil;

/**
 * 新车展馆、品牌展厅条目
 */
public class NewCarPlaceItemProvider extends me.drakeet.multitype.ItemViewBinder<NewCarBean,ViewHolder> {
    /**
     * Receives taps on images inside the row's grid; while null, grid taps are ignored.
     */
    private ItemEventListener mOnItemClickListener;

    public interface NewCarCountdownListener{
        void onCountdown(TextView textView, ViewHolder viewHolder, int position);
    }


    /**
     * 条目点击回调，返回条目数据和位置
     * @param <T>
     */
    public interface NewCarItemClickListener<T>{
        void onClickItem(T data,int position);
    }

    private NewCarItemClickListener mListener=null;


    /**
     * Type 1 uses the exhibit-place layout with the "发布时间:" and "到场明星:" labels; type 2 uses the
     * brand layout with a guest block and the "时间:" and "嘉宾:" labels.
     */
    private int type;
    public NewCarPlaceItemProvider(int type){
        this.type = type;
    }
    /**
     * 设置倒计时监听
     * @param newCarCountdownListener
     */
    public void setCountdownListener(NewCarCountdownListener newCarCountdownListener) {
        mSetTimeListener = newCarCountdownListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder vh = null;
        if(type==1){
            vh = ViewHolder.get(parent.getContext(), null,
                    parent, R.layout.new_car_exhibitplace_item, -1); // no adapter position before binding
        }else if(type==2){
            vh = ViewHolder.get(parent.getContext(), null,
                    parent, R.layout.new_car_exhibitplace_brand_item, -1); // no adapter position before binding

        }

        return vh;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewCarBean o) {
        final ViewHolder tempholder = holder;

        final NewCarBean bean = o;
        // The listener is set again on every bind so that a recycled row reports its current bean.
        // The position is read from the holder when the tap happens, not when the row is bound.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onClickItem(bean,tempholder.getPosition());
                }
            }
        });
        String timestr = null;
        String starstr = null;
        if(type==1){
            timestr = "发布时间:";
            starstr = "到场明星:";
        }else if(type==2){
            // For type 2 the guest block is hidden when neither releaseTime nor star passes
            // TextUtil.isValidText, so a row with no time and no guest shows no empty block.
            LinearLayout guestLl = (LinearLayout) holder.getView(R.id.guestLl);
            if (TextUtil.isValidText(bean.releaseTime) || TextUtil.isValidText(bean.star)) {
                guestLl.setVisibility(View.VISIBLE);
            } else {
                guestLl.setVisibility(View.GONE);
            }
            timestr = "时间:";
            starstr = "嘉宾:";
        }

        holder.setText2(R.id.name, (CharSequence) bean.brandName);//品牌名称
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.img);
        simpleDraweeView.setImageURI(Uri.parse(ImageUrlUtil.findImgUrl(bean.brandLogo, 144, 144)));

        // A new builder is made on each bind, so guest text never carries over from an earlier
        // bind of a recycled row.
        StringBuilder sb = new StringBuilder();
        tempholder.setText2(R.id.releaseTime, (CharSequence) (timestr+ DateUtil.formatDate(bean.releaseTime)));
        TextView star = (TextView) holder.getView(R.id.star);
        // A null or empty star hides the view. Otherwise it shows the type's label followed by the
        // value, e.g. label "嘉宾:" and star "A" give "嘉宾:A".
        if (TextUtils.isEmpty(bean.star)) {
            star.setVisibility(View.GONE);
        }else{
            star.setVisibility(View.VISIBLE);
            star.setText(sb.append(starstr)
                    .append(bean.star).toString());
        }
        // Series and car names are joined with no separator, e.g. "S" and "C" give "SC".
        holder.setText2(R.id.carName, (CharSequence) (bean.seriesName+bean.carName));
        // Both price views are shown only when guidePrice passes TextUtil.isValidText. The exact
        // string "0.00" shows "面议", and any other value gets a prefix, e.g. "12.50" becomes
        // "￥12.50".
        if(TextUtil.isValidText(bean.guidePrice)){
            tempholder.getView(R.id.carPriceTv).setVisibility(View.VISIBLE);
            tempholder.getView(R.id.carPrice).setVisibility(View.VISIBLE);
            if(bean.guidePrice.equals("0.00")){
                tempholder.setText2(R.id.carPriceTv, (CharSequence) ("面议"));
            }else{
                tempholder.setText2(R.id.carPriceTv, (CharSequence) ("￥" + bean.guidePrice));
            }

        }else{
            tempholder.getView(R.id.carPriceTv).setVisibility(View.GONE);
            tempholder.getView(R.id.carPrice).setVisibility(View.GONE);
        }


        GridView gridView = (GridView) tempholder.getView(R.id.grid);

        // A grid tap passes the row's bean, not the tapped Image, together with the tapped image's
        // position in the grid.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, bean, position);
                }
            }
        });
        // A new adapter over bean.imgs is made on every bind. Each cell loads its Image's linkUrl
        // through findImgUrl with a 270 by 203 size request.
        CommonListAdapter<Image> hallTimeAdapter = new CommonListAdapter<Image>(holder.getItemView().getContext(),
                bean.imgs, R.layout.new_car_grid_item) {
            @Override
            public void convert(ViewHolder2 holder, Image item) {
                SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);
                img.setImageURI(Uri.parse(ImageUrlUtil.findImgUrl(item.linkUrl, 270, 203)));
            }
        };
        gridView.setAdapter(hallTimeAdapter);
        // Called after setAdapter so that it works on this bean's image adapter.
        ViewUtil.setListViewHeightBasedOnChildren(gridView, 3);

    }
    private NewCarCountdownListener mSetTimeListener;
    public void setOnItemClickListener(ItemEventListener itemListener) {
        mOnItemClickListener = itemListener;
    }
    public void setOnClickListener(NewCarItemClickListener listener){
        mListener = listener;
    }
}

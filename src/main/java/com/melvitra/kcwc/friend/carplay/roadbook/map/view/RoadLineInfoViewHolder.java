/*
 * Binds one roadbook node's detail into a list item. setData hides the whole row when the detail
 * is null; otherwise it fills the name, three formatted counts, distance with address, the intro
 * text and up to three album thumbnails, then registers this holder as the binding's presenter.
 * The click handlers are reached through that presenter and all read the data field that setData
 * stored. Each returns early on null data, and each that opens a screen passes ids or location
 * taken from that node.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.databinding.RoadMapInfoItemBinding;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationListActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadImprintActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadmapBeenActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

public class RoadLineInfoViewHolder extends AbstractBindingHolder<RoadMapInfoItemBinding,RoadbookDetail>  {
    public RoadLineInfoViewHolder(RoadMapInfoItemBinding binding) {
        super(binding);
    }

    @Override
    public void setData(RoadbookDetail itemDto) {
        super.setData(itemDto);
        // A null detail leaves the holder's data null and hides the root view, so every later
        // click handler returns at its null check.
        if(data==null){
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setTextShow(binding.nameText,data.name);
        // Each count is formatted and shown with its label appended; the formatted count is also
        // passed as the part to receive the highlight span, so only the number takes the color.
        String punchCount=ToastUtil.formatCount(data.punchCount);
        ViewUtil.setTextShow(binding.titleText,ViewUtil.getSpannableString(
                punchCount+"打卡",punchCount,new ForegroundColorSpan(0xffff7f2c)));
        String imprintCount = ToastUtil.formatCount(data.imprintCount);
        ViewUtil.setTextShow(binding.statusText,ViewUtil.getSpannableString(
                imprintCount+"印记",imprintCount,new ForegroundColorSpan(0xffff7f2c)));
        String commentCount = ToastUtil.formatCount(data.commentCount);
        ViewUtil.setTextShow(binding.timeText,ViewUtil.getSpannableString(
                commentCount+"点评", commentCount,new ForegroundColorSpan(0xffff7f2c)));
        // Distance and address are passed as separate parts, with the separator given between
        // them.
        ViewUtil.setTextShow(binding.addressText,data.distance," | ", data.address);

        ViewUtil.setTextShow(binding.descText, data.orgIntro);
        // Show the "more" indicator only when the intro text is ellipsized
        binding.descText.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.log("RoadLineInfoItemView getVisibility",binding.descText.getVisibility());
                // The check is posted because the TextView has a Layout only after it has been
                // laid out; a view that is not visible is skipped before its layout is read.
                if(binding.descText.getVisibility()!= View.VISIBLE) return;

                // Only the last displayed line is examined: a count above zero means the intro was
                // cut there, which shows distanceText, and zero hides it.
                int ellipsisCount = binding.descText.getLayout().getEllipsisCount(binding.descText.getLineCount()-1);
                ToastUtil.log("RoadLineInfoItemView ellipsisCount",ellipsisCount);
                ViewUtil.setVisible(ellipsisCount>0,binding.distanceText);
            }
        });

        setImages(data.albumLists);

        binding.setPresenter(this);
    }

    private void setImages(List<RoadbookDetail.AlbumPhoto> albumLists) {

        // The three slots are filled in order, and album entries past the third are never shown.
        SimpleDraweeView[] images = new SimpleDraweeView[]{binding.startIcon,binding.middleIcon,binding.endIcon};

        // A null or empty album hides all three slots and shows nullGroup instead; a non-empty one
        // does the reverse.
        if (albumLists == null || albumLists.size() == 0) {
            ViewUtil.setGone(images);
            ViewUtil.setVisible( binding.nullGroup);
            return ;
        }
        ViewUtil.setGone( binding.nullGroup);
        ViewUtil.setVisible(images);

        // For example, two photos fill slots 0 and 1 from their URLs, and the second loop gives
        // slot 2 the default cover so it does not keep an image from an earlier bind.
        int len = Math.min(albumLists.size(), images.length);
        for (int i = 0; i < len; i++) {
            ViewUtil.setImageWithWH(images[i],
                    ImageUrlUtil.getImageUrl(albumLists.get(i).photoUrl));
        }

        for (int i = len; i < images.length; i++) {
            images[i].setImageResource(R.drawable.cover_default);
        }

    }

    public void onClickMore() {
        ToastUtil.log(" RoadLineInfoItemView onClickMore");
        // An orgId of zero or below gives no shop to open, so the tap is ignored.
        if(data == null || data.orgId<=0){
            return;
        }
        GotoModuleUtils.openShop(context,data.orgId);
    }


    /**
     * 查看地图
     */
    public void onClickAddress(){
        ToastUtil.log(" RoadLineInfoItemView onClickAddress");
        if(data == null){
            return;
        }

        LocationPreviewActivity.start(context,data.latitude,data.longitude,data.name,data.address);
    }

    /**
     * 打卡列表
     */
    public void onClickDakaList(){
        ToastUtil.log(" RoadLineInfoItemView onClickDakaList");
        // The guard tests bookId, while the screen is opened with orgId converted to text plus the
        // name and beenCount.
        if(data == null || data.bookId<0){
            return;
        }

        RoadmapBeenActivity.start(context , String.valueOf(data.orgId) , data.name , data.beenCount);
    }

    /**
     * 图库
     */
    public  void onClickTuku(){
        ToastUtil.log(" onClickTuku");
        if(data == null || data.orgId < 0){
            return;
        }

        GotoModuleUtils.openShopAlbum(context ,data.orgId );
    }

    public void onClickTitle(){
        ToastUtil.log(" RoadLineInfoItemView onClickTitle");
        // Tapping the title behaves exactly like the more button.
        onClickMore();
    }

    public void onClickImprintMore(){
        ToastUtil.log(" YinJiListViewHolder onClickMore");
        if (data == null) {
            return;
        }
        // Opens the imprint list for this node's coordinates, name, roadbookId and bookId, the
        // same target that YinJiListViewHolder.onClickMore uses.
        RoadImprintActivity.startWithBookId(context,
                data.latitude,data.longitude,data.name,data.roadbookId,data.bookId);
    }

    public void onClickEvaluationMore(){
        ToastUtil.log(" DianPinListViewHolder onClickMore");
        if (data == null) {
            return;
        }

        NodeEvaluationListActivity.start(context,data.bookId,data.roadbookId);
    }
}

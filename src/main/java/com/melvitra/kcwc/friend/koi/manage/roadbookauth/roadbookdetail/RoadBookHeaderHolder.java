/*
 * Fills the road book header of the detail dialog from RoadBookDetail.roadBook and makes the
 * header open that road book when tapped. A null detail or a null roadBook leaves the previous
 * content and click handler in place. In debug builds, bindDebugData writes a placeholder image
 * and text and returns before the click handler is attached.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail;

import android.view.View;

import com.melvitra.kcwc.databinding.RoadBookDetailHeadBinding;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class RoadBookHeaderHolder extends BindingHolder {
    
    
    RoadBookDetailHeadBinding binding3;
    RoadBookDetail detail;
    
    public RoadBookHeaderHolder(RoadBookDetailHeadBinding viewDataBinding) {
        super(viewDataBinding);
        binding3 = viewDataBinding;
        
    }
    
    
    /**
     * Stores data even when it is then rejected as incomplete, so detail can end up holding an
     * object whose roadBook is null.
     */
    public void bindRoadBook(final RoadBookDetail data) {
        this.detail = data;
        
        if (this.detail == null || this.detail.roadBook == null) {
            return;
        }
        
        
        if (bindDebugData()) {
            // 调试模式 ,设置数据之后即返回
            return;
        }
        
        
        binding3.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 4 from the dialog arguments shows a deleted message instead of opening.
                // The handler reads the detail it was bound with, so it follows the latest
                // bind that set it.
                if (4 == data.localStatus) {
                    showToast("该路书已删除");
                    return;
                }
                GotoModuleUtils.openContentModuleById(context , "roadbook" , String.valueOf(data.roadBook.roadBookId));
            }
        });
        
        
        // The counts are ints turned into text; for example, a viewCount of 120 shows as "120".
        binding3.cover.setImageURI(ImageUrlUtil.scaled(this.detail.roadBook.cover , 75 , 50));
        ViewUtil.setTextShow(binding3.name , this.detail.roadBook.title);
        ViewUtil.setTextShow(binding3.see , this.detail.roadBook.viewCount + "");
        ViewUtil.setTextShow(binding3.comment , this.detail.roadBook.replyCount + "");
        ViewUtil.setTextShow(binding3.praise , this.detail.roadBook.diggCount + "");
        
        ViewUtil.setTextShow(binding3.punch , this.detail.roadBook.punchCount + "");
        
        
    }
    
    /**
     * Returns true after filling in placeholders, which tells the caller to skip the real binding;
     * outside debug builds it changes nothing and returns false.
     */
    private boolean bindDebugData() {
        if (!AppConfig.isDebug()) {
            return false;
        }
        
        binding3.cover.setImageURI(AppConfig.getDebugImage());
        ViewUtil.setTextShow(binding3.name , AppConfig.getDebugTitle());
        ViewUtil.setTextShow(binding3.see , 4545 + "");
        ViewUtil.setTextShow(binding3.comment , 4545 + "");
        ViewUtil.setTextShow(binding3.praise , 4545 + "");
        ViewUtil.setTextShow(binding3.punch , 4545 + "");
        
        return true;
    }
}

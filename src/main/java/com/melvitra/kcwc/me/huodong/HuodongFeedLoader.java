/*
 * Turns a HomePageBean page response into the list that the page loader binds to a RecyclerView,
 * keeping only feed entries whose plate_type is "feed". Subclasses supply the rest of
 * ViewPageLoader.
 */
package com.melvitra.kcwc.me.huodong;

import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class HuodongFeedLoader extends ViewPageLoader<ComprehensiveModel, Object> {

    /**
     * 解析之后用来绑定RecyclerView的数据结构
     */
    @Override
    public List adaptData(Object object) {
        // The cast throws ClassCastException for any object that is not a HomePageBean, so callers
        // must pass the parsed page response here.
        HomePageBean result=(HomePageBean) object;

        return filterFeed(result);
    }

    /**
     * 只保留 plate_type 为 feed 的数据
     */
    public List<ComprehensiveModel> filterFeed(HomePageBean result){
        List<ComprehensiveModel> pictures=new ArrayList<>();
        // A null or empty feed gives an empty list, never null. Kept entries stay in their feed
        // order.
        if(result.feed!=null&&result.feed.size()>0){
            for (ComprehensiveModel comprehensiveModel:result.feed){
                if(comprehensiveModel.plate_type.equals("feed")){
                    pictures.add(comprehensiveModel);
                }
            }
        }

        return pictures;
    }
}

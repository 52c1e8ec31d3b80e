/*
 * Holds the exhibition photo-gallery response that Jackson reads from JSON: cover, event name,
 * image list, topic and a share payload, with unknown JSON keys skipped. getPic hands the cover
 * URL to OnPicWithWHHolder as its picture source.
 */
package com.melvitra.kcwc.see.exhibition.tuku;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.common.viewholder.OnPicWithWHHolder;
import com.melvitra.kcwc.mvp.model.CarGalleryModel;
import com.melvitra.kcwc.mvp.model.Image;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitionDetail implements OnPicWithWHHolder.PicSource{
    @JsonProperty("topic")
    public CarGalleryModel.TopicBean topic;

    @JsonProperty("cover")
    public String coverUrl;

    @JsonProperty("event_name")
    public String eventName;

    @JsonProperty("lists")
    public List<Image> images;

    /**
     * Passed as is to the forward action in ExhibitionTukuActivity.share.
     */
    @JsonProperty("share_data")
    public Object shareData;

    @Override
    public String getPic() {
        return coverUrl;
    }
}

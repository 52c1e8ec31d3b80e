/*
 * Jackson-mapped body of the expert home-page response: the expert profile, the pagination info
 * and one page of question items. Unknown JSON fields are ignored.
 */
package com.melvitra.kcwc.me.qa.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.mvp.model.Pagination;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpertHomePageData {

    @JsonProperty("expert")
    public ExpertInfoData expert;
    @JsonProperty("pagination")
    public Pagination pagination;
    @JsonProperty("list")
    public List<ExpertQuestionItemData> list;
}

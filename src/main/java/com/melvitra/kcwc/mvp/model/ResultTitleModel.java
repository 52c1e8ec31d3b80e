/*
 * Holds result_title_bean_list entries of ResultTitleBean, each with a name, an int type and an
 * is_select flag; the no-arg constructors let Jackson create instances, and the others fill them
 * in code.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultTitleModel {
    @JsonProperty("result_title_bean_list")
    public List<ResultTitleBean> resultTitleBeanList;

    public ResultTitleModel() {
    }

    public ResultTitleModel(List<ResultTitleBean> resultTitleBeanList) {
        this.resultTitleBeanList = resultTitleBeanList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultTitleBean {
        public int type;
        @JsonProperty("is_select")
        public boolean isSelect;
        public String name;

        public ResultTitleBean() {
        }

        /**
         * Arguments come in the order name, type, isSelect, not in field order; for example new
         * ResultTitleBean("All", 0, true) gives a selected entry of type 0.
         */
        public ResultTitleBean(String name, int type, boolean isSelect) {
            this.name = name;
            this.type = type;
            this.isSelect = isSelect;
        }
    }
}

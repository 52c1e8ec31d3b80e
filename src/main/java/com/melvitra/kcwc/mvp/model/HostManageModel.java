/*
 * Holds the host-management data: one main host under the key mainCompere and two lists under
 * npass_compere and pass_compere, each read by Jackson with unknown keys skipped. The nested types
 * form a chain, MainCompereModel to NPassCompereModel to PassCompereModel, so every list entry
 * also carries the main host's profile fields. Only PassCompereModel adds mutable state: a select
 * flag that binds from a select key if one is present and otherwise starts false, and that can be
 * changed later through its setter.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HostManageModel {
    public HostManageModel.MainCompereModel mainCompere;
    @JsonProperty("npass_compere")
    public List<HostManageModel.NPassCompereModel> NPassCompere;
    @JsonProperty("pass_compere")
    public List<HostManageModel.PassCompereModel> passCompere;

    public HostManageModel.MainCompereModel getMainCompere() {
        return mainCompere;
    }

    public List<HostManageModel.NPassCompereModel> getNPassCompere() {
        return NPassCompere;
    }

    public List<HostManageModel.PassCompereModel> getPassCompere() {
        return passCompere;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MainCompereModel {
        public int age;
        public String avatar;
        /**
         * is_vip arrives as an int, not a boolean.
         */
        @JsonProperty("is_vip")
        public int isVip;
        public int level;
        public String nickname;
        public int sex;

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }
    }

    /** A host's application: the user's card with the application and the user's ids. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NPassCompereModel extends MainCompereModel {
        @JsonProperty("apply_id")
        public int applyId;
        public int id;

        public int getApplyId() {
            return applyId;
        }

        public int getId() {
            return id;
        }
    }

    /** An approved host, with the manager's check mark. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PassCompereModel extends NPassCompereModel {
        public boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

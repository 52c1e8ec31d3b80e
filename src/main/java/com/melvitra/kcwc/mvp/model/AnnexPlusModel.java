/*
 * Identifies an editor attachment by its type code and id, with value equality so that sets and
 * lists can find duplicates.
 */
package com.melvitra.kcwc.mvp.model;

/**
 * 编辑器-附件+
 */
public class AnnexPlusModel {

    public AnnexPlusModel(String type, int id) {
        this.type = type;//type 1-附件列表 2-车系 3-线路 4-活动
        this.id = id;
    }

    /**
     * 1-附件列表
     * 2-车系
     * 3-线路
     * 4-活动
     */
    public String type;

    public int id;

    /**
     * Two models are equal only when the ids match and the types are both null or equal strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnnexPlusModel that = (AnnexPlusModel) o;

        if (id != that.id) return false;
        return type != null ? type.equals(that.type) : that.type == null;

    }

    /**
     * Uses the same two fields as equals: 31 times the type hash plus the id, with a null type
     * hashing as 0, so a null type with id 5 gives 5.
     */
    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + id;
        return result;
    }
}

/*
 * Gson data holder for one recommended work. The key named in each @SerializedName is read into a
 * private field, and the class offers only getters, no setters.
 */
package com.dallevex.gwfyq.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One of today's recommended works from getEverydayInfoList.
 */
public class RecommendBean {

    /**
     * Apart from subtitle, the string fields have no null guard, so a key missing from the JSON
     * makes its getter return null.
     */
    @SerializedName("infoId")
    private String infoId;
    @SerializedName("title")
    private String title;
    @SerializedName("author")
    private String author;
    @SerializedName("chaodai")
    private String chaodai;
    // HTML text, shown through Html.fromHtml.
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * Stays false when the key is absent, because Gson then leaves the field at its default value.
     */
    @SerializedName("isccollect")
    private boolean isccollect;
    @SerializedName("collectId")
    private String collectId;

    public String getInfoId() {
        return infoId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getChaodai() {
        return chaodai;
    }

    /** Never null, because callers pass it straight to Html.fromHtml. */
    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public boolean isIsccollect() {
        return isccollect;
    }

    public String getCollectId() {
        return collectId;
    }
}

/*
 * Gson fills the page and its works by their @SerializedName keys; "total" has no field and is
 * skipped. The getters for the list, the subtitle and the resources replace null with empty
 * values. Callers can therefore read a work's cover and audio lists without null checks.
 */
package com.dallevex.gwfyq.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of works from getInfoPage / getInfoPageChaodai: {"list":[...],"total":n}. The list is
 * never null, so an empty page gives an empty list.
 */
public class InfoPageBean {

    @SerializedName("list")
    private List<ListDTO> list = new ArrayList<>();

    public List<ListDTO> getList() {
        // A JSON "list": null makes Gson overwrite the initializer with null.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Returns the bean's own list, so a caller adding to it changes this page.
        return list;
    }

    /**
     * One work: a famous line, poem, author or recitation. It is also stored as JSON in the local
     * history, select included.
     */
    public static class ListDTO {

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
         * The name is kept as in the JSON key, and the getter isIsccollect follows it.
         */
        @SerializedName("isccollect")
        private boolean isccollect;
        @SerializedName("collectId")
        private String collectId;
        @SerializedName("resourceIn")
        private ResourceInDTO resourceIn;
        // UI state: checked in edit mode, or the row now playing.
        @SerializedName("select")
        private boolean select;

        public ListDTO() {
        }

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

        /** Never null: a work without resources gets empty lists. */
        public ResourceInDTO getResourceIn() {
            // The new object is stored, so later calls return the same instance and changes to its
            // lists are kept.
            if (resourceIn == null) {
                resourceIn = new ResourceInDTO();
            }
            return resourceIn;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /** Image and audio addresses of a work; both lists are never null. */
        public static class ResourceInDTO {

            /**
             * Starts empty for JSON without the key; an explicit null is caught by the getter.
             */
            @SerializedName("coverImg")
            private List<String> coverImg = new ArrayList<>();
            @SerializedName("audio")
            private List<String> audio = new ArrayList<>();

            public List<String> getCoverImg() {
                if (coverImg == null) {
                    coverImg = new ArrayList<>();
                }
                return coverImg;
            }

            /**
             * Same null guard as getCoverImg; the list is created once and then kept.
             */
            public List<String> getAudio() {
                if (audio == null) {
                    audio = new ArrayList<>();
                }
                return audio;
            }
        }
    }
}

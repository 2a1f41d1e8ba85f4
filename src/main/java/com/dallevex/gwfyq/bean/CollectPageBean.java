/*
 * Gson fills the fields by their @SerializedName keys; "total" has no field, so it is skipped.
 * getList swaps a null list for an empty one. Each ListDTO carries either a TranslateDTO or an
 * InfoPageBean.ListDTO, according to its type.
 */
package com.dallevex.gwfyq.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's collection from getCollectPage: {"list":[...],"total":n}. The list is
 * never null.
 */
public class CollectPageBean {

    @SerializedName("list")
    private List<ListDTO> list = new ArrayList<>();

    public List<ListDTO> getList() {
        // Gson sets the field to null when the JSON has "list": null, overriding the initializer.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The returned list is the bean's own, so changes to it stay in the page.
        return list;
    }

    /**
     * One collected item. Type 1 is a translation (translate is filled); types 2 to 5 (名句, 诗文,
     * 作者, 朗诵) are works (info is filled).
     */
    public static class ListDTO {

        @SerializedName("collectId")
        private String collectId;
        /**
         * 0 when the key is absent, which matches none of the types.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("translate")
        private TranslateDTO translate;
        @SerializedName("info")
        private InfoPageBean.ListDTO info;
        // UI state: checked in edit mode.
        @SerializedName("select")
        private boolean select;

        public ListDTO() {
        }

        public String getCollectId() {
            return collectId;
        }

        public int getType() {
            return type;
        }

        public TranslateDTO getTranslate() {
            return translate;
        }

        public InfoPageBean.ListDTO getInfo() {
            return info;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * select also has a JSON key, so Gson reads it from replies that contain it and writes it
         * when the item is serialized; otherwise it is false.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /** A collected translation: the text and its translation. */
    public static class TranslateDTO {

        @SerializedName("translateId")
        private String translateId;
        @SerializedName("originalText")
        private String originalText;
        @SerializedName("translateText")
        private String translateText;

        public String getTranslateId() {
            return translateId;
        }

        public String getOriginalText() {
            return originalText;
        }

        public String getTranslateText() {
            return translateText;
        }
    }
}

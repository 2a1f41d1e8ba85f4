/*
 * Holds one content record parsed by Gson: an id, the content text, its translation, annotation
 * and appreciation texts, and a nested group of media resources. Each @SerializedName key equals
 * its field name, so renaming a field alone keeps the JSON mapping intact. A key missing from the
 * JSON leaves its field null.
 */
package com.dallevex.gwfyq.bean;

import com.google.gson.annotations.SerializedName;

public class InfoContentBean {

    @SerializedName("infoId")
    private String infoId;
    @SerializedName("content")
    private String content;
    /**
     * Null when the JSON has no resourceIn key, so callers of getResourceIn must check for null
     * before reading media.
     */
    @SerializedName("resourceIn")
    private ResourceInDTO resourceIn;
    @SerializedName("translateText")
    private String translateText;
    @SerializedName("annotateText")
    private String annotateText;
    @SerializedName("appreciateText")
    private String appreciateText;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public String getAnnotateText() {
        return annotateText;
    }

    public void setAnnotateText(String annotateText) {
        this.annotateText = annotateText;
    }

    public String getAppreciateText() {
        return appreciateText;
    }

    public void setAppreciateText(String appreciateText) {
        this.appreciateText = appreciateText;
    }

    public ResourceInDTO getResourceIn() {
        return resourceIn;
    }

    public void setResourceIn(ResourceInDTO resourceIn) {
        this.resourceIn = resourceIn;
    }

    /**
     * Media slots are typed Object, so Gson fills each one with whatever the JSON holds: a string
     * stays a String, a number becomes a Double, and a nested object becomes a map. Callers must
     * check the runtime type before casting.
     */
    public static class ResourceInDTO {

        @SerializedName("audio")
        private Object audio;
        @SerializedName("contentImg")
        private Object contentImg;
        @SerializedName("coverImg")
        private Object coverImg;

        public Object getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(Object coverImg) {
            this.coverImg = coverImg;
        }

        public Object getContentImg() {
            return contentImg;
        }

        public void setContentImg(Object contentImg) {
            this.contentImg = contentImg;
        }

        public Object getAudio() {
            return audio;
        }

        public void setAudio(Object audio) {
            this.audio = audio;
        }
    }
}

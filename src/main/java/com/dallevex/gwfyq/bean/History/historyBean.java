/*
 * Holds one entry as three strings (id, original and translate) and three boolean flags. All six
 * are read and written only through plain getters and setters, which do no checking or copying.
 */
package com.dallevex.gwfyq.bean.History;

/**
 * 历史记录
 */
public class historyBean {

    private String id;//id
    private String original;//原文
    private String translate;//译文
    private boolean isStartAnimal;
    private boolean isColl;
    private boolean isSelect;

    /**
     * Leaves every string null and every flag false, so callers must set the fields before reading
     * them.
     */
    public historyBean() {
    }

    /**
     * startAnimal becomes isStartAnimal. isColl and isSelect stay false, so a new entry starts neither
     * collected nor selected.
     */
    public historyBean(String id, String original, String translate,boolean startAnimal) {
        this.id = id;
        this.original = original;
        this.translate = translate;
        this.isStartAnimal = startAnimal;
    }

    /**
     * The boolean accessors drop the field's own "is" prefix, so the field isSelect is reached
     * through isSelect() and setSelect(), not isIsSelect().
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isColl() {
        return isColl;
    }

    public void setColl(boolean coll) {
        isColl = coll;
    }

    public boolean isStartAnimal() {
        return isStartAnimal;
    }

    public void setStartAnimal(boolean startAnimal) {
        isStartAnimal = startAnimal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}

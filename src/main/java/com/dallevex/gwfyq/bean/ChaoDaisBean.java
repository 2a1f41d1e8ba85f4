/*
 * Pairs a fixed dynasty name with a mutable selected flag that the lists and the popup toggle in
 * place.
 */
package com.dallevex.gwfyq.bean;

/**
 * A dynasty in the dynasty lists and popup, and whether it is the selected one.
 */
public class ChaoDaisBean {

    private final String name;
    private boolean select;

    public ChaoDaisBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

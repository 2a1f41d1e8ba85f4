/*
 * Carries one membership price option: current and previous price, an id, three display texts and
 * a position, all set together by the constructor and stored as given.
 */
package com.dallevex.gwfyq.bean;

public class VipList {
    /**
     * Kept as float, so a price such as 19.9 is stored without rounding.
     */
    private float price;
    private float oldPrice;
    private int vipPriceId;
    private String timeMsg;
    private String bottomMsg;
    private String leftTopMsg;
    /**
     * Stored unchecked; no range is enforced here.
     */
    private int pos;
    /**
     * Argument order matters: the three String texts are adjacent, and so are the two float
     * prices, so swapping them still compiles but shows the wrong values.
     */
    public VipList(float price, float oldPrice, int vipPriceId, String timeMsg, String bottomMsg, String leftTopMsg,int pos) {
        this.price = price;
        this.oldPrice = oldPrice;
        this.vipPriceId = vipPriceId;
        this.timeMsg = timeMsg;
        this.bottomMsg = bottomMsg;
        this.leftTopMsg = leftTopMsg;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getVipPriceId() {
        return vipPriceId;
    }

    public void setVipPriceId(int vipPriceId) {
        this.vipPriceId = vipPriceId;
    }

    public String getTimeMsg() {
        return timeMsg;
    }

    public void setTimeMsg(String timeMsg) {
        this.timeMsg = timeMsg;
    }

    public String getBottomMsg() {
        return bottomMsg;
    }

    public void setBottomMsg(String bottomMsg) {
        this.bottomMsg = bottomMsg;
    }

    public String getLeftTopMsg() {
        return leftTopMsg;
    }

    public void setLeftTopMsg(String leftTopMsg) {
        this.leftTopMsg = leftTopMsg;
    }
}

/*
 * Describes a membership price option and formats its prices for display and payment; null texts
 * read back as empty strings.
 */
package com.dallevex.gwfyq.bean;

public class VipPrice {
    private int vipPriceId;
    private String timeMsg;
    private float price;
    private float oldPrice;
    private String bottomMsg;
    private String leftTopMsg;

    public VipPrice(String timeMsg, int price, int oldPrice, String bottomMsg, String leftTopMsg) {
        this.timeMsg = timeMsg;
        this.price = price;
        this.oldPrice = oldPrice;
        this.bottomMsg = bottomMsg;
        this.leftTopMsg = leftTopMsg;
    }

    public int getVipPriceId() {
        return vipPriceId;
    }

    public String getTimeMsg() {
        return timeMsg == null ? "" : timeMsg;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Values below 1 are printed as a float, so 0 becomes "0.0"; other values are cast to int, so
     * 30 becomes "30".
     */
    public String getPriceInt() {
        if (price < 1) {
            return price + "";
        }
        return String.valueOf((int) price);
    }

    /**
     * Scales the price by 100 and truncates, so a price of 30 gives 3000.
     */
    public int getPayPrice() {
        return (int) (price * 100);
    }

    public float getOldPrice() {
        return oldPrice;
    }

    /**
     * Same formatting as getPriceInt, applied to the previous price.
     */
    public String getOldPriceInt() {
        if (oldPrice < 1) {
            return oldPrice + "";
        }
        return String.valueOf((int) oldPrice);
    }

    public String getBottomMsg() {
        return bottomMsg == null ? "" : bottomMsg;
    }

    public String getLeftTopMsg() {
        return leftTopMsg == null ? "" : leftTopMsg;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}

/*
 * Data holder for a payment order that Gson reads and writes. Every field carries @Expose, so a
 * Gson built to require that annotation includes all eight fields. Each @SerializedName sets the
 * JSON key; it differs from the Java name for chargeId ("_id"), paytype ("payType") and
 * productFlagId ("product_flag_id"). Getters and setters pass values through unchanged, and
 * toString prints every field for logs.
 */
package com.melreza.minicad.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    /**
     * Read from the JSON key "_id". If the key is absent, the value stays 0.
     */
    @Expose
    @SerializedName("_id")
    private long chargeId;
    @Expose
    @SerializedName("userId")
    private long userId;
    @Expose
    @SerializedName("ordersn")
    private String ordersn;
    /**
     * A JSON number is parsed into a double, and a missing key leaves 0.0.
     */
    @Expose
    @SerializedName("money")
    private double money;
    /**
     * The JSON key is camel-cased "payType" while the field is "paytype". The codes are not
     * interpreted anywhere in this class, and a missing key gives 0.
     */
    @Expose
    @SerializedName("payType")
    private int paytype;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("product_flag_id")
    private String productFlagId;

    public long getChargeId() {
        return chargeId;
    }

    public void setChargeId(long chargeId) {
        this.chargeId = chargeId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductFlagId() {
        return productFlagId;
    }

    public void setProductFlagId(String productFlagId) {
        this.productFlagId = productFlagId;
    }

    @Override
    public String toString() {
        // Log output is labelled VIPConfirm. The string fields are wrapped in single quotes, so a
        // null one prints as 'null'.
        return "VIPConfirm{" +
                "chargeId=" + chargeId +
                ", userId=" + userId +
                ", ordersn='" + ordersn + '\'' +
                ", money=" + money +
                ", paytype=" + paytype +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", productFlagId='" + productFlagId + '\'' +
                '}';
    }
}

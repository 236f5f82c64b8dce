/*
 * Holds a recharge's outcome as three plain strings with getters and setters; nothing here parses
 * or checks them.
 */
package com.fenritor.model;

/**
 * The outcome of a recharge as the server reports it.
 */
public class RechargeBean {
    private String status;
    private String remark;
    /**
     * Kept as the server's text, so no numeric parsing happens here.
     */
    private String balance;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}

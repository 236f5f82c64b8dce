/*
 * Wraps a bill's JSON object together with the server's status message, and reads each bill field
 * by key on every getter call rather than copying anything up front.
 */
package com.fenritor.model;

import org.json.JSONObject;

/**
 * A fetched bill as the server describes it, with the server's message.
 */
public class ViewBillBean {
    private final JSONObject bill;
    private final String statusMessage;

    public ViewBillBean(JSONObject bill, String statusMessage) {
        this.bill = bill;
        this.statusMessage = statusMessage;
    }

    /**
     * optString gives an empty string, not null, when a key is absent, so a missing field shows as
     * blank; bill must be non-null for any getter to work.
     */
    public String getCustomername() { return bill.optString("customername"); }
    public String getBillnumber() { return bill.optString("billnumber"); }
    public String getBillAmount() { return bill.optString("billamount"); }
    public String getBilldate() { return bill.optString("billdate"); }
    public String getBillperiod() { return bill.optString("billperiod"); }
    public String getDueDate() { return bill.optString("duedate"); }
    public String getMaxBillAmount() { return bill.optString("maxbillamount"); }
    public String getAcceptPartPay() { return bill.optString("acceptpartpay"); }

    public String getStatusMessage() {
        return statusMessage;
    }
}

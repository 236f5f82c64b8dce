package com.fenritor.model;

import org.json.JSONObject;

/**
 * An operator of a service as the server describes it: its number and amount rules and the
 * extra fields (1 to 10) its recharge or bill takes.
 */
public class OperatorBean {
    private final JSONObject data;

    public OperatorBean(JSONObject data) {
        this.data = data;
    }

    private String text(String key) {
        return data.optString(key);
    }

    private String field(int n, String part) {
        return part.equals("show") ? data.optString("showfield" + n) : data.optString("field" + n + part);
    }

    private boolean mandatory(int n) {
        return data.optBoolean("field" + n + "ismandatory");
    }

    public String getProvidercode() { return text("providercode"); }
    public String getProvidername() { return text("providername"); }
    public String getProvidertype() { return text("providertype"); }
    public String getProvidericon() { return text("providericon"); }
    public String getIsenabled() { return text("isenabled"); }
    public String getMnlabel() { return text("mnlabel"); }
    public int getMnlengthmin() { return data.optInt("mnlengthmin"); }
    public int getMnlengthmax() { return data.optInt("mnlengthmax"); }
    public String getMndatatype() { return text("mndatatype"); }
    public String getAmtlabel() { return text("amtlabel"); }
    public int getMinamt() { return data.optInt("minamt"); }
    public int getMaxamt() { return data.optInt("maxamt"); }
    public boolean isEnablefetchbill() { return data.optBoolean("enablefetchbill"); }
    public String getIsfixedprice() { return text("isfixedprice"); }
    public String getPrice() { return text("price"); }
    public String getNote() { return text("note"); }

    public String getShowfield1() { return field(1, "show"); }
    public String getField1type() { return field(1, "type"); }
    public String getField1label() { return field(1, "label"); }
    public String getField1datatype() { return field(1, "datatype"); }
    public boolean isField1ismandatory() { return mandatory(1); }
    public String getShowfield2() { return field(2, "show"); }
    public String getField2type() { return field(2, "type"); }
    public String getField2label() { return field(2, "label"); }
    public String getField2datatype() { return field(2, "datatype"); }
    public boolean isField2ismandatory() { return mandatory(2); }
}

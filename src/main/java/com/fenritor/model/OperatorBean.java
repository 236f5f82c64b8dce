/*
 * Wraps one operator's JSON object and reads each property from it on demand, so every value is
 * whatever the object holds when a getter is called. Absent keys never throw: strings come back
 * empty, numbers zero and flags false. The ten extra fields share one key naming scheme, built by
 * field and mandatory from the field number.
 */
package com.fenritor.model;

import org.json.JSONObject;

/**
 * An operator of a service as the server describes it: its number and amount rules and the
 * extra fields (1 to 10) its recharge or bill takes.
 */
public class OperatorBean {
    /**
     * The object itself is kept, not a copy, so later changes to it show through every getter.
     */
    private final JSONObject data;

    public OperatorBean(JSONObject data) {
        this.data = data;
    }

    private String text(String key) {
        return data.optString(key);
    }

    /**
     * The part show maps to showfield plus n, e.g. showfield3; any other part is appended after
     * field plus n, so field(3, "label") reads field3label.
     */
    private String field(int n, String part) {
        return part.equals("show") ? data.optString("showfield" + n) : data.optString("field" + n + part);
    }

    /**
     * Reads fieldNismandatory, e.g. field3ismandatory for n of 3; missing or unreadable values
     * give false.
     */
    private boolean mandatory(int n) {
        return data.optBoolean("field" + n + "ismandatory");
    }

    public String getProvidercode() { return text("providercode"); }
    public String getProvidername() { return text("providername"); }
    public String getProvidertype() { return text("providertype"); }
    public String getProvidericon() { return text("providericon"); }
    /**
     * Returned as text; OperatorsActivity lists an operator only when this reads true, which a
     * JSON boolean true also gives.
     */
    public String getIsenabled() { return text("isenabled"); }
    public String getMnlabel() { return text("mnlabel"); }
    /**
     * optInt also parses numeric strings, so "10" gives 10; absent or non-numeric values give 0,
     * and the same holds for the amount limits below.
     */
    public int getMnlengthmin() { return data.optInt("mnlengthmin"); }
    public int getMnlengthmax() { return data.optInt("mnlengthmax"); }
    public String getMndatatype() { return text("mndatatype"); }
    public String getAmtlabel() { return text("amtlabel"); }
    public int getMinamt() { return data.optInt("minamt"); }
    public int getMaxamt() { return data.optInt("maxamt"); }
    /**
     * optBoolean also accepts the string true in any letter case; anything else or an absent key
     * gives false.
     */
    public boolean isEnablefetchbill() { return data.optBoolean("enablefetchbill"); }
    /**
     * Kept as text, unlike the boolean flags, so callers compare it as a string.
     */
    public String getIsfixedprice() { return text("isfixedprice"); }
    public String getPrice() { return text("price"); }
    public String getNote() { return text("note"); }

    /**
     * The five getters of each field from 1 to 10 follow this same pattern, differing only in the
     * number passed to field and mandatory.
     */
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
    public String getShowfield3() { return field(3, "show"); }
    public String getField3type() { return field(3, "type"); }
    public String getField3label() { return field(3, "label"); }
    public String getField3datatype() { return field(3, "datatype"); }
    public boolean isField3ismandatory() { return mandatory(3); }
    public String getShowfield4() { return field(4, "show"); }
    public String getField4type() { return field(4, "type"); }
    public String getField4label() { return field(4, "label"); }
    public String getField4datatype() { return field(4, "datatype"); }
    public boolean isField4ismandatory() { return mandatory(4); }
    public String getShowfield5() { return field(5, "show"); }
    public String getField5type() { return field(5, "type"); }
    public String getField5label() { return field(5, "label"); }
    public String getField5datatype() { return field(5, "datatype"); }
    public boolean isField5ismandatory() { return mandatory(5); }
    public String getShowfield6() { return field(6, "show"); }
    public String getField6type() { return field(6, "type"); }
    public String getField6label() { return field(6, "label"); }
    public String getField6datatype() { return field(6, "datatype"); }
    public boolean isField6ismandatory() { return mandatory(6); }
    public String getShowfield7() { return field(7, "show"); }
    public String getField7type() { return field(7, "type"); }
    public String getField7label() { return field(7, "label"); }
    public String getField7datatype() { return field(7, "datatype"); }
    public boolean isField7ismandatory() { return mandatory(7); }
    public String getShowfield8() { return field(8, "show"); }
    public String getField8type() { return field(8, "type"); }
    public String getField8label() { return field(8, "label"); }
    public String getField8datatype() { return field(8, "datatype"); }
    public boolean isField8ismandatory() { return mandatory(8); }
    public String getShowfield9() { return field(9, "show"); }
    public String getField9type() { return field(9, "type"); }
    public String getField9label() { return field(9, "label"); }
    public String getField9datatype() { return field(9, "datatype"); }
    public boolean isField9ismandatory() { return mandatory(9); }
    /**
     * Field 10 builds keys such as showfield10 and field10label, with no separator between the
     * number and the part.
     */
    public String getShowfield10() { return field(10, "show"); }
    public String getField10type() { return field(10, "type"); }
    public String getField10label() { return field(10, "label"); }
    public String getField10datatype() { return field(10, "datatype"); }
    public boolean isField10ismandatory() { return mandatory(10); }
}

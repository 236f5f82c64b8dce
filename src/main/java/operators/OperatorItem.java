package operators;

/**
 * An operator's DTH data from the session: its plan operator name, code, customer-info operator
 * and plan operator.
 */
public class OperatorItem {
    /**
     * This is a plain holder. All four fields stay null until set and are stored as given, with no
     * check for empty or duplicate values.
     */
    private String operatorName;
    private String code;
    private String customerInfo;
    private String plan;

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}

/*
 * Mutable holder for an operator's plan data, filled through unchecked setters; all four fields
 * stay null until they are set.
 */
package plans;

/**
 * An operator's plan data from the session: its plan operator name, code and plan templates.
 */
public class OperatorPlan {
    private String operatorName;
    private String providerCode;
    /**
     * simple and roffer hold the templates for the two plan modes, plain plans and R-offers.
     */
    private String simple;
    private String roffer;

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getSimple() {
        return simple;
    }

    public void setSimple(String simple) {
        this.simple = simple;
    }

    public String getRoffer() {
        return roffer;
    }

    public void setRoffer(String roffer) {
        this.roffer = roffer;
    }
}

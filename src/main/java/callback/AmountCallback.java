package callback;

/**
 * Receives the plan that the plans screen picked.
 */
public interface AmountCallback {
    /**
     * Gets the picked plan's amount, description and validity, in that order.
     */
    void setAmount(String amount, String description, String validity);
}

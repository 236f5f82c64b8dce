package listener;

import com.fenritor.model.RechargeBean;

/**
 * Receives a recharge's outcome: "RECHARGE" with the bean, or ERROR with the server's message.
 */
public interface ActionListener {
    /**
     * The action arrives as plain text, so implementations must compare exact strings.
     */
    void onRechargeResult(String action, String message, RechargeBean rechargeBean);
}

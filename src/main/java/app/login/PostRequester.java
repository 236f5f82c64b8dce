/*
 * Sends a recharge request through ServerHandler and reports to an ActionListener, turning a
 * non-error reply into a RechargeBean with status, remark and balance.
 */
package app.login;

import android.content.Context;

import com.fenritor.model.RechargeBean;

import org.json.JSONObject;

import java.util.Map;

import listener.ActionListener;
import listener.OperatorCallback;
import login.ServerHandler;

/**
 * Posts a recharge and hands its outcome to the screen as a {@link RechargeBean}.
 */
public class PostRequester extends ServerHandler {
    /**
     * One shared instance; later getInstance calls return it whatever context they pass.
     */
    private static PostRequester instance;
    private ActionListener listener;

    private PostRequester(Context context) {
        super(context);
    }

    public static synchronized PostRequester getInstance(Context context) {
        if (instance == null) {
            instance = new PostRequester(context);
        }
        return instance;
    }

    public void sendRequest(ActionListener listener, String url, Map<String, String> params) {
        // Stored before sending because handle reads this field; a newer call replaces it, so
        // replies go to the latest listener.
        this.listener = listener;
        // Anything the base class reports through this callback reaches the listener with no bean.
        OperatorCallback errors = (response, message) -> listener.onRechargeResult(response, message, null);
        sendRequest(errors, url, params);
    }

    @Override
    protected void handle(String statusCode, String status, JSONObject reply) {
        // ERROR gives the listener no bean; any other code, e.g. SUCCESS, is reported as RECHARGE
        // with the bean, whose balance is empty when the reply lacks one.
        if (statusCode.equals("ERROR")) {
            listener.onRechargeResult("ERROR", status, null);
            return;
        }
        RechargeBean bean = new RechargeBean();
        bean.setStatus(statusCode);
        bean.setRemark(status);
        bean.setBalance(reply.optString("balance"));
        listener.onRechargeResult("RECHARGE", status, bean);
    }
}

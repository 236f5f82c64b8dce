package requests;

import android.content.Context;

import com.fenritor.model.ViewBillBean;

import org.json.JSONObject;

import java.util.ArrayList;

import content.ContentStore;
import login.ServerHandler;

/**
 * Fetches a bill into {@link ContentStore#viewBillList}; the callback hears "BILL" with "true"
 * when the server found one, "false" when it did not (its message is then the list's entry).
 */
public class BillRequest extends ServerHandler {
    private static BillRequest instance;

    private BillRequest(Context context) {
        super(context);
    }

    public static synchronized BillRequest getInstance(Context context) {
        if (instance == null) {
            instance = new BillRequest(context);
        }
        return instance;
    }

    @Override
    protected void handle(String statusCode, String status, JSONObject reply) {
        JSONObject bill = reply.optJSONObject("bill");
        // A new list on every reply, so the list always holds exactly one entry for this reply,
        // even when the server sent no bill.
        ContentStore.viewBillList = new ArrayList<>();
        ContentStore.viewBillList.add(new ViewBillBean(bill == null ? new JSONObject() : bill, status));
        // "true" needs both a SUCCESS statuscode and a "bill" object. If either is missing the
        // answer is "false".
        callback.onResponse("BILL", String.valueOf(statusCode.equals("SUCCESS") && bill != null));
    }
}

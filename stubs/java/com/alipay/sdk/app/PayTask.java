// Stand-in for Alipay's PayTask (com.alipay.sdk.app, the Alipay payment SDK): the billing service is
// not rebuilt here. payV2 always answers unpaid: resultStatus "6001" (the user left the payment),
// empty result. There is deliberately no way for app code to make it answer paid; tests that need a
// paid answer shadow this class.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns the keys that the app's PayResult reads: resultStatus, result and memo; never paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

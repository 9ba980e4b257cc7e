// Stand-in for the Paytm payment SDK's PaytmPGService (a billing service, not served). No money
// moves: every transaction is answered unpaid (STATUS TXN_FAILURE) unless a test has called
// answerPaidForTests(true).
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {
    private static final PaytmPGService service = new PaytmPGService();
    private static boolean answerPaid;

    public static PaytmPGService getProductionService() {
        return service;
    }

    /** For tests only: whether the next transactions are answered paid. */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    public void initialize(PaytmOrder order, Object certificate) {
        SdkConfig.getInstance().request = order;
    }

    /**
     * The SDK opens its payment page here. This stub builds the answer at once and posts it to the
     * main thread, ignoring both flags.
     */
    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams,
                                        PaytmPaymentTransactionCallback callback) {
        PaytmOrder order = SdkConfig.getInstance().request;
        Bundle answer = new Bundle();
        answer.putString("MID", order.getParams().get("MID"));
        answer.putString("ORDERID", order.getParams().get("ORDER_ID"));
        answer.putString("TXNAMOUNT", order.getParams().get("TXN_AMOUNT"));
        answer.putString("CURRENCY", "INR");
        if (answerPaid) {
            answer.putString("TXNID", "TXN" + System.currentTimeMillis());
            answer.putString("STATUS", "TXN_SUCCESS");
            answer.putString("RESPCODE", "01");
            answer.putString("RESPMSG", "Txn Success");
        } else {
            answer.putString("STATUS", "TXN_FAILURE");
            answer.putString("RESPCODE", "227");
            answer.putString("RESPMSG", "Payment not made");
        }
        SdkLogger.log("Answering transaction " + answer);
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(answer));
    }
}

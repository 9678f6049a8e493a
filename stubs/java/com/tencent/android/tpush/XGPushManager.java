// Stand-in for the push service SDK (com.tencent.android.tpush.XGPushManager), which is not to be
// had. It only records the account the app registers.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    private static String account;

    public static void registerPush(Context context, String account) {
        XGPushManager.account = account;
    }

    /** The account of the last registerPush call. */
    public static String getAccount() {
        return account;
    }
}

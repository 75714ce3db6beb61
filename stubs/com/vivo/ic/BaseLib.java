// Stand-in for the vivo ad SDK's base library.
package com.vivo.ic;

import android.content.Context;

public class BaseLib {
    public static void init(Context context, String appSecret) {
    }
}

package org.jetbrains.anko;

import android.content.Context;
import android.widget.Toast;

public final class ToastsKt {
    /**
     * err_msg is a string resource id, shown for Toast.LENGTH_SHORT.
     */
    public static final void showToast(Context context, int err_msg) {
        Toast.makeText(context, err_msg, Toast.LENGTH_SHORT).show();
    }
}

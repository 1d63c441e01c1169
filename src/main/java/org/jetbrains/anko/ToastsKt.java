package org.jetbrains.anko;

import android.content.Context;
import android.widget.Toast;

public final class ToastsKt {
    /**
     * msgResId is a string resource id, shown for Toast.LENGTH_SHORT.
     */
    public static final void showToast(Context context, int msgResId) {
        Toast.makeText(context, msgResId, Toast.LENGTH_SHORT).show();
    }
}

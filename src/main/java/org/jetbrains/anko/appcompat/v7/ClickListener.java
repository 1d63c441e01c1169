/*
 * Adapts a one-argument Kotlin function to an Android dialog click listener, passing it the dialog
 * and dropping the which index.
 */
package org.jetbrains.anko.appcompat.v7;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

final class ClickListener implements DialogInterface.OnClickListener {
    final Function1 onClicked;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.onClicked.invoke(dialog);
    }

    ClickListener(Function1 onClicked) {
        this.onClicked = onClicked;
    }
}

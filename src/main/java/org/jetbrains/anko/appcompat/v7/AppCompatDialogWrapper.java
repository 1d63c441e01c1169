/*
 * Adapts an AppCompat AlertDialog.Builder to the DialogWrapper interface. Title, message and
 * positive-button calls go straight to the builder, and show builds and displays the dialog. The
 * builder is made once, in the constructor, from the given context.
 */
package org.jetbrains.anko.appcompat.v7;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.DialogWrapper;

public final class AppCompatDialogWrapper implements DialogWrapper {
    private final Context context;
    private final AlertDialog.Builder builder;

    public AlertDialog showDialog() {
        // builder.show both creates the dialog and displays it, then returns it.
        return this.builder.show();
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public DialogInterface show() {
        return this.showDialog();
    }

    @Override
    public void setTitle(int titleResId) {
        this.builder.setTitle(titleResId);
    }

    @Override
    public void setMessage(int msgid) {
        this.builder.setMessage(msgid);
    }

    @Override
    public void setPositiveButton(int textId, Function1 onClicked) {
        // Wraps the Kotlin callback in a ClickListener, so the builder gets a
        // DialogInterface.OnClickListener.
        this.builder.setPositiveButton(textId, new ClickListener(onClicked));
    }

    public AppCompatDialogWrapper(Context ctx) {
        this.context = ctx;
        this.builder = new AlertDialog.Builder(this.getContext());
    }
}

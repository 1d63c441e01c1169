/*
 * Through getFactory, exposes one shared function that turns a Context into a new
 * AppCompatDialogWrapper. It is set once when the class loads.
 */
package org.jetbrains.anko.appcompat.v7;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.DialogWrapper;

public final class DialogFactory {
    private static final Function1<Context, DialogWrapper<AlertDialog>> factory;

    public static final Function1<Context, DialogWrapper<AlertDialog>> getFactory() {
        return factory;
    }

    static {
        factory = DialogWrapperFactory.INSTANCE;
    }
}

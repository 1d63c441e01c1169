/*
 * Describes a dialog set up by string resource ids for title, message and a positive button, then
 * displayed by show, which returns it as D.
 */
package org.jetbrains.anko;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint({"SupportAnnotationUsage"})
public interface DialogWrapper<D extends DialogInterface> {
    void setTitle(int titleResId);

    void setMessage(int msg);

    void setPositiveButton(int btnText, Function1<? super DialogInterface, Unit> onClicked);

    D show();
}

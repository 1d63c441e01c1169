package org.jetbrains.anko;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogBuilderKt {
    // Builds a dialog with the factory, sets the optional title and the message, then runs init on it.
    public static final <D extends DialogInterface> DialogWrapper<D> createDialog(Context receiver,
            Function1<? super Context, ? extends DialogWrapper<? extends D>> factory, int msgresid, Integer titleresid,
            Function1<? super DialogWrapper<? extends D>, Unit> init) {
        // The factory runs first, so every setter works on a fresh wrapper.
        DialogWrapper<? extends D> wrapper = factory.invoke(receiver);
        if (titleresid != null) {
            wrapper.setTitle(titleresid);
        }

        wrapper.setMessage(msgresid);
        // init runs last, after the title and message, so it can replace them or add buttons.
        if (init != null) {
            init.invoke(wrapper);
        }

        return (DialogWrapper<D>) wrapper;
    }

    // Default-argument entry: mask value 4 leaves out the title, 8 the init block.
    public static DialogWrapper createDialog(Context context, Function1 factory, int msgresid, Integer titleresid, Function1 init, int mask, Object unused) {
        if ((mask & 4) != 0) {
            titleresid = null;
        }

        if ((mask & 8) != 0) {
            init = null;
        }

        return createDialog(context, factory, msgresid, titleresid, init);
    }
}

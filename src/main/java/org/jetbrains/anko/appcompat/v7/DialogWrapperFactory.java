/*
 * Each invoke casts its argument to Context and returns a new AppCompatDialogWrapper. The single
 * shared INSTANCE is created when the class loads.
 */
package org.jetbrains.anko.appcompat.v7;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to the AppCompatDialogWrapper(Context) constructor. Function1 stays raw, as
// FunctionReference brings a raw kotlin.Function.
final class DialogWrapperFactory extends FunctionReference implements Function1 {
    public static final DialogWrapperFactory INSTANCE;

    @Override
    public final AppCompatDialogWrapper invoke(Object context) {
        return new AppCompatDialogWrapper((Context) context);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // Owner, name and signature describe the referenced constructor for Kotlin reflection:
        // named <init>, with a JVM descriptor that takes a Context and returns void.
        return Reflection.getOrCreateKotlinClass(AppCompatDialogWrapper.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    DialogWrapperFactory() {
        // The arity of 1 passed to FunctionReference matches invoke's single Context argument.
        super(1);
    }

    static {
        INSTANCE = new DialogWrapperFactory();
    }
}

/*
 * A serializable singleton value: the private constructor leaves INSTANCE as the only instance.
 * Every UpdateDialog compares equal, hashCode is constant and toString returns the simple name.
 * serializer() returns a serializer cached in a lazy delegate, while createSerializer() builds a
 * new ObjectSerializer on each call.
 */
package com.garvaro.ui.application;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import serializers.SerializerInitializer;

@Serializable
public final class UpdateDialog {
    public static final int $stable = 0;
    public static final UpdateDialog INSTANCE = new UpdateDialog();

    /**
     * PUBLICATION lets concurrent first calls each run the initializer, but only the first stored
     * result is kept and returned from then on.
     */
    private static final Lazy<KSerializer<Object>> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new SerializerInitializer(22));

    private UpdateDialog() {
    }

    /**
     * The serializer carries the fully qualified class name, always decodes to INSTANCE and has no
     * annotations.
     */
    private static final KSerializer cachedSerializer_delegate$_anonymous_() {
        return new ObjectSerializer<>("com.garvaro.ui.application.UpdateDialog", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return cachedSerializer_delegate$_anonymous_();
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 481012425;
    }

    @Override
    public String toString() {
        return "UpdateDialog";
    }

    public final KSerializer<UpdateDialog> serializer() {
        return getCachedSerializer();
    }
}

/*
 * Makes CloudScreen a serializable singleton for kotlinx.serialization. The private constructor
 * leaves INSTANCE as the only object, and any CloudScreen equals any other. serializer() returns
 * one ObjectSerializer kept in a Lazy, while createSerializer() builds a new one on each call.
 */
package com.garvaro.ui.feature.servers.api.navigation;

import app.functions.ProvidedValueSupplier;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class CloudScreen {
    public static final CloudScreen INSTANCE = new CloudScreen();
    // Serializer is created lazily on first use
    private static final Lazy<KSerializer<Object>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ProvidedValueSupplier(1));

    private CloudScreen() {}

    /**
     * ObjectSerializer writes no fields under the given serial name and decodes back to INSTANCE,
     * so a round trip returns the singleton.
     */
    private static final KSerializer _init_$_anonymous_() {
        return new ObjectSerializer<>("com.garvaro.ui.feature.servers.api.navigation.CloudScreen", INSTANCE,
                new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    /**
     * PUBLICATION mode may run the initializer on several threads at once, but every caller sees
     * the first value stored.
     */
    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer<CloudScreen> serializer() {
        return get$cachedSerializer();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CloudScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -421837237;
    }

    @Override
    public String toString() {
        return "CloudScreen";
    }
}

/*
 * Static facade over one ClientFlags object. The class-load singleton builds it, wraps it in an
 * InstanceSupplier and then FlagSuppliers.wrap. Every static query calls get(), casts the result
 * back to ClientFlags and forwards to the method of the same name. No result is stored, so each
 * call reads through the supplier again.
 */
package com.prilavio.micromind.viewmodel;

public final class ClientFlagsHolder implements FlagSupplier {
    /**
     * Created during class initialization, so the first static call constructs the holder before
     * any lookup runs.
     */
    private static ClientFlagsHolder instance = new ClientFlagsHolder();
    private final FlagSupplier<ClientFlagsSource> provider;

    public ClientFlagsHolder() {
        ClientFlags flags = new ClientFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isClientFlagEnabled() {
        return ((ClientFlags) instance.get()).isClientFlagEnabled();
    }

    public static boolean isClientFlagOn() {
        return ((ClientFlags) instance.get()).isClientFlagOn();
    }

    public static boolean isClientFlagActive() {
        return ((ClientFlags) instance.get()).isClientFlagActive();
    }

    public static boolean isClientFlagSet() {
        return ((ClientFlags) instance.get()).isClientFlagSet();
    }

    public static boolean isClientFlagReady() {
        return ((ClientFlags) instance.get()).isClientFlagReady();
    }

    public static boolean isClientFlagEnabledAlt() {
        return ((ClientFlags) instance.get()).isClientFlagEnabledAlt();
    }

    public static boolean isClientFlagAllowed() {
        return ((ClientFlags) instance.get()).isClientFlagAllowed();
    }

    public static boolean isClientFlagVisible() {
        return ((ClientFlags) instance.get()).isClientFlagVisible();
    }

    public static boolean isClientFlagPermitted() {
        return ((ClientFlags) instance.get()).isClientFlagPermitted();
    }

    @Override
    public final Object get() {
        // Casting to ClientFlagsSource before widening to Object throws ClassCastException if the
        // supplier ever returns an unrelated type.
        return (ClientFlagsSource) this.provider.get();
    }
}

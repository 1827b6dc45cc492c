/*
 * Serves the session flags through one provider instance created when the class loads, so every
 * static method reads the same delegate. The constructor wraps a new SessionFlagsImpl with
 * FlagSuppliers.memoize. Each static method fetches it through get() and casts it to
 * SessionFlagsImpl.
 */
package com.prilavio.micromind.viewmodel;

public final class SessionFlagsProvider
implements FlagSupplier {
    private static SessionFlagsProvider instance = new SessionFlagsProvider();
    private final FlagSupplier<SessionFlags> delegate;

    public SessionFlagsProvider() {
        InstanceSupplier dynamicFlags = new InstanceSupplier<SessionFlagsImpl>(new SessionFlagsImpl());
        this.delegate = FlagSuppliers.memoize(dynamicFlags);
    }

    public static boolean checkOnResetAndEnable() {
        // The cast to SessionFlagsImpl works only while the constructor keeps wrapping that class;
        // wrapping another SessionFlags type would throw ClassCastException here.
        return ((SessionFlagsImpl)instance.get()).checkOnResetAndEnable();
    }

    public static boolean checkOnStartup() {
        return ((SessionFlagsImpl)instance.get()).checkOnStartup();
    }

    /**
     * The isEnabled result is discarded, and true is returned whatever it yields.
     */
    public static boolean initSessions() {
        ((SessionFlagsImpl)instance.get()).isEnabled();
        return true;
    }

    public static boolean startSessionBeforeViewScreen() {
        return ((SessionFlagsImpl)instance.get()).startSessionBeforeViewScreen();
    }

    @Override
    public final Object get() {
        return (SessionFlags)this.delegate.get();
    }
}

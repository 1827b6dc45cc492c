/*
 * Static facade over one TestFlags object. It is built at class load and wrapped through
 * InstanceSupplier and FlagSuppliers.wrap. Each of the five accessors fetches the object through
 * get(), casts it back to TestFlags and forwards to its matching getter.
 */
package com.prilavio.micromind.viewmodel;

public final class TestFlagsHolder implements FlagSupplier {
    private static TestFlagsHolder instance = new TestFlagsHolder();
    private final FlagSupplier<TestFlagsSource> provider;

    public TestFlagsHolder() {
        TestFlags flags = new TestFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isTestBooleanFlagEnabled() {
        // The method name differs from the delegate's getTestBooleanFlag.
        return ((TestFlags) instance.get()).getTestBooleanFlag();
    }

    public static long getTestIntFlag() {
        // Widened to long because the underlying flag is stored as a Long.
        return ((TestFlags) instance.get()).getTestIntFlag();
    }

    public static double getTestDoubleFlag() {
        return ((TestFlags) instance.get()).getTestDoubleFlag();
    }

    public static long getTestLongFlag() {
        return ((TestFlags) instance.get()).getTestLongFlag();
    }

    public static String getTestStringFlag() {
        return ((TestFlags) instance.get()).getTestStringFlag();
    }

    @Override
    public final Object get() {
        return (TestFlagsSource) this.provider.get();
    }
}

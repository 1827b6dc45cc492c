/*
 * Declares five typed config flags (boolean, double, two longs and a string) and exposes each
 * value unboxed. The static initializer creates the single package-scoped FlagSource first, then
 * every flag from it, so each ConfigFlag is built against the same source before any getter can
 * run.
 */
package com.prilavio.micromind.viewmodel;

public final class TestFlags implements TestFlagsSource {

    private static final ConfigFlag<Boolean> testBooleanFlag;

    private static final ConfigFlag<Double> testDoubleFlag;

    private static final ConfigFlag<Long> testIntFlag;

    private static final ConfigFlag<Long> testLongFlag;

    private static final ConfigFlag<String> testStringFlag;

    static {
        FlagSource config = new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
        testBooleanFlag = ConfigFlag.ofBoolean(config, "measurement.test.boolean_flag", false);
        // Unlike the others, the double flag is created without a third argument.
        testDoubleFlag = ConfigFlag.ofDouble(config, "measurement.test.double_flag");
        // Although named as an int flag, it is declared through ofLong, so getTestIntFlag returns
        // a long.
        testIntFlag = ConfigFlag.ofLong(config, "measurement.test.int_flag", -2L);
        testLongFlag = ConfigFlag.ofLong(config, "measurement.test.long_flag", -1L);
        testStringFlag = ConfigFlag.ofString(config, "measurement.test.string_flag", "---");
    }

    public final boolean getTestBooleanFlag() {
        return testBooleanFlag.getValue().booleanValue();
    }

    public final double getTestDoubleFlag() {
        return testDoubleFlag.getValue().doubleValue();
    }

    public final long getTestLongFlag() {
        return testLongFlag.getValue().longValue();
    }

    public final long getTestIntFlag() {
        return testIntFlag.getValue().longValue();
    }

    public final String getTestStringFlag() {
        // Returns the value as is, with no unboxing step, so a null from getValue would reach the
        // caller.
        return testStringFlag.getValue();
    }
}

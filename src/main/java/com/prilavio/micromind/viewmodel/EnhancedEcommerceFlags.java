/*
 * Reads six boolean enhanced-ecommerce settings from the measurement package's flag source. Each
 * setting is a static ConfigFlag built once in the static initializer. Each getter returns its own
 * flag's getValue(). isEnabled reads no flag.
 */
package com.prilavio.micromind.viewmodel;

public final class EnhancedEcommerceFlags
implements SixthFlags {
    private static final ConfigFlag<Boolean> formatLogsFlag;
    private static final ConfigFlag<Boolean> logNestedComplexEventsDevFlag;
    private static final ConfigFlag<Boolean> nestedParamDailyEventCountFlag;
    private static final ConfigFlag<Boolean> updatedSchemaClientDevFlag;
    private static final ConfigFlag<Boolean> updatedSchemaServiceFlag;
    private static final ConfigFlag<Boolean> uploadNestedComplexEventsFlag;

    static {
        // All six flags share this one source, so they all read settings from the same package.
        FlagSource settings = new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
        // Every flag here defaults to false, so each feature stays off until its setting says
        // otherwise.
        formatLogsFlag = ConfigFlag.ofBoolean(settings, "measurement.gold.enhanced_ecommerce.format_logs", false);
        logNestedComplexEventsDevFlag = ConfigFlag.ofBoolean(settings, "measurement.gold.enhanced_ecommerce.log_nested_complex_events.dev", false);
        nestedParamDailyEventCountFlag = ConfigFlag.ofBoolean(settings, "measurement.gold.enhanced_ecommerce.nested_param_daily_event_count", false);
        updatedSchemaClientDevFlag = ConfigFlag.ofBoolean(settings, "measurement.gold.enhanced_ecommerce.updated_schema.client.dev", false);
        updatedSchemaServiceFlag = ConfigFlag.ofBoolean(settings, "measurement.gold.enhanced_ecommerce.updated_schema.service", false);
        uploadNestedComplexEventsFlag = ConfigFlag.ofBoolean(settings, "measurement.gold.enhanced_ecommerce.upload_nested_complex_events", false);
    }

    /**
     * A constant true, not read from any setting; callers get true even if every flag below is
     * false.
     */
    public final boolean isEnabled() {
        return true;
    }

    public final boolean isFormatLogs() {
        // Each getter reads through getValue() on every call and never stores the result in this
        // object.
        return formatLogsFlag.getValue();
    }

    public final boolean isLogNestedComplexEventsDev() {
        return logNestedComplexEventsDevFlag.getValue();
    }

    public final boolean isNestedParamDailyEventCount() {
        return nestedParamDailyEventCountFlag.getValue();
    }

    public final boolean isUpdatedSchemaClientDev() {
        return updatedSchemaClientDevFlag.getValue();
    }

    public final boolean isUpdatedSchemaService() {
        return updatedSchemaServiceFlag.getValue();
    }

    public final boolean isUploadNestedComplexEvents() {
        return uploadNestedComplexEventsFlag.getValue();
    }
}

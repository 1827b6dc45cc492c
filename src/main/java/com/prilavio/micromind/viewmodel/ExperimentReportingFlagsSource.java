/*
 * Empty marker type used as the supplier type in ExperimentReportingFlagsHolder.
 */
package com.prilavio.micromind.viewmodel;

public interface ExperimentReportingFlagsSource {
}

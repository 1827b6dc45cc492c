/*
 * Evaluates filter criteria against single values and returns three states: true or false when the
 * check can run, and null when the filter or value is incomplete, malformed or unparseable.
 * Doubles, longs and numeric strings all go through one BigDecimal comparison, and only doubles
 * get a tolerance, their own ulp. String checks upper-case with Locale.ENGLISH when matching is
 * case-insensitive and then branch on the match mode. A regular expression is compiled on each
 * call. The abstract class also holds a name and an index set at construction.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.ComparisonFilter;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.StringFilterCriterion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

abstract class O0O0oo {
    String core;
    /**
     * Only core and O00000Oo_3 are assigned in this class, so these Boolean and Long fields start
     * as null.
     */
    Boolean O00000o;
    Long O00000oO;
    Long O00000oo;
    int O00000Oo_3;
    Boolean O00000o0;

    O0O0oo(String name, int index) {
        this.core = name;
        this.O00000Oo_3 = index;
    }

    abstract int O000000o();

    abstract boolean O00000Oo();

    abstract boolean O00000o0();

    /**
     * Math.ulp(value) becomes the tolerance, so EQUAL accepts nearby doubles. new
     * BigDecimal(double) throws NumberFormatException for NaN or infinity, and that case returns
     * null.
     */
    static Boolean O000000o(double value, ComparisonFilter filter) {
        try {
            return O0O0oo.O000000o(new BigDecimal(value), filter, Math.ulp(value));
        }
        catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * A long converts to BigDecimal exactly, so a tolerance of 0 forces exact equality.
     */
    static Boolean O000000o(long value, ComparisonFilter filter) {
        try {
            return O0O0oo.O000000o(new BigDecimal(value), filter, 0.0);
        }
        catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Returns null for a null left, otherwise left XOR right, so a true right negates left: true
     * with true gives false, and true with false gives true.
     */
    static Boolean O000000o(Boolean left, boolean right) {
        if (left == null) {
            return null;
        }
        return (boolean)left != right;
    }

    /**
     * A string that fails the O0O0OOO.O000000o check, or that BigDecimal cannot parse, gives null.
     * Any other string is compared exactly, with no tolerance.
     */
    static Boolean O000000o(String value, ComparisonFilter filter) {
        if (!O0O0OOO.O000000o(value)) {
            return null;
        }
        try {
            return O0O0oo.O000000o(new BigDecimal(value), filter, 0.0);
        }
        catch (NumberFormatException ignored) {
            return null;
        }
    }

    private static Boolean O000000o(BigDecimal value, ComparisonFilter filter, double tolerance) {
        BigDecimal comparisonValue;
        BigDecimal maxValue;
        BigDecimal minValue;
        Preconditions.checkNotNull(filter);
        // A filter with no usable comparison type, or without the operands its type needs, returns
        // null rather than false.
        if (!filter.hasComparisonType() || filter.getComparisonType() == ComparisonFilter.ComparisonType.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }
        if (filter.getComparisonType() == ComparisonFilter.ComparisonType.BETWEEN) {
            if (!filter.hasMinComparisonValue() || !filter.hasMaxComparisonValue()) {
                return null;
            }
        } else if (!filter.hasComparisonValue()) {
            return null;
        }
        ComparisonFilter.ComparisonType comparisonType = filter.getComparisonType();
        if (filter.getComparisonType() == ComparisonFilter.ComparisonType.BETWEEN) {
            // Bounds arrive as strings, and one unparseable bound makes the whole result null.
            if (!O0O0OOO.O000000o(filter.getMinComparisonValue()) || !O0O0OOO.O000000o(filter.getMaxComparisonValue())) {
                return null;
            }
            try {
                minValue = new BigDecimal(filter.getMinComparisonValue());
                comparisonValue = null;
                maxValue = new BigDecimal(filter.getMaxComparisonValue());
            }
            catch (NumberFormatException ignored) {
                return null;
            }
        } else {
            if (!O0O0OOO.O000000o(filter.getComparisonValue())) {
                return null;
            }
            try {
                comparisonValue = new BigDecimal(filter.getComparisonValue());
                maxValue = null;
                minValue = null;
            }
            catch (NumberFormatException ignored) {
                return null;
            }
        }
        if (comparisonType == ComparisonFilter.ComparisonType.BETWEEN) {
            if (minValue == null) {
                return null;
            }
        } else if (comparisonValue == null) {
            return null;
        }
        return switch (comparisonType) {
            default -> null;
            case EQUAL -> {
                // Doubles count as equal when within two ulps of the expected value
                if (tolerance != 0.0) {
                    // The bounds are exclusive: with tolerance t, the value must lie strictly
                    // between comparisonValue - 2t and comparisonValue + 2t. For example,
                    // Math.ulp(1.0) is about 2.2e-16, so 1.0 matches "1", but a value exactly
                    // 4.4e-16 away does not.
                    if (value.compareTo(comparisonValue.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) != 1 || value.compareTo(comparisonValue.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) != -1) {
                        yield false;
                    }
                    yield true;
                }
                yield value.compareTo(comparisonValue) == 0;
            }
            // BigDecimal.compareTo returns only -1, 0 or 1 and ignores scale, so 2.0 compares
            // equal to 2.
            case GREATER_THAN -> value.compareTo(comparisonValue) == 1;
            case LESS_THAN -> value.compareTo(comparisonValue) == -1;
            // Both ends are inclusive: value 5 with bounds "5" and "10" gives true.
            case BETWEEN -> value.compareTo(minValue) != -1 && value.compareTo(maxValue) != 1;
        };
    }

    static Boolean O000000o(String value, StringFilterCriterion matchCriteria, AppLogger logger) {
        Preconditions.checkNotNull(matchCriteria);
        // A null value, an absent or unknown match type, or a missing operand (an empty list for
        // IN_LIST, no expression otherwise) returns null.
        if (value == null || !matchCriteria.hasMatchType() || matchCriteria.getMatchType() == StringFilterCriterion.MatchMode.UNKNOWN_MATCH_TYPE) {
            return null;
        }
        if (matchCriteria.getMatchType() == StringFilterCriterion.MatchMode.IN_LIST) {
            if (matchCriteria.getExpressionListCount() == 0) {
                return null;
            }
        } else if (!matchCriteria.hasExpression()) {
            return null;
        }
        StringFilterCriterion.MatchMode matchMode = matchCriteria.getMatchType();
        boolean caseSensitive = matchCriteria.getCaseSensitive();
        // When matching is case-insensitive the expression is upper-cased, except for REGEXP,
        // which uses compile flags instead, and IN_LIST, which tests the list. For example,
        // PARTIAL with "abc" and value "xABCy" compares "XABCY" against "ABC" and matches.
        String expression = caseSensitive || matchMode == StringFilterCriterion.MatchMode.REGEXP || matchMode == StringFilterCriterion.MatchMode.IN_LIST ? matchCriteria.getExpression() : matchCriteria.getExpression().toUpperCase(Locale.ENGLISH);
        List<String> expressionList = null;
        if (matchCriteria.getExpressionListCount() != 0) {
            expressionList = matchCriteria.getExpressionList();
            // The entries are upper-cased into an unmodifiable copy, so they compare with the
            // upper-cased candidate.
            if (!caseSensitive) {
                List<String> upperCased = new ArrayList<>(expressionList.size());
                for (String entry : expressionList) {
                    upperCased.add(entry.toUpperCase(Locale.ENGLISH));
                }
                expressionList = Collections.unmodifiableList(upperCased);
            }
        }
        String regexPattern = matchMode == StringFilterCriterion.MatchMode.REGEXP ? expression : null;
        // IN_LIST needs a non-empty list and the other modes need a non-null expression. Otherwise
        // execution falls through to null.
        if (!(matchMode == StringFilterCriterion.MatchMode.IN_LIST ? expressionList == null || expressionList.size() == 0 : expression == null)) {
            // The candidate is upper-cased in every non-REGEXP mode when matching is
            // case-insensitive, IN_LIST included.
            String candidate = caseSensitive || matchMode == StringFilterCriterion.MatchMode.REGEXP ? value : value.toUpperCase(Locale.ENGLISH);
            List<String> candidates = expressionList;
            return switch (matchMode) {
                default -> null;
                case EXACT -> candidate.equals(expression);
                case PARTIAL -> candidate.contains(expression);
                case BEGINS_WITH -> candidate.startsWith(expression);
                case ENDS_WITH -> candidate.endsWith(expression);
                case IN_LIST -> candidates.contains(candidate);
                case REGEXP -> {
                    // UNICODE_CASE extends case-insensitive matching beyond ASCII letters.
                    int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
                    try {
                        Pattern pattern = Pattern.compile(regexPattern, flags);
                        // matches() requires the whole candidate to match, not just a substring.
                        yield pattern.matcher(candidate).matches();
                    }
                    catch (PatternSyntaxException e) {
                        // An invalid pattern yields null instead of throwing, after a warning
                        // naming the expression when a logger is given.
                        if (logger != null) {
                            logger.getWarnLogger().logMessageWithArg("Invalid regular expression in REGEXP audience filter. expression", regexPattern);
                        }
                        yield null;
                    }
                }
            };
        }
        return null;
    }

}

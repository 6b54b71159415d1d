/*
 * Three levels, sent as 0 for WARNING, 1 for ERROR and 2 for CRITICAL.
 */
package app.analytics;

/**
 * Severity of an event record. It is sent as its ordinal, so the order of the entries is part of
 * the report format.
 */
public enum Severity {
    WARNING,
    ERROR,
    CRITICAL
}

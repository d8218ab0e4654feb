/*
 * Isolation levels, printed by their literal names in PrintEJB10Jar output.
 */
package com.ibm.ejs.models.base.extensions.ejbext;

/** Transaction isolation levels. */
public enum TxIsolationLevel {
    REPEATABLE_READ_LITERAL, READ_COMMITTED_LITERAL, READ_UNCOMMITTED_LITERAL, SERIALIZABLE_LITERAL
}

// Stand-in for the EJB 1.0 javax.ejb.deployment API.
package javax.ejb.deployment;

import java.security.Identity;

/** Transaction, isolation and run-as settings of one method, or of the whole bean when the method is null. */
public class ControlDescriptor extends MethodSetting {
    public static final int TX_NOT_SUPPORTED = 0;
    public static final int TX_BEAN_MANAGED = 1;
    public static final int TX_REQUIRED = 2;
    public static final int TX_SUPPORTS = 3;
    public static final int TX_REQUIRES_NEW = 4;
    public static final int TX_MANDATORY = 5;
    /**
     * Unlike the EJB 1.0 class, this stub defines no named constants for isolation levels or
     * run-as modes, so callers pass raw ints.
     */
    private int isolationLevel;
    private int runAsMode;
    private Identity runAsIdentity;
    private int transactionAttribute;

    public int getIsolationLevel() { return isolationLevel; }
    public void setIsolationLevel(int isolationLevel) { this.isolationLevel = isolationLevel; }
    public int getRunAsMode() { return runAsMode; }
    public void setRunAsMode(int runAsMode) { this.runAsMode = runAsMode; }
    public Identity getRunAsIdentity() { return runAsIdentity; }
    public void setRunAsIdentity(Identity runAsIdentity) { this.runAsIdentity = runAsIdentity; }
    public int getTransactionAttribute() { return transactionAttribute; }
    public void setTransactionAttribute(int transactionAttribute) { this.transactionAttribute = transactionAttribute; }
}

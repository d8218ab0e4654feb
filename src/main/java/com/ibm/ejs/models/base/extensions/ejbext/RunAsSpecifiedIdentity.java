/*
 * The one run-as mode that carries an Identity: PrintEJB10Jar prints that identity's role name
 * instead of the mode's class name.
 */
package com.ibm.ejs.models.base.extensions.ejbext;

/** Methods run as the specified identity. */
public class RunAsSpecifiedIdentity extends RunAsMode {
    protected Identity runAsSpecifiedIdentity;

    public Identity getRunAsSpecifiedIdentity() {
        return runAsSpecifiedIdentity;
    }
    public void setRunAsSpecifiedIdentity(Identity runAsSpecifiedIdentity) {
        this.runAsSpecifiedIdentity = runAsSpecifiedIdentity;
    }
}

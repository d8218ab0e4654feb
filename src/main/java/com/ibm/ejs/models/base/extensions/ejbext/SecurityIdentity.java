package com.ibm.ejs.models.base.extensions.ejbext;

import java.util.ArrayList;
import java.util.List;

/** The run-as mode of the methods named by its method elements. */
public class SecurityIdentity {
    protected RunAsMode runAsMode;
    protected List methodElements = new ArrayList();

    public RunAsMode getRunAsMode() {
        return runAsMode;
    }
    public void setRunAsMode(RunAsMode runAsMode) {
        this.runAsMode = runAsMode;
    }
    public List getMethodElements() {
        return methodElements;
    }
}

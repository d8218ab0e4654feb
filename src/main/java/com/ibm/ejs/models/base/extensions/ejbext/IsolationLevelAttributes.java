package com.ibm.ejs.models.base.extensions.ejbext;

import java.util.ArrayList;
import java.util.List;

/** The transaction isolation level of the methods named by its method elements. */
public class IsolationLevelAttributes {
    protected TxIsolationLevel isolationLevel;
    protected List methodElements = new ArrayList();

    public TxIsolationLevel getIsolationLevel() {
        return isolationLevel;
    }
    public void setIsolationLevel(TxIsolationLevel isolationLevel) {
        this.isolationLevel = isolationLevel;
    }
    public List getMethodElements() {
        return methodElements;
    }
}

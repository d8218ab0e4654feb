package com.ibm.ejs.models.base.extensions.ejbext;

/** The extension of a session bean, which adds its timeout. */
public class SessionExtension extends EnterpriseBeanExtension {
    protected int timeout;

    public boolean isSession() {
        return true;
    }
    public int getTimeout() {
        return timeout;
    }
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}

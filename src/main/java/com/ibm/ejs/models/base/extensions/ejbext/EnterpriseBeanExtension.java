package com.ibm.ejs.models.base.extensions.ejbext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

/** The extension of one enterprise bean: its run-as settings and isolation levels. */
public class EnterpriseBeanExtension {
    protected EnterpriseBean enterpriseBean;
    protected List runAsSettings = new ArrayList();
    protected List isolationLevelAttributes = new ArrayList();

    public EnterpriseBean getEnterpriseBean() {
        return enterpriseBean;
    }
    public void setEnterpriseBean(EnterpriseBean enterpriseBean) {
        this.enterpriseBean = enterpriseBean;
    }
    public boolean isSession() {
        return false;
    }
    /** @return the SecurityIdentity items */
    public List getRunAsSettings() {
        return runAsSettings;
    }
    /** @return the IsolationLevelAttributes items */
    public List getIsolationLevelAttributes() {
        return isolationLevelAttributes;
    }
}

package com.ibm.ejs.models.base.bindings.ejbbnd;

import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

/** The binding of one enterprise bean: the JNDI name of its home. */
public class EnterpriseBeanBinding {
    protected EnterpriseBean enterpriseBean;
    protected String jndiName;

    public EnterpriseBean getEnterpriseBean() {
        return enterpriseBean;
    }
    public void setEnterpriseBean(EnterpriseBean enterpriseBean) {
        this.enterpriseBean = enterpriseBean;
    }
    public String getJndiName() {
        return jndiName;
    }
    public void setJndiName(String jndiName) {
        this.jndiName = jndiName;
    }
}

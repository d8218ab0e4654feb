package com.ibm.ejs.models.base.extensions.ejbext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

import com.ibm.ejs.models.base.extensions.ejbext.impl.EjbextFactoryImpl;

/** The extensions of an EJB jar: one enterprise bean extension for each bean. */
public class EJBJarExtension {
    protected List ejbExtensions = new ArrayList();

    public List getEjbExtensions() {
        return ejbExtensions;
    }
    /** Answers the extension of the bean, made on first call: a session extension for a session bean. */
    public EnterpriseBeanExtension getEJBExtension(EnterpriseBean bean) {
        for (Object extension : ejbExtensions) {
            if (((EnterpriseBeanExtension) extension).getEnterpriseBean() == bean)
                return (EnterpriseBeanExtension) extension;
        }
        EjbextFactory factory = EjbextFactoryImpl.getPackage().getEjbextFactory();
        EnterpriseBeanExtension extension = bean.isSession() ? factory.createSessionExtension() : factory.createEnterpriseBeanExtension();
        extension.setEnterpriseBean(bean);
        ejbExtensions.add(extension);
        return extension;
    }
}

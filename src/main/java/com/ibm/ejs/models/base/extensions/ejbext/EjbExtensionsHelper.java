package com.ibm.ejs.models.base.extensions.ejbext;

import org.eclipse.jst.j2ee.commonarchivecore.internal.util.ArchiveUtil;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

import com.ibm.etools.commonarchive.EJBJarFile;

public class EjbExtensionsHelper {
    /** @return the extension of the bean in the EJB jar that holds it */
    public static EnterpriseBeanExtension getEjbExtension(EnterpriseBean bean) {
        return ((EJBJarFile) ArchiveUtil.getModuleFile(bean)).getExtensions().getEJBExtension(bean);
    }
}

package com.ibm.etools.commonarchive.impl;

/** The archive factory that creates EJB jar files with bindings and extensions. */
public class CommonarchiveFactoryImpl extends org.eclipse.jst.j2ee.commonarchivecore.internal.impl.CommonarchiveFactoryImpl {
    public org.eclipse.jst.j2ee.commonarchivecore.internal.EJBJarFile createEJBJarFile() {
        return new EJBJarFileImpl();
    }
}

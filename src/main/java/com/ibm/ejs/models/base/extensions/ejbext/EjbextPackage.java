package com.ibm.ejs.models.base.extensions.ejbext;

import org.eclipse.emf.ecore.impl.EPackageImpl;

/** The package of the extensions model, registered under its namespace URI. */
public class EjbextPackage extends EPackageImpl {
    public static final String eNS_URI = "ejbext.xmi";

    public EjbextPackage(EjbextFactory factory) {
        setNsURI(eNS_URI);
        setEFactoryInstance(factory);
    }
    public EjbextFactory getEjbextFactory() {
        return (EjbextFactory) getEFactoryInstance();
    }
}

/*
 * Implements the extensions factory with plain constructors and keeps the one EjbextPackage that
 * exposes it. EJBJarExtension and EJBJarFileImpl fetch the factory through getPackage, so every
 * caller gets the same instance.
 */
package com.ibm.ejs.models.base.extensions.ejbext.impl;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.ejs.models.base.extensions.ejbext.*;

public class EjbextFactoryImpl extends EFactoryImpl implements EjbextFactory {
    private static EjbextPackage ePackage;

    /** @return the extensions package, whose factory instance is the one EjbextFactory */
    public static synchronized EjbextPackage getPackage() {
        // The package is built on the first call only; its constructor sets the namespace URI and
        // stores this factory as its factory instance.
        if (ePackage == null)
            ePackage = new EjbextPackage(new EjbextFactoryImpl());
        return ePackage;
    }
    public EJBJarExtension createEJBJarExtension() {
        return new EJBJarExtension();
    }
    public EnterpriseBeanExtension createEnterpriseBeanExtension() {
        return new EnterpriseBeanExtension();
    }
    /**
     * EJBJarExtension.getEJBExtension picks this for session beans, which is what makes isSession
     * answer true for them.
     */
    public SessionExtension createSessionExtension() {
        return new SessionExtension();
    }
    public SecurityIdentity createSecurityIdentity() {
        return new SecurityIdentity();
    }
    public UseCallerIdentity createUseCallerIdentity() {
        return new UseCallerIdentity();
    }
    public UseSystemIdentity createUseSystemIdentity() {
        return new UseSystemIdentity();
    }
    public RunAsSpecifiedIdentity createRunAsSpecifiedIdentity() {
        return new RunAsSpecifiedIdentity();
    }
    public Identity createIdentity() {
        return new Identity();
    }
    public IsolationLevelAttributes createIsolationLevelAttributes() {
        return new IsolationLevelAttributes();
    }
}

/*
 * Declares one create method for each class of the extensions model. EjbextFactoryImpl implements
 * it, and callers reach that instance through EjbextPackage.getEjbextFactory.
 */
package com.ibm.ejs.models.base.extensions.ejbext;

import org.eclipse.emf.ecore.EFactory;

/** The factory of the extensions model. */
public interface EjbextFactory extends EFactory {
    EJBJarExtension createEJBJarExtension();
    EnterpriseBeanExtension createEnterpriseBeanExtension();
    SessionExtension createSessionExtension();
    SecurityIdentity createSecurityIdentity();
    UseCallerIdentity createUseCallerIdentity();
    UseSystemIdentity createUseSystemIdentity();
    RunAsSpecifiedIdentity createRunAsSpecifiedIdentity();
    Identity createIdentity();
    IsolationLevelAttributes createIsolationLevelAttributes();
}

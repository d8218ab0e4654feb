/*
 * Builds and keeps the single bindings package and its factory. getPackage creates a dynamic
 * EPackage once, gives it the namespace URI ejbbnd.xmi and an instance of this factory, and
 * callers such as EJBJarBinding and EJBJarFileImpl cast that instance to EjbbndFactory to create
 * bindings.
 */
package com.ibm.ejs.models.base.bindings.ejbbnd.impl;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.ejs.models.base.bindings.ejbbnd.EJBJarBinding;
import com.ibm.ejs.models.base.bindings.ejbbnd.EjbbndFactory;
import com.ibm.ejs.models.base.bindings.ejbbnd.EnterpriseBeanBinding;

public class EjbbndFactoryImpl extends EFactoryImpl implements EjbbndFactory {
    private static EPackage ePackage;

    /** @return the bindings package, whose factory instance is the one EjbbndFactory */
    public static synchronized EPackage getPackage() {
        // The method is synchronized, so concurrent first calls still end up sharing one package
        // and one factory instance.
        if (ePackage == null) {
            ePackage = EcoreFactory.eINSTANCE.createEPackage();
            ePackage.setNsURI("ejbbnd.xmi");
            ePackage.setEFactoryInstance(new EjbbndFactoryImpl());
        }
        return ePackage;
    }
    public EJBJarBinding createEJBJarBinding() {
        return new EJBJarBinding();
    }
    public EnterpriseBeanBinding createEnterpriseBeanBinding() {
        return new EnterpriseBeanBinding();
    }
}

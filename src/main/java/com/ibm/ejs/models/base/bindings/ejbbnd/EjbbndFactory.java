package com.ibm.ejs.models.base.bindings.ejbbnd;

import org.eclipse.emf.ecore.EFactory;

/** The factory of the bindings model. */
public interface EjbbndFactory extends EFactory {
    EJBJarBinding createEJBJarBinding();
    EnterpriseBeanBinding createEnterpriseBeanBinding();
}

/*
 * Prepares the common archive framework to open EJB 1.0 jars. It initializes the framework,
 * installs the factory that makes EJBJarFileImpl, registers the bindings and extensions packages
 * by namespace URI, and adds the EJB 1.0 import discriminator relative to the EJB 1.1 one.
 */
package com.ibm.etools.commonarchive;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonArchiveFactoryRegistry;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveInit;
import org.eclipse.jst.j2ee.commonarchivecore.internal.impl.RootEJBJarDescriminatorImpl;
import org.eclipse.jst.j2ee.commonarchivecore.internal.strategy.EjbJar11ImportStrategyImpl;

import com.ibm.ejs.models.base.bindings.ejbbnd.impl.EjbbndFactoryImpl;
import com.ibm.ejs.models.base.extensions.ejbext.impl.EjbextFactoryImpl;
import com.ibm.etools.archive.ejb10.EJBJar10ImportStrategyImpl;
import com.ibm.etools.commonarchive.impl.CommonarchiveFactoryImpl;

/** Starts the archive framework so that it opens EJB 1.0 jars; run once before opening archives. */
public class EJB10ArchiveInit {
    public static synchronized void init() {
        ArchiveInit.init(false);
        CommonArchiveFactoryRegistry registry = CommonArchiveFactoryRegistry.INSTANCE;
        // The factory is replaced only when a different kind is installed, so repeated calls keep
        // the same factory.
        if (!(registry.getCommonArchiveFactory() instanceof CommonarchiveFactoryImpl))
            registry.setCommonArchiveFactory(new CommonarchiveFactoryImpl());
        EPackage bindings = EjbbndFactoryImpl.getPackage(), extensions = EjbextFactoryImpl.getPackage();
        // getPackage returns the same package on every call, so a repeated put maps each URI to
        // the same object.
        EPackage.Registry.INSTANCE.put(bindings.getNsURI(), bindings);
        EPackage.Registry.INSTANCE.put(extensions.getNsURI(), extensions);
        RootEJBJarDescriminatorImpl.singleton().addChildAfter(EJBJar10ImportStrategyImpl.getDiscriminator(), EjbJar11ImportStrategyImpl.getDiscriminator());
    }
}

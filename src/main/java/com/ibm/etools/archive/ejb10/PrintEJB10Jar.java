/*
 * Opens the EJB 1.0 jar named by the first argument and walks its converted enterprise beans. For
 * each bean it prints the name, kind, class and JNDI name, then reads the bean's extension to
 * print the session timeout, each run-as setting and each isolation level, each with the first
 * method it names.
 */
package com.ibm.etools.archive.ejb10;

import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonArchiveFactoryRegistry;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;
import org.eclipse.jst.j2ee.ejb.MethodElement;

import com.ibm.ejs.models.base.extensions.ejbext.*;
import com.ibm.etools.commonarchive.EJB10ArchiveInit;
import com.ibm.etools.commonarchive.EJBJarFile;

/** Example: opens the EJB 1.0 jar named by the argument and prints its converted beans. */
public class PrintEJB10Jar {
    public static void main(String[] args) throws Exception {
        // This must run before opening, since it installs the factory whose jars satisfy the
        // EJBJarFile cast below.
        EJB10ArchiveInit.init();
        EJBJarFile jar = (EJBJarFile) CommonArchiveFactoryRegistry.INSTANCE.getCommonArchiveFactory().openEJBJarFile(args[0]);
        for (Object o : jar.getDeploymentDescriptor().getEnterpriseBeans()) {
            EnterpriseBean bean = (EnterpriseBean) o;
            // Session is tested first; a non-session bean is a CMP entity only when it is
            // container-managed, and a plain entity otherwise.
            String kind = bean.isSession() ? "session" : bean.isContainerManagedEntity() ? "CMP entity" : "entity";
            // getEJBBinding creates an empty binding when none exists, and that binding prints as
            // JNDI name null.
            System.out.println(bean.getName() + " (" + kind + ") class " + bean.getEjbClassName() + ", JNDI name " + jar.getBindings().getEJBBinding(bean).getJndiName());
            EnterpriseBeanExtension extension = jar.getExtensions().getEJBExtension(bean);
            if (extension.isSession())
                System.out.println("  session timeout " + ((SessionExtension) extension).getTimeout());
            for (Object setting : extension.getRunAsSettings()) {
                Object mode = ((SecurityIdentity) setting).getRunAsMode();
                // A specified identity prints its role name, such as clerk; any other mode prints
                // its class name, such as UseCallerIdentity.
                mode = mode instanceof RunAsSpecifiedIdentity ? ((RunAsSpecifiedIdentity) mode).getRunAsSpecifiedIdentity().getRoleName() : mode.getClass().getSimpleName();
                System.out.println("  run-as " + mode + " on " + ((MethodElement) ((SecurityIdentity) setting).getMethodElements().get(0)).getSignature());
            }
            for (Object level : extension.getIsolationLevelAttributes()) {
                IsolationLevelAttributes attributes = (IsolationLevelAttributes) level;
                System.out.println("  isolation " + attributes.getIsolationLevel() + " on " + ((MethodElement) attributes.getMethodElements().get(0)).getSignature());
            }
        }
        jar.close();
    }
}

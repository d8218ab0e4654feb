/*
 * Copies the class names and environment of one EJB 1.0 deployment descriptor into the EJB 1.1
 * bean this adaptor targets. The entity and session adaptors extend reflectValues and call this
 * version first.
 */
package com.ibm.etools.j2ee.ejb10.readers;

import java.util.Properties;
import java.util.TreeSet;

import javax.ejb.deployment.DeploymentDescriptor;

import org.eclipse.jem.internal.java.adapters.ReflectionAdaptor;
import org.eclipse.jst.j2ee.common.CommonFactory;
import org.eclipse.jst.j2ee.common.EnvEntry;
import org.eclipse.jst.j2ee.common.EnvEntryType;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

/** Copies an EJB 1.0 deployment descriptor into its EJB 1.1 enterprise bean. */
public class EnterpriseBean10ReadAdapter extends ReflectionAdaptor {
    /**
     * This is the descriptor being read; subclasses cast it to the entity or session descriptor
     * type.
     */
    protected DeploymentDescriptor descriptor;

    public EnterpriseBean10ReadAdapter(EnterpriseBean bean, DeploymentDescriptor descriptor) {
        super(bean);
        this.descriptor = descriptor;
    }
    /** Copies the bean class, the home and remote interface names and the environment properties. */
    public boolean reflectValues() {
        EnterpriseBean bean = (EnterpriseBean) getTarget();
        bean.setEjbClassName(descriptor.getEnterpriseBeanClassName());
        bean.setHomeInterfaceName(descriptor.getHomeInterfaceClassName());
        bean.setRemoteInterfaceName(descriptor.getRemoteInterfaceClassName());
        Properties env = descriptor.getEnvironmentProperties();
        // A descriptor without environment properties adds no entries.
        if (env != null) {
            // The TreeSet orders the names alphabetically, so entries are added in a stable order.
            // Each name becomes a String entry; for example, currency with value EUR.
            for (String name : new TreeSet<String>(env.stringPropertyNames())) {
                EnvEntry entry = CommonFactory.eINSTANCE.createEnvEntry();
                entry.setName(name);
                entry.setType(EnvEntryType.STRING_LITERAL);
                entry.setValue(env.getProperty(name));
                bean.getEnvironmentProperties().add(entry);
            }
        }
        return true;
    }
}

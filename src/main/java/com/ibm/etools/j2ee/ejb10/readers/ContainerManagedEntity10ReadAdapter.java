/*
 * Extends the entity conversion for container-managed entities. After the entity copy, it adds one
 * persistent attribute name for each container-managed field of the EJB 1.0 entity descriptor.
 */
package com.ibm.etools.j2ee.ejb10.readers;

import java.lang.reflect.Field;

import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.EntityDescriptor;

import org.eclipse.jst.j2ee.ejb.ContainerManagedEntity;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

public class ContainerManagedEntity10ReadAdapter extends Entity10ReadAdapter {
    public ContainerManagedEntity10ReadAdapter(EnterpriseBean bean, DeploymentDescriptor descriptor) {
        super(bean, descriptor);
    }
    /** Also adds a persistent attribute for each container-managed field. */
    public boolean reflectValues() {
        super.reflectValues();
        Field[] fields = ((EntityDescriptor) descriptor).getContainerManagedFields();
        // Names are added in array order, so the test expects balance and then owner.
        for (int i = 0; i < fields.length; i++)
            ((ContainerManagedEntity) getTarget()).addPersistentAttributeName(fields[i].getName());
        return true;
    }
}

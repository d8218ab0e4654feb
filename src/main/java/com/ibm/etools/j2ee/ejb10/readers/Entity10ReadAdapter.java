/*
 * Converts an EJB 1.0 entity descriptor: the common bean copy runs first, then the primary key
 * class and the reentrant flag are copied.
 */
package com.ibm.etools.j2ee.ejb10.readers;

import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.EntityDescriptor;

import org.eclipse.jst.j2ee.ejb.EnterpriseBean;
import org.eclipse.jst.j2ee.ejb.Entity;

public class Entity10ReadAdapter extends EnterpriseBean10ReadAdapter {
    public Entity10ReadAdapter(EnterpriseBean bean, DeploymentDescriptor descriptor) {
        super(bean, descriptor);
    }
    /** Also copies the primary key class and whether the bean is reentrant. */
    public boolean reflectValues() {
        super.reflectValues();
        // The casts require an entity target and an EntityDescriptor; for example, Audit gets
        // java.lang.String as its key and reentrant true.
        Entity entity = (Entity) getTarget();
        entity.setPrimaryKeyName(((EntityDescriptor) descriptor).getPrimaryKeyClassName());
        entity.setReentrant(((EntityDescriptor) descriptor).getReentrant());
        return true;
    }
}

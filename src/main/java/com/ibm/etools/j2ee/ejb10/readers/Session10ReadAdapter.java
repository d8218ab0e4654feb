/*
 * Converts an EJB 1.0 session descriptor after the common bean copy, setting the session type and
 * the transaction type.
 */
package com.ibm.etools.j2ee.ejb10.readers;

import javax.ejb.deployment.ControlDescriptor;
import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.SessionDescriptor;

import org.eclipse.jst.j2ee.ejb.EnterpriseBean;
import org.eclipse.jst.j2ee.ejb.Session;
import org.eclipse.jst.j2ee.ejb.SessionType;
import org.eclipse.jst.j2ee.ejb.TransactionType;

public class Session10ReadAdapter extends EnterpriseBean10ReadAdapter {
    public Session10ReadAdapter(EnterpriseBean bean, DeploymentDescriptor descriptor) {
        super(bean, descriptor);
    }
    /** Also copies the session type, and the transaction type: Bean when a control descriptor says TX_BEAN_MANAGED. */
    public boolean reflectValues() {
        super.reflectValues();
        Session session = (Session) getTarget();
        // Only STATEFUL_SESSION gives Stateful; any other value gives Stateless, as for Clock,
        // whose state type the test never sets.
        boolean stateful = ((SessionDescriptor) descriptor).getStateManagementType() == SessionDescriptor.STATEFUL_SESSION;
        session.setSessionType(stateful ? SessionType.STATEFUL_LITERAL : SessionType.STATELESS_LITERAL);
        // Container is the default. A single bean-managed control anywhere, such as Clock's only
        // control, switches it to Bean, and a null array leaves it as Container.
        session.setTransactionType(TransactionType.CONTAINER_LITERAL);
        ControlDescriptor[] controls = descriptor.getControlDescriptors();
        for (int i = 0; controls != null && i < controls.length; i++) {
            if (controls[i].getTransactionAttribute() == ControlDescriptor.TX_BEAN_MANAGED)
                session.setTransactionType(TransactionType.BEAN_LITERAL);
        }
        return true;
    }
}

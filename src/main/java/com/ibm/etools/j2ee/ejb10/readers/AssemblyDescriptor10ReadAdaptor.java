/*
 * Fills the assembly descriptor from every EJB 1.0 deployment descriptor in the map. Each control
 * descriptor that is not bean-managed becomes a method transaction, and each access control entry
 * becomes a method permission. Both name the bean found by its default name. A security role is
 * created the first time it is named and shared after that.
 */
package com.ibm.etools.j2ee.ejb10.readers;

import java.lang.reflect.Method;
import java.security.Identity;
import java.util.Map;

import javax.ejb.deployment.AccessControlEntry;
import javax.ejb.deployment.ControlDescriptor;
import javax.ejb.deployment.DeploymentDescriptor;

import org.eclipse.jem.internal.java.adapters.ReflectionAdaptor;
import org.eclipse.jst.j2ee.common.CommonFactory;
import org.eclipse.jst.j2ee.common.SecurityRole;
import org.eclipse.jst.j2ee.ejb.AssemblyDescriptor;
import org.eclipse.jst.j2ee.ejb.EjbFactory;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;
import org.eclipse.jst.j2ee.ejb.MethodElement;
import org.eclipse.jst.j2ee.ejb.MethodPermission;
import org.eclipse.jst.j2ee.ejb.MethodTransaction;
import org.eclipse.jst.j2ee.ejb.TransactionAttributeType;

import com.ibm.etools.archive.ejb10.EJBJar10ImportStrategyImpl;

/** Copies the transactions and access control of EJB 1.0 deployment descriptors into the assembly descriptor. */
public class AssemblyDescriptor10ReadAdaptor extends ReflectionAdaptor {
    /** The EJB 1.1 transaction attributes by EJB 1.0 value; TX_BEAN_MANAGED (1) has none. */
    protected static final TransactionAttributeType[] TRANSACTION_ATTRIBUTES = {TransactionAttributeType.NOT_SUPPORTED_LITERAL, null,
            TransactionAttributeType.REQUIRED_LITERAL, TransactionAttributeType.SUPPORTS_LITERAL, TransactionAttributeType.REQUIRES_NEW_LITERAL,
            TransactionAttributeType.MANDATORY_LITERAL};
    /**
     * These are deployment descriptors keyed by entry name. Only the values are read, in the map's
     * iteration order, which sets the order of the added transactions and permissions.
     */
    protected Map deploymentDescriptors;

    public AssemblyDescriptor10ReadAdaptor(AssemblyDescriptor descriptor, Map deploymentDescriptors) {
        super(descriptor);
        this.deploymentDescriptors = deploymentDescriptors;
    }
    public boolean reflectValues() {
        AssemblyDescriptor assembly = (AssemblyDescriptor) getTarget();
        for (Object descriptor : deploymentDescriptors.values()) {
            DeploymentDescriptor dd = (DeploymentDescriptor) descriptor;
            // The bean is looked up by the same default name it was created under, for example
            // ejb_Teller for home ejb/Teller.
            EnterpriseBean bean = assembly.getEjbJar().getEnterpriseBeanNamed(EJBJar10ImportStrategyImpl.getDefaultBeanNameFor(dd));
            ControlDescriptor[] controls = dd.getControlDescriptors();
            for (int j = 0; controls != null && j < controls.length; j++) {
                // Bean-managed controls are skipped because TRANSACTION_ATTRIBUTES holds null at
                // that index. The other controls index the array by their EJB 1.0 value, so a
                // value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
                if (controls[j].getTransactionAttribute() != ControlDescriptor.TX_BEAN_MANAGED) {
                    MethodTransaction transaction = EjbFactory.eINSTANCE.createMethodTransaction();
                    // For example, Teller's transfer control with TX_REQUIRES_NEW maps to
                    // REQUIRES_NEW_LITERAL, which the test reads as RequiresNew
                    // ejb_Teller.transfer(int).
                    transaction.setTransactionAttribute(TRANSACTION_ATTRIBUTES[controls[j].getTransactionAttribute()]);
                    transaction.getMethodElements().add(createMethodElement(bean, controls[j].getMethod()));
                    assembly.getMethodTransactions().add(transaction);
                }
            }
            AccessControlEntry[] entries = dd.getAccessControlEntries();
            for (int j = 0; entries != null && j < entries.length; j++) {
                // One permission is made per entry, even an entry with no allowed identities,
                // which then gets no roles.
                MethodPermission permission = EjbFactory.eINSTANCE.createMethodPermission();
                Identity[] identities = entries[j].getAllowedIdentities();
                for (int k = 0; identities != null && k < identities.length; k++) {
                    // Roles are matched by name, so clerk and manager are each created once
                    // however many entries name them.
                    SecurityRole role = assembly.getSecurityRoleNamed(identities[k].getName());
                    if (role == null) {
                        role = CommonFactory.eINSTANCE.createSecurityRole();
                        role.setRoleName(identities[k].getName());
                        assembly.getSecurityRoles().add(role);
                    }
                    permission.getRoles().add(role);
                }
                permission.getMethodElements().add(createMethodElement(bean, entries[j].getMethod()));
                assembly.getMethodPermissions().add(permission);
            }
        }
        return true;
    }
    /** @return the method element of the method on the bean; of the whole bean for a null method */
    protected MethodElement createMethodElement(EnterpriseBean bean, Method method) {
        // The element is built from the method and then tied to the bean; a whole-bean element
        // shows its signature as *.
        MethodElement element = EjbFactory.eINSTANCE.createMethodElementFrom(method);
        element.setEnterpriseBean(bean);
        return element;
    }
}

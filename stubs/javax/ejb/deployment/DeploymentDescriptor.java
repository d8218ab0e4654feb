// Stand-in for the EJB 1.0 javax.ejb.deployment API.
package javax.ejb.deployment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import javax.naming.Name;

/** The serialized deployment descriptor of one EJB 1.0 enterprise bean. */
public abstract class DeploymentDescriptor implements Serializable {
    private Name beanHomeName;
    private String enterpriseBeanClassName;
    private String homeInterfaceClassName;
    private String remoteInterfaceClassName;
    private Properties environmentProperties;
    // Arrays are kept as lists: the archive framework's stream resolves no array class.
    private ArrayList controlDescriptors;
    private ArrayList accessControlEntries;

    public Name getBeanHomeName() { return beanHomeName; }
    public void setBeanHomeName(Name beanHomeName) { this.beanHomeName = beanHomeName; }
    public String getEnterpriseBeanClassName() { return enterpriseBeanClassName; }
    public void setEnterpriseBeanClassName(String enterpriseBeanClassName) { this.enterpriseBeanClassName = enterpriseBeanClassName; }
    public String getHomeInterfaceClassName() { return homeInterfaceClassName; }
    public void setHomeInterfaceClassName(String homeInterfaceClassName) { this.homeInterfaceClassName = homeInterfaceClassName; }
    public String getRemoteInterfaceClassName() { return remoteInterfaceClassName; }
    public void setRemoteInterfaceClassName(String remoteInterfaceClassName) { this.remoteInterfaceClassName = remoteInterfaceClassName; }
    public Properties getEnvironmentProperties() { return environmentProperties; }
    public void setEnvironmentProperties(Properties environmentProperties) { this.environmentProperties = environmentProperties; }
    /**
     * Unlike the EJB 1.0 class, this stub has no indexed getters or setters for control
     * descriptors or access control entries. Only the whole-array forms exist, and each get builds
     * a new array from the stored list.
     */
    public ControlDescriptor[] getControlDescriptors() {
        return controlDescriptors == null ? null : (ControlDescriptor[]) controlDescriptors.toArray(new ControlDescriptor[0]);
    }
    public void setControlDescriptors(ControlDescriptor[] controlDescriptors) {
        this.controlDescriptors = controlDescriptors == null ? null : new ArrayList(Arrays.asList(controlDescriptors));
    }
    public AccessControlEntry[] getAccessControlEntries() {
        return accessControlEntries == null ? null : (AccessControlEntry[]) accessControlEntries.toArray(new AccessControlEntry[0]);
    }
    public void setAccessControlEntries(AccessControlEntry[] accessControlEntries) {
        this.accessControlEntries = accessControlEntries == null ? null : new ArrayList(Arrays.asList(accessControlEntries));
    }
}

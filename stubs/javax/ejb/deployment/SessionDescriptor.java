// Stand-in for the EJB 1.0 javax.ejb.deployment API.
package javax.ejb.deployment;

/** The deployment descriptor of a session bean. */
public class SessionDescriptor extends DeploymentDescriptor {
    public static final int STATELESS_SESSION = 0;
    public static final int STATEFUL_SESSION = 1;
    private int sessionTimeout;
    private int stateManagementType;

    public int getSessionTimeout() { return sessionTimeout; }
    public void setSessionTimeout(int sessionTimeout) { this.sessionTimeout = sessionTimeout; }
    public int getStateManagementType() { return stateManagementType; }
    public void setStateManagementType(int stateManagementType) { this.stateManagementType = stateManagementType; }
}

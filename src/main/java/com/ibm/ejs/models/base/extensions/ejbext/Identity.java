/*
 * Holds a role name and a description. RunAsSpecifiedIdentity points to one, and PrintEJB10Jar
 * prints its role name for a specified run-as mode.
 */
package com.ibm.ejs.models.base.extensions.ejbext;

/** A role to run as. */
public class Identity {
    protected String roleName;
    protected String description;

    public String getRoleName() {
        return roleName;
    }
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
}

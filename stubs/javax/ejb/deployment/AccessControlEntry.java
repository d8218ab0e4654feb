// Stand-in for the EJB 1.0 javax.ejb.deployment API.
package javax.ejb.deployment;

import java.security.Identity;
import java.util.ArrayList;
import java.util.Arrays;

/** The identities allowed to call one method, or the whole bean when the method is null. */
public class AccessControlEntry extends MethodSetting {
    private ArrayList allowedIdentities; // a list: the archive framework's stream resolves no array class

    public Identity[] getAllowedIdentities() {
        return allowedIdentities == null ? null : (Identity[]) allowedIdentities.toArray(new Identity[0]);
    }
    public void setAllowedIdentities(Identity[] allowedIdentities) {
        this.allowedIdentities = allowedIdentities == null ? null : new ArrayList(Arrays.asList(allowedIdentities));
    }
}

package com.ibm.etools.archive.ejb10;

import java.util.List;

/**
 * The names of the deployment descriptors of an archive, and whether they were inferred
 * from the .ser files rather than read from the manifest.
 */
public class DDNames {
    protected List names;
    protected boolean inferred;

    public DDNames(List names, boolean wasInferred) {
        this.names = names;
        this.inferred = wasInferred;
    }
    public List getNames() {
        return names;
    }
    public boolean isInferred() {
        return inferred;
    }
}

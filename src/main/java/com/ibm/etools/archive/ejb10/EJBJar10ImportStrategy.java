package com.ibm.etools.archive.ejb10;

import java.util.Map;

import org.eclipse.jst.j2ee.commonarchivecore.internal.strategy.ImportStrategy;

/** An import strategy that reads EJB 1.0 serialized deployment descriptors. */
public interface EJBJar10ImportStrategy extends ImportStrategy {
    /** @return the names of the deployment descriptors that were loaded */
    DDNames getDDNames();
    /** @return the loaded deployment descriptors, keyed by name */
    Map getDeploymentDescriptors();
}

package com.ibm.etools.commonarchive;

import com.ibm.ejs.models.base.bindings.ejbbnd.EJBJarBinding;
import com.ibm.ejs.models.base.extensions.ejbext.EJBJarExtension;

/** An EJB jar file with its bindings and extensions. */
public interface EJBJarFile extends org.eclipse.jst.j2ee.commonarchivecore.internal.EJBJarFile {
    EJBJarBinding getBindings();
    EJBJarExtension getExtensions();
    void reflectFinderDescriptorsIfNecessary();
}

package com.ibm.etools.commonarchive.impl;

import com.ibm.ejs.models.base.bindings.ejbbnd.EJBJarBinding;
import com.ibm.ejs.models.base.bindings.ejbbnd.EjbbndFactory;
import com.ibm.ejs.models.base.bindings.ejbbnd.impl.EjbbndFactoryImpl;
import com.ibm.ejs.models.base.extensions.ejbext.EJBJarExtension;
import com.ibm.ejs.models.base.extensions.ejbext.impl.EjbextFactoryImpl;
import com.ibm.etools.commonarchive.EJBJarFile;

public class EJBJarFileImpl extends org.eclipse.jst.j2ee.commonarchivecore.internal.impl.EJBJarFileImpl implements EJBJarFile {
    protected EJBJarBinding bindings;
    protected EJBJarExtension extensions;

    /** @return the bindings of this jar, made on first call */
    public EJBJarBinding getBindings() {
        if (bindings == null)
            bindings = ((EjbbndFactory) EjbbndFactoryImpl.getPackage().getEFactoryInstance()).createEJBJarBinding();
        return bindings;
    }
    /** @return the extensions of this jar, made on first call */
    public EJBJarExtension getExtensions() {
        if (extensions == null)
            extensions = EjbextFactoryImpl.getPackage().getEjbextFactory().createEJBJarExtension();
        return extensions;
    }
    /** Does nothing: this model has no finder descriptors to reflect. */
    public void reflectFinderDescriptorsIfNecessary() {
    }
}

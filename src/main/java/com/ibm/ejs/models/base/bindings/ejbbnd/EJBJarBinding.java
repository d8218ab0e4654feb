package com.ibm.ejs.models.base.bindings.ejbbnd;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

import com.ibm.ejs.models.base.bindings.ejbbnd.impl.EjbbndFactoryImpl;

/** The bindings of an EJB jar: one enterprise bean binding for each bean. */
public class EJBJarBinding {
    protected List ejbBindings = new ArrayList();

    public List getEjbBindings() {
        return ejbBindings;
    }
    /** Answers the binding of the bean, made on first call. */
    public EnterpriseBeanBinding getEJBBinding(EnterpriseBean bean) {
        for (Object binding : ejbBindings) {
            if (((EnterpriseBeanBinding) binding).getEnterpriseBean() == bean)
                return (EnterpriseBeanBinding) binding;
        }
        EnterpriseBeanBinding binding = ((EjbbndFactory) EjbbndFactoryImpl.getPackage().getEFactoryInstance()).createEnterpriseBeanBinding();
        binding.setEnterpriseBean(bean);
        ejbBindings.add(binding);
        return binding;
    }
}

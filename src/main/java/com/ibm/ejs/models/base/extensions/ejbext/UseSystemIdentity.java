package com.ibm.ejs.models.base.extensions.ejbext;

/** Methods run as the system identity. */
public class UseSystemIdentity extends RunAsMode {
}

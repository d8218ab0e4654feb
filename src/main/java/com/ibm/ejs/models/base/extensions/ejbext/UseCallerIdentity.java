package com.ibm.ejs.models.base.extensions.ejbext;

/** Methods run as their caller. */
public class UseCallerIdentity extends RunAsMode {
}

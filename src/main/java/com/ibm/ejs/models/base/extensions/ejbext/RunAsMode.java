package com.ibm.ejs.models.base.extensions.ejbext;

/** The identity that methods run as. */
public abstract class RunAsMode {
}

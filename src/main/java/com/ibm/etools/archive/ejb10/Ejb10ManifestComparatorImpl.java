/*
 * Compares two Map.Entry objects by their String keys, so sorting manifest entries puts
 * bank/Account.ser before bank/Teller.ser. A key that is not a String throws ClassCastException,
 * and the stateless singleton can be shared.
 */
package com.ibm.etools.archive.ejb10;

import java.util.Comparator;
import java.util.Map;

/** Orders the manifest entries of enterprise beans by entry name. */
public class Ejb10ManifestComparatorImpl implements Comparator {
    private static final Ejb10ManifestComparatorImpl singleton = new Ejb10ManifestComparatorImpl();

    public static Ejb10ManifestComparatorImpl getSingleton() {
        return singleton;
    }
    public int compare(Object o1, Object o2) {
        return ((String) ((Map.Entry) o1).getKey()).compareTo((String) ((Map.Entry) o2).getKey());
    }
}

// Stand-in for the EJB 1.0 javax.ejb.deployment API.
package javax.ejb.deployment;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * A setting of one method, or of the whole bean when the method is null. The method, which does not serialize,
 * is written as its declaring class and signature, so that the class resolves through the stream.
 */
abstract class MethodSetting implements Serializable {
    private transient Method method;

    public Method getMethod() { return method; }
    public void setMethod(Method method) { this.method = method; }
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(method == null ? null : method.getDeclaringClass());
        out.writeObject(method == null ? null : method.toString());
    }
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        Class declaringClass = (Class) in.readObject();
        String signature = (String) in.readObject();
        if (declaringClass == null)
            return;
        Method[] methods = declaringClass.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].toString().equals(signature))
                method = methods[i];
        }
        if (method == null)
            throw new InvalidObjectException("No method " + signature);
    }
}

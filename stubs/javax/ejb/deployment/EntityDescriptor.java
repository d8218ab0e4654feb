// Stand-in for the EJB 1.0 javax.ejb.deployment API.
package javax.ejb.deployment;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

/** The deployment descriptor of an entity bean; container-managed fields make it a CMP entity. */
public class EntityDescriptor extends DeploymentDescriptor {
    private transient Field[] containerManagedFields;
    private String primaryKeyClassName;
    private boolean reentrant;

    public Field[] getContainerManagedFields() { return containerManagedFields; }
    public void setContainerManagedFields(Field[] containerManagedFields) { this.containerManagedFields = containerManagedFields; }
    public String getPrimaryKeyClassName() { return primaryKeyClassName; }
    public void setPrimaryKeyClassName(String primaryKeyClassName) { this.primaryKeyClassName = primaryKeyClassName; }
    public boolean getReentrant() { return reentrant; }
    public void setReentrant(boolean reentrant) { this.reentrant = reentrant; }
    // Fields do not serialize: each is written as its declaring class and name, so that the class resolves through the stream.
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(containerManagedFields == null ? -1 : containerManagedFields.length);
        for (int i = 0; containerManagedFields != null && i < containerManagedFields.length; i++) {
            out.writeObject(containerManagedFields[i].getDeclaringClass());
            out.writeObject(containerManagedFields[i].getName());
        }
    }
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int length = in.readInt();
        containerManagedFields = length < 0 ? null : new Field[length];
        try {
            for (int i = 0; i < length; i++)
                containerManagedFields[i] = ((Class) in.readObject()).getDeclaredField((String) in.readObject());
        } catch (NoSuchFieldException e) {
            throw new InvalidObjectException(e.toString());
        }
    }
}

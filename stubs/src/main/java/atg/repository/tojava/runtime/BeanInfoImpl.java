// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.BeanInfoImpl: the base
// of the generated XBeanInfo classes. It hands the Introspector the bean descriptor and property
// descriptors the subclass builds; deserialize reads the Java-serialized attribute values
// (hex strings) those descriptors carry.
package atg.repository.tojava.runtime;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.Set;

public class BeanInfoImpl extends SimpleBeanInfo {
  /** The classes the serialized attribute values are made of; nothing else is read. */
  private static final Set<String> ALLOWED_CLASSES = Set.of("java.util.HashSet", "java.util.ArrayList",
      "java.util.HashMap", "java.lang.String", "atg.adapter.util.RepositoryUtils$Reference",
      "atg.repository.query.SupportedQueries");
  /** The element types of the arrays the collections above allocate while being read. */
  private static final Set<String> ALLOWED_ARRAY_TYPES = Set.of("java.lang.Object", "java.util.Map$Entry",
      "java.lang.String");

  private final BeanDescriptor mBeanDescriptor;
  private final PropertyDescriptor[] mPropertyDescriptors;

  public BeanInfoImpl(BeanDescriptor pBeanDescriptor, PropertyDescriptor[] pPropertyDescriptors) {
    mBeanDescriptor = pBeanDescriptor;
    mPropertyDescriptors = pPropertyDescriptors;
  }

  @Override
  public BeanDescriptor getBeanDescriptor() {
    return mBeanDescriptor;
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    return mPropertyDescriptors == null ? null : mPropertyDescriptors.clone();
  }

  /** Reads the object Java-serialized into the hex string. */
  public static Object deserialize(String pHex) {
    if (pHex == null || pHex.length() % 2 != 0)
      throw new IllegalArgumentException("Not a hex string: " + pHex);
    byte[] bytes = new byte[pHex.length() / 2];
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte) Integer.parseInt(pHex.substring(2 * i, 2 * i + 2), 16);
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
      in.setObjectInputFilter(info -> {
        Class<?> type = info.serialClass();
        if (type == null)
          return ObjectInputFilter.Status.UNDECIDED;
        boolean allowed = type.isArray() ? ALLOWED_ARRAY_TYPES.contains(type.getComponentType().getName())
            : ALLOWED_CLASSES.contains(type.getName());
        return allowed ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED;
      });
      return in.readObject();
    } catch (IOException | ClassNotFoundException e) {
      throw new IllegalArgumentException("Can't read the serialized bean attribute value: " + e, e);
    }
  }
}

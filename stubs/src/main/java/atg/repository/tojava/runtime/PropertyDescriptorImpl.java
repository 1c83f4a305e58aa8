// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.PropertyDescriptorImpl: a
// java.beans.PropertyDescriptor built from the generated BeanInfo's arguments. The read and write
// methods are found on the bean interface (getX/isX, setX) unless named; a property without a
// setter (e.g. selectionType) is read-only. Attributes come as alternating names and values.
package atg.repository.tojava.runtime;

import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class PropertyDescriptorImpl extends PropertyDescriptor {
  /**
   * @param pName the property name (as the repository spells it, e.g. "ExtraConfig")
   * @param pBeanClass the bean interface
   * @param pPropertyEditorClass the property editor class, or null
   * @param pDisplayName the display name, or null
   * @param pReadMethodName the getter's name, or null to look for getX/isX
   * @param pShortDescription the short description, or null
   * @param pWriteMethodName the setter's name, or null to look for setX
   * @param pBound see PropertyDescriptor
   * @param pConstrained see PropertyDescriptor
   * @param pExpert see FeatureDescriptor
   * @param pPropertyType unused unless no getter or setter is found; or null
   * @param pHidden see FeatureDescriptor
   * @param pPreferred see FeatureDescriptor
   * @param pAttributes attribute names and values, alternating; or null
   */
  public PropertyDescriptorImpl(String pName, Class pBeanClass, Class pPropertyEditorClass, String pDisplayName,
      String pReadMethodName, String pShortDescription, String pWriteMethodName, boolean pBound,
      boolean pConstrained, boolean pExpert, Class pPropertyType, boolean pHidden, boolean pPreferred,
      Object[] pAttributes) throws IntrospectionException {
    super(pName, null, null);
    String capitalized = Character.toUpperCase(pName.charAt(0)) + pName.substring(1);
    Method read = pReadMethodName != null ? method(pBeanClass, pReadMethodName, 0)
        : method(pBeanClass, "get" + capitalized, 0);
    if (read == null && pReadMethodName == null) {
      read = method(pBeanClass, "is" + capitalized, 0);
      if (read != null && read.getReturnType() != boolean.class)
        read = null;
    }
    if (read != null)
      setReadMethod(read);
    Class<?> type = read != null ? read.getReturnType() : pPropertyType;
    Method write = method(pBeanClass, pWriteMethodName != null ? pWriteMethodName : "set" + capitalized, 1);
    if (write != null && (type == null || write.getParameterTypes()[0] == type))
      setWriteMethod(write);
    if (pPropertyEditorClass != null)
      setPropertyEditorClass(pPropertyEditorClass);
    if (pDisplayName != null)
      setDisplayName(pDisplayName);
    if (pShortDescription != null)
      setShortDescription(pShortDescription);
    setBound(pBound);
    setConstrained(pConstrained);
    setExpert(pExpert);
    setHidden(pHidden);
    setPreferred(pPreferred);
    setAttributes(this, pAttributes);
  }

  /** A public method of the class (or its super-interfaces) with the name and number of arguments. */
  private static Method method(Class<?> pClass, String pName, int pArgumentCount) {
    if (pClass == null)
      return null;
    Method found = null;
    for (Method method : pClass.getMethods()) {
      if (method.getName().equals(pName) && method.getParameterCount() == pArgumentCount
          && (pArgumentCount == 1 || method.getReturnType() != void.class)) {
        if (found == null || found.getReturnType().isAssignableFrom(method.getReturnType()))
          found = method;
      }
    }
    return found;
  }

  /** Sets the name/value pairs of pAttributes on the descriptor. */
  static void setAttributes(FeatureDescriptor pDescriptor, Object[] pAttributes) {
    if (pAttributes == null)
      return;
    if (pAttributes.length % 2 != 0)
      throw new IllegalArgumentException("Attributes of " + pDescriptor.getName()
          + " must come in name/value pairs: " + java.util.Arrays.toString(pAttributes));
    for (int i = 0; i < pAttributes.length; i += 2)
      pDescriptor.setValue((String) pAttributes[i], pAttributes[i + 1]);
  }
}

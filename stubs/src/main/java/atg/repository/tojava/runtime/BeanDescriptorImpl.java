// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.BeanDescriptorImpl: a
// java.beans.BeanDescriptor built from the generated BeanInfo's arguments, its attributes given
// as alternating names and values.
package atg.repository.tojava.runtime;

import java.beans.BeanDescriptor;

public class BeanDescriptorImpl extends BeanDescriptor {
  /**
   * @param pBeanClass the bean interface
   * @param pCustomizerClass the customizer class, or null
   * @param pName the name, or null for the class's short name
   * @param pDisplayName the display name, or null
   * @param pShortDescription the short description, or null
   * @param pDescription a longer description, kept as the attribute "description"; or null
   * @param pExpert see FeatureDescriptor
   * @param pHidden see FeatureDescriptor
   * @param pPreferred see FeatureDescriptor
   * @param pAttributes attribute names and values, alternating; or null
   */
  public BeanDescriptorImpl(Class pBeanClass, Class pCustomizerClass, String pName, String pDisplayName,
      String pShortDescription, String pDescription, boolean pExpert, boolean pHidden, boolean pPreferred,
      Object[] pAttributes) {
    super(pBeanClass, pCustomizerClass);
    if (pName != null)
      setName(pName);
    if (pDisplayName != null)
      setDisplayName(pDisplayName);
    if (pShortDescription != null)
      setShortDescription(pShortDescription);
    if (pDescription != null)
      setValue("description", pDescription);
    setExpert(pExpert);
    setHidden(pHidden);
    setPreferred(pPreferred);
    PropertyDescriptorImpl.setAttributes(this, pAttributes);
  }
}

// Part of the stand-in repository (atg.repository.memory): an item descriptor, i.e. an item type
// with its properties. A sub-type has all properties of its super-type plus its own; its items
// share the super-type's ids and are found by queries on the super-type. The super-type's
// sub-type property (the discriminator) holds the sub-type value of each item's own descriptor.
package atg.repository.memory;

import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;

import java.beans.BeanDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemoryItemDescriptor implements RepositoryItemDescriptor {
  private final String mName;
  private final MemoryRepository mRepository;
  private final MemoryItemDescriptor mSuperType;
  private final List<MemoryItemDescriptor> mSubTypes = new ArrayList<>();
  private final Map<String, MemoryProperty> mProperties = new LinkedHashMap<>();
  private final BeanDescriptor mBeanDescriptor;
  private MemoryProperty mIdProperty;
  /** The discriminator property (declared on the root); null if the hierarchy has none. */
  private final String mSubTypeProperty;
  /** This descriptor's discriminator value; null if its items carry none. */
  private final String mSubTypeValue;

  MemoryItemDescriptor(String pName, MemoryRepository pRepository, MemoryItemDescriptor pSuperType,
      String pSubTypeProperty, String pSubTypeValue, Map<String, String> pAttributes) {
    mName = pName;
    mRepository = pRepository;
    mSuperType = pSuperType;
    mSubTypeProperty = pSuperType != null ? pSuperType.mSubTypeProperty : pSubTypeProperty;
    mSubTypeValue = pSubTypeValue;
    mBeanDescriptor = new BeanDescriptor(RepositoryItem.class);
    mBeanDescriptor.setName(pName);
    if (pSuperType != null) {
      pSuperType.mSubTypes.add(this);
      mProperties.putAll(pSuperType.mProperties);
      mIdProperty = pSuperType.mIdProperty;
      for (String key : Collections.list(pSuperType.mBeanDescriptor.attributeNames()))
        mBeanDescriptor.setValue(key, pSuperType.mBeanDescriptor.getValue(key));
    }
    for (Map.Entry<String, String> attribute : pAttributes.entrySet())
      mBeanDescriptor.setValue(attribute.getKey(), attribute.getValue());
  }

  void addProperty(MemoryProperty pProperty) {
    if (mProperties.containsKey(pProperty.mName))
      throw new IllegalArgumentException("Item descriptor " + mName + " has two properties " + pProperty.mName);
    mProperties.put(pProperty.mName, pProperty);
    if (pProperty.mIdProperty) {
      if (mIdProperty != null)
        throw new IllegalArgumentException("Item descriptor " + mName + " has two id properties");
      mIdProperty = pProperty;
    }
  }

  @Override
  public String getItemDescriptorName() {
    return mName;
  }

  @Override
  public BeanDescriptor getBeanDescriptor() {
    return mBeanDescriptor;
  }

  @Override
  public MemoryRepository getRepository() {
    return mRepository;
  }

  /** The top of this descriptor's hierarchy; its items share one id space. */
  public MemoryItemDescriptor getRoot() {
    return mSuperType == null ? this : mSuperType.getRoot();
  }

  /** Whether this is the named descriptor or one of its sub-types. */
  public boolean isA(String pDescriptorName) {
    for (MemoryItemDescriptor d = this; d != null; d = d.mSuperType)
      if (d.mName.equals(pDescriptorName))
        return true;
    return false;
  }

  public boolean isA(MemoryItemDescriptor pDescriptor) {
    for (MemoryItemDescriptor d = this; d != null; d = d.mSuperType)
      if (d == pDescriptor)
        return true;
    return false;
  }

  /** The property, or null. */
  public MemoryProperty getProperty(String pName) {
    return mProperties.get(pName);
  }

  public Collection<MemoryProperty> getProperties() {
    return Collections.unmodifiableCollection(mProperties.values());
  }

  public MemoryProperty getIdProperty() {
    return mIdProperty;
  }

  String getSubTypeProperty() {
    return mSubTypeProperty;
  }

  String getSubTypeValue() {
    return mSubTypeValue;
  }

  @Override
  public String toString() {
    return mRepository.getRepositoryName() + ":" + mName;
  }
}

// Part of the stand-in repository (atg.repository.memory): one item. Its values live in memory;
// a set takes effect at once (there are no transactions). A multi-valued property reads as the
// item's own List, Set or Map, which setPropertyValue refills in place, so views of it stay live.
// All access is guarded by MemoryRepository.LOCK.
package atg.repository.memory;

import atg.repository.MutableRepositoryItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MemoryItem implements MutableRepositoryItem {
  private final MemoryRepository mRepository;
  private final MemoryItemDescriptor mDescriptor;
  private String mId;
  private final Map<String, Object> mValues = new HashMap<>();
  /** Created but not yet added to the repository. */
  private boolean mTransient = true;
  private boolean mRemoved;

  MemoryItem(MemoryRepository pRepository, MemoryItemDescriptor pDescriptor, String pId) {
    mRepository = pRepository;
    mDescriptor = pDescriptor;
    mId = pId;
    for (MemoryProperty property : pDescriptor.getProperties()) {
      if (property.mIdProperty || property.isReverse())
        continue;
      mValues.put(property.mName, property.isMultiValued() ? property.emptyValue() : property.defaultValue());
    }
    String subTypeProperty = pDescriptor.getSubTypeProperty();
    if (subTypeProperty != null && pDescriptor.getProperty(subTypeProperty) != null)
      mValues.put(subTypeProperty, pDescriptor.getSubTypeValue());
  }

  @Override
  public String getRepositoryId() {
    synchronized (MemoryRepository.LOCK) {
      return mId;
    }
  }

  @Override
  public boolean isTransient() {
    synchronized (MemoryRepository.LOCK) {
      return mTransient;
    }
  }

  /** True once the item has been removed from its repository; its values stay readable. */
  public boolean isRemoved() {
    synchronized (MemoryRepository.LOCK) {
      return mRemoved;
    }
  }

  @Override
  public MemoryItemDescriptor getItemDescriptor() {
    return mDescriptor;
  }

  MemoryItemDescriptor getDescriptor() {
    return mDescriptor;
  }

  @Override
  public MemoryRepository getRepository() {
    return mRepository;
  }

  @Override
  public Object getPropertyValue(String pPropertyName) {
    MemoryProperty property = property(pPropertyName);
    synchronized (MemoryRepository.LOCK) {
      if (property.isReverse())
        return new ReverseMap(this, property);
      return property.mIdProperty ? mId : mValues.get(pPropertyName);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void setPropertyValue(String pPropertyName, Object pValue) {
    MemoryProperty property = property(pPropertyName);
    synchronized (MemoryRepository.LOCK) {
      if (property.mIdProperty) {
        if (!(pValue instanceof String) || ((String) pValue).isEmpty())
          throw new IllegalArgumentException("The id of " + this + " must be a non-empty String, not " + pValue);
        mRepository.changeId(this, (String) pValue);
        return;
      }
      Object value = property.convert(pValue, mRepository);
      if (property.isReverse()) {
        ReverseMap map = new ReverseMap(this, property);
        for (Map.Entry<Object, Object> entry : map.snapshot().entrySet())
          if (((Map) value).get(entry.getKey()) != entry.getValue())
            map.remove(entry.getKey());
        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet())
          map.put(entry.getKey(), entry.getValue());
        return;
      }
      if (!property.isMultiValued()) {
        mValues.put(pPropertyName, value);
        return;
      }
      // Refill the stored collection in place, so live views of it see the new contents.
      Object stored = mValues.get(pPropertyName);
      if (stored instanceof Map) {
        ((Map) stored).clear();
        ((Map) stored).putAll((Map) value);
      } else {
        ((Collection) stored).clear();
        ((Collection) stored).addAll((Collection) value);
      }
    }
  }

  private MemoryProperty property(String pPropertyName) {
    MemoryProperty property = mDescriptor.getProperty(pPropertyName);
    if (property == null)
      throw new IllegalArgumentException("Item descriptor " + mDescriptor.getItemDescriptorName()
          + " has no property '" + pPropertyName + "'");
    return property;
  }

  // Called by the repository under LOCK.
  void setId(String pId) {
    mId = pId;
  }

  void setTransient(boolean pTransient) {
    mTransient = pTransient;
  }

  void setRemoved() {
    mRemoved = true;
  }

  /** The stored value, read without conversion (under LOCK); a reverse map as a snapshot. */
  Object rawValue(String pPropertyName) {
    MemoryProperty property = mDescriptor.getProperty(pPropertyName);
    if (property != null && property.isReverse())
      return new ReverseMap(this, property).snapshot();
    return mValues.get(pPropertyName);
  }

  void putRawValue(String pPropertyName, Object pValue) {
    mValues.put(pPropertyName, pValue);
  }

  /** Identity: the repository keeps one object per item. */
  @Override
  public boolean equals(Object pOther) {
    return this == pOther;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(this);
  }

  @Override
  public String toString() {
    return mDescriptor.getItemDescriptorName() + ":" + getRepositoryId()
        + (isRemoved() ? " (removed)" : isTransient() ? " (new)" : "");
  }
}

// Part of the stand-in repository (atg.repository.memory): the value of a map property that is
// kept on the other side, like a table with an owner column. The map of an item holds the items of
// the component type whose reverse property refers to that item, keyed by their key property; so
// writing such an item (owner and key set) puts it in its owner's map, and removing it takes it
// out. Changing the map sets or clears those two properties of the items.
package atg.repository.memory;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ReverseMap extends AbstractMap<Object, Object> {
  private final MemoryItem mOwner;
  private final MemoryProperty mProperty;

  ReverseMap(MemoryItem pOwner, MemoryProperty pProperty) {
    mOwner = pOwner;
    mProperty = pProperty;
  }

  /** The current entries: stored items of the component type that refer to the owner. */
  Map<Object, Object> snapshot() {
    synchronized (MemoryRepository.LOCK) {
      Map<Object, Object> result = new LinkedHashMap<>();
      MemoryRepository repository = mOwner.getRepository();
      MemoryItemDescriptor type = repository.getDescriptorOrNull(mProperty.mItemType);
      for (MemoryItem item : repository.getItems(type)) {
        Object key = item.rawValue(mProperty.mKeyProperty);
        if (item.rawValue(mProperty.mReverseProperty) == mOwner && key != null)
          result.put(key, item);
      }
      return result;
    }
  }

  @Override
  public Object get(Object pKey) {
    return snapshot().get(pKey);
  }

  @Override
  public boolean containsKey(Object pKey) {
    return snapshot().containsKey(pKey);
  }

  @Override
  public int size() {
    return snapshot().size();
  }

  /** Makes the item refer to the owner under the key; an item held under the key before lets go. */
  @Override
  public Object put(Object pKey, Object pValue) {
    if (!(pKey instanceof String))
      throw new IllegalArgumentException("The keys of " + mProperty.mName + " are Strings, not " + pKey);
    MemoryItem item = (MemoryItem) mProperty.convertElement(pValue, mOwner.getRepository());
    synchronized (MemoryRepository.LOCK) {
      MemoryItem old = (MemoryItem) get(pKey);
      if (old != null && old != item)
        old.setPropertyValue(mProperty.mReverseProperty, null);
      item.setPropertyValue(mProperty.mKeyProperty, pKey);
      item.setPropertyValue(mProperty.mReverseProperty, mOwner);
      return old;
    }
  }

  /** The item under the key stops referring to the owner. */
  @Override
  public Object remove(Object pKey) {
    synchronized (MemoryRepository.LOCK) {
      MemoryItem old = (MemoryItem) get(pKey);
      if (old != null)
        old.setPropertyValue(mProperty.mReverseProperty, null);
      return old;
    }
  }

  @Override
  public Set<Map.Entry<Object, Object>> entrySet() {
    List<Map.Entry<Object, Object>> entries = new ArrayList<>(snapshot().entrySet());
    return new AbstractSet<Map.Entry<Object, Object>>() {
      @Override
      public int size() {
        return entries.size();
      }

      @Override
      public Iterator<Map.Entry<Object, Object>> iterator() {
        Iterator<Map.Entry<Object, Object>> it = entries.iterator();
        return new Iterator<Map.Entry<Object, Object>>() {
          private Map.Entry<Object, Object> mLast;

          @Override
          public boolean hasNext() {
            return it.hasNext();
          }

          @Override
          public Map.Entry<Object, Object> next() {
            mLast = it.next();
            return mLast;
          }

          @Override
          public void remove() {
            if (mLast == null)
              throw new IllegalStateException();
            ReverseMap.this.remove(mLast.getKey());
            mLast = null;
          }
        };
      }
    };
  }
}

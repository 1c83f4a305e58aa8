// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.MapWrapper: a live view
// of a map property of a repository item. Values read as beans; changes write through to the item
// at once. Guarded by the repository lock.
package atg.repository.tojava.runtime;

import atg.repository.memory.MemoryRepository;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapWrapper extends AbstractMap<Object, Object> {
  private final Map<Object, Object> mStored;
  private final ElementConverter mConverter;

  MapWrapper(Map<Object, Object> pStored, ElementConverter pConverter) {
    mStored = pStored;
    mConverter = pConverter;
  }

  @Override
  public int size() {
    synchronized (MemoryRepository.LOCK) {
      return mStored.size();
    }
  }

  @Override
  public boolean containsKey(Object pKey) {
    synchronized (MemoryRepository.LOCK) {
      return mStored.containsKey(pKey);
    }
  }

  @Override
  public Object get(Object pKey) {
    synchronized (MemoryRepository.LOCK) {
      return mConverter.toExposed(mStored.get(pKey));
    }
  }

  @Override
  public Object put(Object pKey, Object pValue) {
    Object stored = mConverter.toStored(pValue);
    synchronized (MemoryRepository.LOCK) {
      return mConverter.toExposed(mStored.put(pKey, stored));
    }
  }

  @Override
  public Object remove(Object pKey) {
    synchronized (MemoryRepository.LOCK) {
      return mConverter.toExposed(mStored.remove(pKey));
    }
  }

  @Override
  public void clear() {
    synchronized (MemoryRepository.LOCK) {
      mStored.clear();
    }
  }

  /** A view over a snapshot of the entries; setValue and remove write through. */
  @Override
  public Set<Map.Entry<Object, Object>> entrySet() {
    return new AbstractSet<Map.Entry<Object, Object>>() {
      @Override
      public int size() {
        return MapWrapper.this.size();
      }

      /** Iterates a snapshot of the keys (see SnapshotIterator). */
      @Override
      public Iterator<Map.Entry<Object, Object>> iterator() {
        return new SnapshotIterator<Map.Entry<Object, Object>>(mStored.keySet(),
            pKey -> new AbstractMap.SimpleEntry<Object, Object>(pKey, get(pKey)) {
              @Override
              public Object setValue(Object pValue) {
                super.setValue(pValue);
                return put(pKey, pValue);
              }
            }, MapWrapper.this::remove);
      }
    };
  }

  @Override
  public String toString() {
    return "MapWrapper[" + mConverter.describe() + "]" + super.toString();
  }
}

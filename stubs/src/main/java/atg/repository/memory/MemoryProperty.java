// Part of the stand-in repository (atg.repository.memory): the definition of one property of an
// item descriptor, with the conversion of the values stored in it.
package atg.repository.memory;

import atg.nucleus.Nucleus;
import atg.repository.Repository;
import atg.repository.RepositoryItem;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class MemoryProperty {
  /** The plain data types; "object" holds any value as it is (a transient, in-memory value). */
  static final List<String> DATA_TYPES = Arrays.asList("string", "big string", "enumerated",
      "boolean", "int", "long", "timestamp", "binary", "object");
  static final List<String> MULTI_TYPES = Arrays.asList("list", "set", "map");

  final String mName;
  /** A data type above, "list"/"set"/"map", or null for a reference to an item. */
  final String mDataType;
  /** The element type of a multi-valued property holding plain values, else null. */
  final String mComponentDataType;
  /** The descriptor referred to (single reference or elements of a multi-valued one), else null. */
  final String mItemType;
  /** The Nucleus path of the repository the referred items live in; null for the same one. */
  final String mRepositoryPath;
  final boolean mRequired;
  final boolean mIdProperty;
  final boolean mCascadeDelete;
  /** The default value as written in the definition; null for none. */
  final String mDefault;
  /** The allowed values of an enumerated property; null when not listed. */
  final List<String> mValues;
  /**
   * For a map kept on the other side (see ReverseMap): the property of the component items that
   * refers to the owner, and the one that holds their key. Null for an ordinary property.
   */
  final String mReverseProperty;
  final String mKeyProperty;

  MemoryProperty(String pName, String pDataType, String pComponentDataType, String pItemType,
      String pRepositoryPath, boolean pRequired, boolean pIdProperty, boolean pCascadeDelete,
      String pDefault, List<String> pValues, String pReverseProperty, String pKeyProperty) {
    mName = pName;
    mDataType = pDataType;
    mComponentDataType = pComponentDataType;
    mItemType = pItemType;
    mRepositoryPath = pRepositoryPath;
    mRequired = pRequired;
    mIdProperty = pIdProperty;
    mCascadeDelete = pCascadeDelete;
    mDefault = pDefault;
    mValues = pValues;
    mReverseProperty = pReverseProperty;
    mKeyProperty = pKeyProperty;
  }

  public String getName() {
    return mName;
  }

  public boolean isMultiValued() {
    return mDataType != null && MULTI_TYPES.contains(mDataType);
  }

  /** Whether the property is a map kept on the other side (its items refer to the owner). */
  public boolean isReverse() {
    return mReverseProperty != null;
  }

  /** Whether the property (or its elements) refers to items. */
  public boolean isReference() {
    return mItemType != null;
  }

  /** A fresh, empty collection for a multi-valued property. */
  Object emptyValue() {
    switch (mDataType) {
      case "list": return new ArrayList<>();
      case "set": return new LinkedHashSet<>();
      default: return new LinkedHashMap<>();
    }
  }

  /** The default value of a single-valued property; null if the definition gives none. */
  Object defaultValue() {
    return mDefault == null ? null : convertPlain(mDataType, mDefault);
  }

  /**
   * The value to store for pValue: plain values converted to the property's type, references
   * checked to be items of the right descriptor and repository, a collection or map copied into a
   * new one of the property's kind with each element converted.
   */
  Object convert(Object pValue, MemoryRepository pOwner) {
    if (!isMultiValued())
      return pValue == null ? null : convertElement(pValue, pOwner);
    Object result = emptyValue();
    if (pValue == null)
      return result;
    if (result instanceof Map) {
      if (!(pValue instanceof Map))
        throw new IllegalArgumentException("Property " + mName + " needs a Map, not " + pValue.getClass().getName());
      Map<Object, Object> map = (Map<Object, Object>) result;
      for (Map.Entry<?, ?> entry : new ArrayList<>(((Map<?, ?>) pValue).entrySet()))
        map.put(entry.getKey(), entry.getValue() == null ? null : convertElement(entry.getValue(), pOwner));
      return result;
    }
    if (!(pValue instanceof Collection))
      throw new IllegalArgumentException("Property " + mName + " needs a " + mDataType + ", not "
          + pValue.getClass().getName());
    Collection<Object> collection = (Collection<Object>) result;
    for (Object element : new ArrayList<>((Collection<?>) pValue)) {
      if (element == null)
        throw new IllegalArgumentException("Property " + mName + " can't hold a null element");
      collection.add(convertElement(element, pOwner));
    }
    return result;
  }

  /** Converts one single value or element. */
  public Object convertElement(Object pValue, MemoryRepository pOwner) {
    if (mItemType == null)
      return convertPlain(isMultiValued() ? mComponentDataType : mDataType, pValue);
    if (!(pValue instanceof MemoryItem))
      throw new IllegalArgumentException("Property " + mName + " refers to " + mItemType
          + " items; it can't hold " + pValue.getClass().getName() + " " + pValue);
    MemoryItem item = (MemoryItem) pValue;
    MemoryRepository target = targetRepository(pOwner);
    if (item.getRepository() != target || !item.getDescriptor().isA(mItemType))
      throw new IllegalArgumentException("Property " + mName + " refers to " + mItemType
          + " items of " + target.getRepositoryName() + "; it can't hold " + item);
    return item;
  }

  /** The repository the referred items live in. */
  MemoryRepository targetRepository(MemoryRepository pOwner) {
    if (mRepositoryPath == null)
      return pOwner;
    Object found = Nucleus.getGlobalNucleus().resolveName(mRepositoryPath);
    if (found instanceof atg.adapter.secure.GenericSecuredRepository)
      found = ((atg.adapter.secure.GenericSecuredRepository) found).getRepository();
    if (!(found instanceof MemoryRepository))
      throw new IllegalArgumentException("Property " + mName + " refers to the repository "
          + mRepositoryPath + ", which is not registered");
    return (MemoryRepository) found;
  }

  private Object convertPlain(String pType, Object pValue) {
    switch (pType) {
      case "string":
      case "big string":
        if (pValue instanceof String)
          return pValue;
        break;
      case "enumerated":
        if (pValue instanceof String) {
          if (mValues != null && !mValues.contains(pValue))
            throw new IllegalArgumentException("Property " + mName + " can't take the value '"
                + pValue + "'; its values are " + mValues);
          return pValue;
        }
        break;
      case "boolean":
        if (pValue instanceof Boolean)
          return pValue;
        if (pValue instanceof String)
          return Boolean.valueOf((String) pValue);
        break;
      case "int":
        if (pValue instanceof Number)
          return ((Number) pValue).intValue();
        if (pValue instanceof String)
          return Integer.valueOf(((String) pValue).trim());
        break;
      case "long":
        if (pValue instanceof Number)
          return ((Number) pValue).longValue();
        if (pValue instanceof String)
          return Long.valueOf(((String) pValue).trim());
        break;
      case "timestamp":
        if (pValue instanceof Timestamp)
          return pValue;
        if (pValue instanceof Date)
          return new Timestamp(((Date) pValue).getTime());
        if (pValue instanceof String)
          return Timestamp.valueOf(((String) pValue).trim());
        break;
      case "binary":
        if (pValue instanceof byte[])
          return pValue;
        break;
      case "object":
        return pValue;
      default:
        break;
    }
    throw new IllegalArgumentException("Property " + mName + " of type " + pType + " can't hold "
        + pValue.getClass().getName() + " " + pValue);
  }

  /** Whether pRepository holds the items this reference property refers to (by identity). */
  boolean refersInto(Repository pRepository, MemoryRepository pOwner) {
    if (mItemType == null)
      return false;
    if (mRepositoryPath == null)
      return pRepository == pOwner;
    Object found = Nucleus.getGlobalNucleus().resolveName(mRepositoryPath);
    if (found instanceof atg.adapter.secure.GenericSecuredRepository)
      found = ((atg.adapter.secure.GenericSecuredRepository) found).getRepository();
    return found == pRepository;
  }

  /** The items a stored value of this property refers to. */
  static List<RepositoryItem> referredItems(Object pStoredValue) {
    List<RepositoryItem> result = new ArrayList<>();
    Collection<?> values = pStoredValue instanceof Map ? ((Map<?, ?>) pStoredValue).values()
        : pStoredValue instanceof Collection ? (Collection<?>) pStoredValue
        : pStoredValue == null ? List.of() : List.of(pStoredValue);
    for (Object value : values)
      if (value instanceof RepositoryItem)
        result.add((RepositoryItem) value);
    return result;
  }

  @Override
  public String toString() {
    return mName + ":" + (mDataType != null ? mDataType : "item") + (mItemType != null ? "<" + mItemType + ">" : "");
  }
}

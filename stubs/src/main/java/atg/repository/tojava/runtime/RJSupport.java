// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.RJSupport: the static
// helpers the generated beans and homes use to reach the repository (here the in-memory
// atg.repository.memory.MemoryRepository, found in the global Nucleus by path).
//
// Bean objects stand for repository items through a RepositoryItemObjectFactory. A reference
// property reads as the factory's bean; a multi-valued property reads as a live ListWrapper,
// SetWrapper or MapWrapper whose changes go straight into the item. New items are transient until
// writeInstance adds them (together with the new items they refer to).
package atg.repository.tojava.runtime;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.nucleus.Nucleus;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.memory.MemoryItem;
import atg.repository.memory.MemoryItemDescriptor;
import atg.repository.memory.MemoryProperty;
import atg.repository.memory.MemoryRepository;
import atg.repository.rql.RqlStatement;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public final class RJSupport {
  private RJSupport() {
  }

  // ------------------------------------------------------------------------------------------
  // Repositories, descriptors, queries

  /** The repository registered in the global Nucleus at the path (loading its definition if needed). */
  public static Repository findRepository(String pRepositoryPath) throws DataModelException {
    Object found = Nucleus.getGlobalNucleus().resolveName(pRepositoryPath);
    if (!(found instanceof Repository))
      throw new DataModelException("No repository is registered at " + pRepositoryPath
          + (found == null ? "" : " (found " + found.getClass().getName() + ")"));
    try {
      memory((Repository) found).loadDefinition();
    } catch (RepositoryException e) {
      throw new DataModelException(e.getMessage(), e);
    }
    return (Repository) found;
  }

  /** The named item descriptor of the repository (found at the path if pRepository is null). */
  public static RepositoryItemDescriptor findItemDescriptor(String pRepositoryPath, Repository pRepository,
      String pItemDescriptorName) throws DataModelException {
    Repository repository = pRepository != null ? pRepository : findRepository(pRepositoryPath);
    try {
      return repository.getItemDescriptor(pItemDescriptorName);
    } catch (RepositoryException e) {
      throw new DataModelException(e.getMessage() + " (" + pRepositoryPath + ")", e);
    }
  }

  /** Parses a finder's query. Property names are not checked here, only when the query runs. */
  public static RqlStatement parseRqlStatement(String pRql, String pQueryName, String pItemDescriptorName,
      String pRepositoryPath) throws DataModelException {
    try {
      return RqlStatement.parseRqlStatement(pRql);
    } catch (RepositoryException e) {
      throw new DataModelException("Query " + pQueryName + " of " + pItemDescriptorName + " in "
          + pRepositoryPath + ": " + e.getMessage(), e);
    }
  }

  /** The beans of the descriptor's items (sub-types included) that match the statement. */
  public static Collection executeRqlStatement(RqlStatement pStatement, Object[] pArgs,
      RepositoryItemDescriptor pItemDescriptor, RepositoryItemObjectFactory pFactory) throws FinderException {
    List<Object> result = new ArrayList<>();
    for (RepositoryItem item : query(pStatement, pArgs, pItemDescriptor))
      result.add(pFactory.wrap(item, false));
    return result;
  }

  /** The bean of the one matching item; ObjectNotFoundException if none, FinderException if several. */
  public static Object executeRqlStatementForOne(RqlStatement pStatement, Object[] pArgs,
      RepositoryItemDescriptor pItemDescriptor, RepositoryItemObjectFactory pFactory) throws FinderException {
    List<RepositoryItem> items = query(pStatement, pArgs, pItemDescriptor);
    if (items.isEmpty())
      throw new ObjectNotFoundException("No " + pItemDescriptor.getItemDescriptorName()
          + " matches '" + pStatement + "' with " + java.util.Arrays.toString(pArgs));
    if (items.size() > 1)
      throw new FinderException(items.size() + " " + pItemDescriptor.getItemDescriptorName()
          + " items match '" + pStatement + "' with " + java.util.Arrays.toString(pArgs) + "; one was expected");
    return pFactory.wrap(items.get(0), false);
  }

  private static List<RepositoryItem> query(RqlStatement pStatement, Object[] pArgs,
      RepositoryItemDescriptor pItemDescriptor) throws FinderException {
    if (pStatement == null || !(pItemDescriptor instanceof MemoryItemDescriptor))
      throw new FinderException("The home is not initialized: no query or item descriptor (" + pItemDescriptor + ")");
    MemoryItemDescriptor descriptor = (MemoryItemDescriptor) pItemDescriptor;
    synchronized (MemoryRepository.LOCK) {
      try {
        return pStatement.executeQuery(descriptor.getRepository().getItems(descriptor), pArgs);
      } catch (RepositoryException e) {
        FinderException fe = new FinderException(e.getMessage());
        fe.initCause(e);
        throw fe;
      }
    }
  }

  /** A new, empty collection (the result of the free-standing bean homes' finders). */
  public static Collection getEmptyCollection() {
    return new ArrayList<>();
  }

  // ------------------------------------------------------------------------------------------
  // Creating, finding, writing and removing items

  /** The bean of a new, transient item with a generated id. */
  public static Object createNewRepository(Repository pRepository, String pRepositoryPath,
      String pItemDescriptorName, RepositoryItemObjectFactory pFactory) throws CreateException {
    return createNewRepository(pRepository, pRepositoryPath, pItemDescriptorName, null, pFactory);
  }

  /** The bean of a new, transient item with the id; DuplicateKeyException if the id is taken. */
  public static Object createNewRepository(Repository pRepository, String pRepositoryPath,
      String pItemDescriptorName, String pId, RepositoryItemObjectFactory pFactory) throws CreateException {
    MemoryRepository repository;
    try {
      repository = memory(pRepository != null ? pRepository : findRepository(pRepositoryPath));
    } catch (DataModelException e) {
      throw createException(e.getMessage(), e, false);
    }
    try {
      if (pId != null && repository.getItem(pId, pItemDescriptorName) != null)
        throw createException("A " + pItemDescriptorName + " with id " + pId + " exists already", null, true);
      return pFactory.wrap(repository.createItem(pId, pItemDescriptorName), true);
    } catch (RepositoryException e) {
      throw createException(e.getMessage(), e, pId != null);
    }
  }

  private static CreateException createException(String pMessage, Exception pCause, boolean pDuplicate) {
    CreateException e = pDuplicate ? new DuplicateKeyException(pMessage) : new CreateException(pMessage);
    if (pCause != null)
      e.initCause(pCause);
    return e;
  }

  /** The bean of the stored item with the id (sub-types included); ObjectNotFoundException if none. */
  public static Object findByRepositoryId(String pId, Repository pRepository, String pItemDescriptorName,
      RepositoryItemObjectFactory pFactory) throws FinderException {
    if (pRepository == null)
      throw new FinderException("The home is not initialized: no repository");
    try {
      RepositoryItem item = memory(pRepository).getItem(pId, pItemDescriptorName);
      if (item == null)
        throw new ObjectNotFoundException("No " + pItemDescriptorName + " with id " + pId);
      return pFactory.wrap(item, false);
    } catch (RepositoryException e) {
      FinderException fe = new FinderException(e.getMessage());
      fe.initCause(e);
      throw fe;
    }
  }

  /** Adds a new item to its repository, or writes a stored one (adding the new items it refers to). */
  public static void writeInstance(Repository pRepository, MutableRepositoryItem pItem, boolean pNewlyCreated,
      String pBeanClassName) {
    MemoryItem item = memoryItem(pItem, pBeanClassName);
    try {
      item.getRepository().updateItem(item);
    } catch (RepositoryException e) {
      throw new EJBException(e);
    }
  }

  /** The item to write to: the current mutable item, else the item itself (all items are mutable). */
  public static MutableRepositoryItem prepareInstanceForWrite(Repository pRepository, RepositoryItem pItem,
      MutableRepositoryItem pCurrent, String pBeanClassName) {
    if (pCurrent != null)
      return pCurrent;
    if (!(pItem instanceof MutableRepositoryItem))
      throw new EJBException("Can't write " + pItem + " of " + pBeanClassName);
    return (MutableRepositoryItem) pItem;
  }

  /** Removes the item (and what its cascade-delete properties own); removing it twice does nothing. */
  public static void removeInstance(Repository pRepository, MutableRepositoryItem pItem,
      String pItemDescriptorName, String pBeanClassName) {
    MemoryItem item = memoryItem(pItem, pBeanClassName);
    item.getRepository().removeItem(item);
  }

  /** Removes the item whose primary key (id) is given; RemoveException if there is none. */
  public static void removeInstance(Repository pRepository, Object pKey, String pItemDescriptorName,
      String pBeanClassName) throws RemoveException {
    if (pKey instanceof MutableRepositoryItem) {
      removeInstance(pRepository, (MutableRepositoryItem) pKey, pItemDescriptorName, pBeanClassName);
      return;
    }
    if (pKey instanceof RepositoryItemWrapper) {
      removeInstance(pRepository, (MutableRepositoryItem) ((RepositoryItemWrapper) pKey)._getRepositoryItem(),
          pItemDescriptorName, pBeanClassName);
      return;
    }
    if (!(pKey instanceof String) || pRepository == null)
      throw new RemoveException("Can't remove a " + pItemDescriptorName + " by the key " + pKey);
    try {
      MemoryRepository repository = memory(pRepository);
      MemoryItem item = repository.getItem((String) pKey, pItemDescriptorName);
      if (item == null)
        throw new RemoveException("No " + pItemDescriptorName + " with id " + pKey);
      repository.removeItem(item);
    } catch (RepositoryException e) {
      RemoveException re = new RemoveException(e.getMessage());
      re.initCause(e);
      throw re;
    }
  }

  public static boolean isRemoved(RepositoryItem pItem) {
    return pItem instanceof MemoryItem && ((MemoryItem) pItem).isRemoved();
  }

  /** Whether both stand for the same item (same repository, id space and id). */
  public static boolean isSameInstance(RepositoryItem pA, RepositoryItem pB) {
    if (pA == pB)
      return true;
    if (pA == null || pB == null || pA.getRepository() != pB.getRepository())
      return false;
    try {
      return pA.getRepositoryId().equals(pB.getRepositoryId())
          && ((MemoryItemDescriptor) pA.getItemDescriptor()).getRoot()
              == ((MemoryItemDescriptor) pB.getItemDescriptor()).getRoot();
    } catch (RepositoryException | ClassCastException e) {
      return false;
    }
  }

  /** Thrown by the free-standing beans' getPrimaryKey(): such a bean has no repository item yet. */
  public static Object cantCallGetPrimaryKeyOnBean() {
    throw new EJBException("A bean object that is not stored in a repository has no primary key;"
        + " use its repository object instead");
  }

  // ------------------------------------------------------------------------------------------
  // Property values

  /**
   * The stored value; a multi-valued property gives a live List, Set or Map view of the item's
   * own collection (holding repository items for references).
   */
  public static Object getPropertyValue(RepositoryItem pItem, String pPropertyName) {
    try {
      Object value = pItem.getPropertyValue(pPropertyName);
      if (pItem instanceof MemoryItem && (value instanceof Collection || value instanceof Map))
        return view((MemoryItem) pItem, pPropertyName, null, value);
      return value;
    } catch (IllegalArgumentException e) {
      throw new EJBException(e);
    }
  }

  /** Sets a property; beans given as values (or elements) are replaced by their items. */
  public static void setPropertyValue(MutableRepositoryItem pItem, Object pValue, String pPropertyName,
      String pBeanClassName) {
    if (pItem == null)
      throw new EJBException("No writable item for " + pPropertyName + " of " + pBeanClassName
          + ": call prepareInstanceForWrite() first");
    try {
      pItem.setPropertyValue(pPropertyName, toItems(pValue));
    } catch (IllegalArgumentException e) {
      throw new EJBException(e);
    }
  }

  /** The bean (made by the factory) of the item a reference property refers to, or null. */
  public static Object getRepositoryItemPropertyValue(RepositoryItem pItem, String pPropertyName,
      RepositoryItemObjectFactory pFactory) {
    Object value;
    try {
      value = pItem.getPropertyValue(pPropertyName);
    } catch (IllegalArgumentException e) {
      throw new EJBException(e);
    }
    if (value == null)
      return null;
    if (!(value instanceof RepositoryItem))
      throw new EJBException("Property " + pPropertyName + " of " + pItem + " is not a reference: " + value);
    return pFactory == null ? value : pFactory.wrap((RepositoryItem) value, false);
  }

  /** Sets a reference property to the item of the bean (a bean of this or another repository). */
  public static void setRepositoryItemPropertyValue(MutableRepositoryItem pItem, Object pBean,
      String pPropertyName, String pBeanClassName) {
    setPropertyValue(pItem, pBean, pPropertyName, pBeanClassName);
  }

  public static List getRepositoryItemListPropertyValue(RepositoryItem pItem, String pPropertyName,
      RepositoryItemObjectFactory pFactory, Class pElementInterface) {
    return (List) referenceView(pItem, pPropertyName, pFactory, List.class);
  }

  public static Set getRepositoryItemSetPropertyValue(RepositoryItem pItem, String pPropertyName,
      RepositoryItemObjectFactory pFactory, Class pElementInterface) {
    return (Set) referenceView(pItem, pPropertyName, pFactory, Set.class);
  }

  public static Map getRepositoryItemMapPropertyValue(RepositoryItem pItem, String pPropertyName,
      RepositoryItemObjectFactory pFactory, Class pElementInterface) {
    return (Map) referenceView(pItem, pPropertyName, pFactory, Map.class);
  }

  public static void setRepositoryItemListPropertyValue(MutableRepositoryItem pItem, List pBeans,
      String pPropertyName, String pBeanClassName, Class pElementInterface) {
    setPropertyValue(pItem, pBeans, pPropertyName, pBeanClassName);
  }

  public static void setRepositoryItemSetPropertyValue(MutableRepositoryItem pItem, Set pBeans,
      String pPropertyName, String pBeanClassName, Class pElementInterface) {
    setPropertyValue(pItem, pBeans, pPropertyName, pBeanClassName);
  }

  public static void setRepositoryItemMapPropertyValue(MutableRepositoryItem pItem, Map pBeans,
      String pPropertyName, String pBeanClassName, Class pElementInterface) {
    setPropertyValue(pItem, pBeans, pPropertyName, pBeanClassName);
  }

  private static Object referenceView(RepositoryItem pItem, String pPropertyName,
      RepositoryItemObjectFactory pFactory, Class<?> pKind) {
    Object value;
    try {
      value = pItem.getPropertyValue(pPropertyName);
    } catch (IllegalArgumentException e) {
      throw new EJBException(e);
    }
    if (!(pItem instanceof MemoryItem) || !pKind.isInstance(value))
      throw new EJBException("Property " + pPropertyName + " of " + pItem + " is not a "
          + pKind.getSimpleName() + " property");
    return view((MemoryItem) pItem, pPropertyName, pFactory, value);
  }

  @SuppressWarnings("unchecked")
  private static Object view(MemoryItem pItem, String pPropertyName, RepositoryItemObjectFactory pFactory,
      Object pStored) {
    MemoryProperty property = pItem.getItemDescriptor().getProperty(pPropertyName);
    ElementConverter converter = new ElementConverter(pItem, property, pFactory);
    if (pStored instanceof List)
      return new ListWrapper((List<Object>) pStored, converter);
    if (pStored instanceof Set)
      return new SetWrapper((Set<Object>) pStored, converter);
    return new MapWrapper((Map<Object, Object>) pStored, converter);
  }

  /** The repository item a bean stands for (the item itself for an item); null for null. */
  static RepositoryItem toItem(Object pBean) {
    if (pBean == null || pBean instanceof RepositoryItem)
      return (RepositoryItem) pBean;
    if (pBean instanceof RepositoryItemWrapper)
      return ((RepositoryItemWrapper) pBean)._getRepositoryItem();
    throw new IllegalArgumentException(pBean.getClass().getName() + " " + pBean
        + " is not stored in a repository, so nothing can refer to it");
  }

  /** The value with every bean (also inside a collection or map) replaced by its item. */
  private static Object toItems(Object pValue) {
    if (pValue instanceof RepositoryItemWrapper)
      return toItem(pValue);
    if (pValue instanceof Collection) {
      List<Object> result = new ArrayList<>();
      for (Object element : new ArrayList<>((Collection<?>) pValue))
        result.add(element instanceof RepositoryItemWrapper ? toItem(element) : element);
      return result;
    }
    if (pValue instanceof Map) {
      Map<Object, Object> result = new LinkedHashMap<>();
      for (Map.Entry<?, ?> entry : new ArrayList<>(((Map<?, ?>) pValue).entrySet()))
        result.put(entry.getKey(), entry.getValue() instanceof RepositoryItemWrapper
            ? toItem(entry.getValue()) : entry.getValue());
      return result;
    }
    return pValue;
  }

  // ------------------------------------------------------------------------------------------
  // Value conversions

  /** The value as the repository stores it (primitives arrive boxed). */
  public static Object toObject(Object pValue) {
    return pValue;
  }

  /** An unset value reads as false. */
  public static boolean toBoolean(String pBeanClassName, String pPropertyName, Object pValue) {
    if (pValue == null)
      return false;
    if (pValue instanceof Boolean)
      return (Boolean) pValue;
    if (pValue instanceof String)
      return Boolean.parseBoolean((String) pValue);
    throw new EJBException(pBeanClassName + "." + pPropertyName + " holds no boolean: " + pValue);
  }

  /** An unset value reads as 0. */
  public static int toInteger(String pBeanClassName, String pPropertyName, Object pValue) {
    if (pValue == null)
      return 0;
    if (pValue instanceof Number)
      return ((Number) pValue).intValue();
    try {
      return Integer.parseInt(pValue.toString().trim());
    } catch (NumberFormatException e) {
      throw new EJBException(pBeanClassName + "." + pPropertyName + " holds no int: " + pValue);
    }
  }

  /** An unset value reads as 0. */
  public static long toLong(String pBeanClassName, String pPropertyName, Object pValue) {
    if (pValue == null)
      return 0L;
    if (pValue instanceof Number)
      return ((Number) pValue).longValue();
    try {
      return Long.parseLong(pValue.toString().trim());
    } catch (NumberFormatException e) {
      throw new EJBException(pBeanClassName + "." + pPropertyName + " holds no long: " + pValue);
    }
  }

  /**
   * The enumeration instance the map holds for the stored value (or tag); null for null. An
   * unknown value gives an IllegalArgumentException (what a property editor's setAsText throws).
   */
  public static Object getEnumerationByValue(Object pValueOrTag, Map pInstances, String pEnumClassName,
      String pPropertyName, String pBeanClassName) {
    if (pValueOrTag == null)
      return null;
    if (pInstances == null)
      throw new IllegalStateException(pEnumClassName + " is not initialized (InitializeDataModel.initialize()"
          + " sets up the enumerations)");
    Object instance = pInstances.get(pValueOrTag);
    if (instance == null)
      throw new IllegalArgumentException("'" + pValueOrTag + "' is not a value of " + pEnumClassName
          + " (property " + pPropertyName + " of " + pBeanClassName + ")");
    return instance;
  }

  /** The registered enumeration instance for a deserialized tag. */
  public static Object resolveEnumerationValue(String pTag, Map pInstanceByTag, String pEnumClassName,
      String pPropertyName, String pBeanClassName) throws ObjectStreamException {
    Object instance = pInstanceByTag == null ? null : pInstanceByTag.get(pTag);
    if (instance == null)
      throw new InvalidObjectException("'" + pTag + "' is not a value of " + pEnumClassName
          + (pInstanceByTag == null ? ", which is not initialized" : "")
          + " (property " + pPropertyName + " of " + pBeanClassName + ")");
    return instance;
  }

  // ------------------------------------------------------------------------------------------

  private static MemoryRepository memory(Repository pRepository) {
    Repository repository = pRepository;
    while (repository instanceof GenericSecuredRepository)
      repository = ((GenericSecuredRepository) repository).getRepository();
    if (!(repository instanceof MemoryRepository))
      throw new EJBException("Unsupported repository " + pRepository);
    return (MemoryRepository) repository;
  }

  private static MemoryItem memoryItem(RepositoryItem pItem, String pBeanClassName) {
    if (pItem == null)
      throw new EJBException("No writable item for " + pBeanClassName + ": call prepareInstanceForWrite() first");
    if (!(pItem instanceof MemoryItem))
      throw new EJBException("Unsupported repository item " + pItem);
    return (MemoryItem) pItem;
  }
}

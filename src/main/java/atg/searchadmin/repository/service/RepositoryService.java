package atg.searchadmin.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryUtils;
import atg.repository.tojava.runtime.CollectionWrapper;
import atg.repository.tojava.runtime.ListWrapper;
import atg.repository.tojava.runtime.MapWrapper;
import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJObject;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RepositoryItemWrapper;
import atg.repository.tojava.runtime.SetWrapper;
import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.repository.service.exception.PersistenceException;
import atg.searchadmin.transaction.TransactionService;
import atg.searchadmin.transaction.exception.TransactionException;
import atg.service.perfmonitor.PerfStackMismatchException;
import atg.service.perfmonitor.PerformanceMonitor;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Converts between repository objects (RJRepositoryObject) and editable bean copies
 * (RJBeanObject). Writes from beans go through the TransactionService, and methods on the
 * generated classes are called by reflection.
 */
public class RepositoryService extends GenericService {
    /** Class version string. */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/RepositoryService.java#2 $$Change: 651448 $";

    //---------------------------------------------------------------------
    // Property: TransactionService
    //---------------------------------------------------------------------

    private TransactionService mTransactionService;

    /**
     * @return the TransactionService.
     */
    public TransactionService getTransactionService() {
        return mTransactionService;
    }

    /**
     * @param pTransactionService the TransactionService to set.
     */
    public void setTransactionService(TransactionService pTransactionService) {
        mTransactionService = pTransactionService;
    }

    //---------------------------------------------------------------------
    // Property: ExcludedProperties
    //---------------------------------------------------------------------

    /** Contains the property names of all the properties to exclude. */
    private Set mExcludedProperties;

    /**
     * @return the ExcludedProperties.
     */
    public String[] getExcludedProperties() {
        return (String[]) mExcludedProperties.toArray(new String[0]);
    }

    /**
     * @param pExcludedProperties the ExcludedProperties to set.
     */
    public void setExcludedProperties(String[] pExcludedProperties) {
        // Duplicates collapse into one entry, and the configured order is not kept. The getter
        // returns the names in hash-set order.
        mExcludedProperties = new HashSet<String>(Arrays.asList(pExcludedProperties));
    }

    /**
     * Searches the set of excluded properties for the given property.  If either the unqualifed name of the property is a
     * member of the set, or the qualified name ("itemdescriptor.property") is a member of the set, then true is returned.
     * If neither condition is met, false is returned.
     *
     * @param pItemDescriptor is the name of the item descriptor that defines the property that will be searched for.
     * @param pProperty is the name of the property that will be searched for.
     * @return true if property exists in the set of excluded properties; false otherwise.
     */
    private boolean isExcludedProperty(String pItemDescriptor, String pProperty) {
        // With no excluded properties configured, nothing is excluded.
        if (mExcludedProperties != null) {
            if (mExcludedProperties.contains(pProperty)) {
                return true;
            }
            // Both forms are checked. For descriptor "item" and property "name", the lookups are
            // "name" and then "item.name".
            if (mExcludedProperties.contains(pItemDescriptor + "." + pProperty)) {
                return true;
            }
        }

        return false;
    }

    //--------------------------------------------------------------------
    /**
     * Get the bean implementation object for the given repository object.
     * @param pRepositoryObject The repository implementation object.
     * @return the byte code generator based bean implmementation object.
     */
    public RJBeanObject getBeanImpl(Object pRepositoryObject) {
        try {
            if (PerformanceMonitor.isEnabled()) {
                // Every start has a matching end in the finally block under the same operation
                // name. A PerformanceMonitor stack mismatch there is only logged, so it never
                // hides the method's own result or exception.
                PerformanceMonitor.startOperation("edit", getName());
            }

            // if it is already a bean impl, just return it
            if (pRepositoryObject instanceof RJBeanObject) {
                return (RJBeanObject) pRepositoryObject;
            }

            if (!(pRepositoryObject instanceof RJRepositoryObject)) {
                throw new IllegalArgumentException("pRepositoryObject parameter is not instanceof RJRepositoryObject but " + pRepositoryObject.getClass().getName());
            }
            RJRepositoryObject reposImpl = (RJRepositoryObject) pRepositoryObject;
            RJBeanObject beanImpl = (RJBeanObject) createObject(reposImpl._getBeanHome());
            copyTo(reposImpl, beanImpl);
            // The id is set on the bean explicitly after the property copy. isNew and the later
            // lookup by primary key both depend on it.
            copyId(reposImpl, beanImpl);

            if (isLoggingDebug()) {
                logDebug("getEditableObject called.  Returning: " + beanImpl._getItemDescriptorName() + ", id: " + getId(beanImpl));
            }

            return beanImpl;
        } finally {
            if (PerformanceMonitor.isEnabled()) {
                try {
                    PerformanceMonitor.endOperation("edit", getName());
                } catch (PerfStackMismatchException e) {
                    if (isLoggingError()) {
                        logError(e);
                    }
                }
            }
        }
    }

    //--------------------------------------------------------------------
    /**
     * Get the bean implementation object for the given repository object.
     * @param pRepositoryObject The repository implementation object.
     * @return the byte code generator based bean implmementation object.
     */
    public RJBeanObject edit(Object pRepositoryObject) {
        return getBeanImpl(pRepositoryObject);
    }


    //---------------------------------------------------------------------

    /**
     * Get a collection of editable objects.
     * @param pReposImplCollection a collection of repository implementation objects.
     * @return the editable objects.
     */
    public List getBeanImplCollection(Collection pReposImplCollection) {
        // An empty input returns the shared immutable empty list, which callers must not modify. A
        // null input throws NullPointerException.
        if (pReposImplCollection.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        ArrayList editableList = new ArrayList(pReposImplCollection.size());
        Iterator iterator = pReposImplCollection.iterator();
        while (iterator.hasNext()) {
            // Each element goes through getBeanImpl. Beans pass through unchanged, and any other
            // element must be an RJRepositoryObject.
            editableList.add(getBeanImpl(iterator.next()));
        }

        return editableList;
    }

    /**
     * Get a collection of editable objects.
     * @param pCollection a collection of repository implementation objects.
     * @return the editable objects.
     */
    public List editCollection(Collection pCollection) {
        return getBeanImplCollection(pCollection);
    }

    //---------------------------------------------------------------------

    /**
     * Save an editable object to the repository.
     * @param pBeanObject a bean object.
     * @throws ObjectNotFoundException if the given object does not exist in the repository.
     * @throws PersistenceException any error that occurs during persistence.
     */
    public void save(Object pBeanObject) throws ObjectNotFoundException, PersistenceException {
        if (!(pBeanObject instanceof RJBeanObject)) {
            throw new IllegalArgumentException("pBeanObject parameter is not instanceof RJBeanObject but " + pBeanObject.getClass().getName());
        }

        // A single bean is wrapped in a one-element list so that it takes the same transactional
        // path as a collection.
        Collection coll = new ArrayList();
        coll.add(pBeanObject);
        saveCollection(coll);
    }

    /**
     * Save a collection of editable objects to the repository.
     * @param pObjects a collection of bean objects to be save.
     * @throws ObjectNotFoundException if one of the objects in the collection does not exist in the repository.
     * @throws PersistenceException any error that occurs during persistence.
     */
    public void saveCollection(Collection pObjects) throws ObjectNotFoundException, PersistenceException {
        runSave(new SaveCollectionRunner(pObjects));
    }

    /**
     * Save a collection of repository objects to the repository.
     * @param pObjects a collection of repository objects to be save.
     * @throws PersistenceException if there is an error with one of the objects in the collection.
     */
    public void writeRepositoryCollection(Collection pObjects) throws PersistenceException {
        // These writes run outside the TransactionService. The loop stops at the first failure,
        // and the writes before it are not undone here.
        if (pObjects == null) {
            throw new IllegalArgumentException("The pObject parameter cannot be null.");
        }

        Iterator iterator = pObjects.iterator();
        while (iterator.hasNext()) {
            RJRepositoryObject rjRepositoryObject = (RJRepositoryObject) iterator.next();
            try {
                rjRepositoryObject.writeInstance();
            } catch (EJBException e) {
                throw new PersistenceException("Caught exception on writeInstance", e, getId(rjRepositoryObject), rjRepositoryObject._getItemDescriptorName());
            }
        }
    }

    //---------------------------------------------------------------------

    /**
     * Deletes a repository object from the repository.
     * @param pRepositoryObject an editable object.
     * @throws ObjectNotFoundException if the given object does not exist in the repository.
     * @throws PersistenceException if there is an error with the object.
     */
    public void delete(Object pRepositoryObject) throws ObjectNotFoundException, PersistenceException {
        if (!(pRepositoryObject instanceof RJRepositoryObject)) {
            throw new IllegalArgumentException("pRepositoryObject parameter is not instanceof RJRepositoryObject but " + pRepositoryObject.getClass().getName());
        }

        Collection coll = new ArrayList();
        coll.add(pRepositoryObject);
        deleteCollection(coll);
    }

    /**
     * Deletes a collection of repository objects from the repository.
     * @param pObjects a collection of editable objects to be save.
     * @throws ObjectNotFoundException if one of the objects in the collection does not exist in the repository.
     * @throws PersistenceException if there is an error with one of the objects in the collection.
     */
    public void deleteCollection(Collection pObjects) throws ObjectNotFoundException, PersistenceException {
        if (pObjects == null) {
            throw new IllegalArgumentException("The pObjects parameter cannot be null.");
        }

        Iterator iterator = pObjects.iterator();
        while (iterator.hasNext()) {
            RJRepositoryObject rjRepositoryObject = (RJRepositoryObject) iterator.next();

            // References are cleared before remove is called. If remove then fails, the references
            // are already gone and the loop stops, leaving later objects untouched.
            removeReferencesToRepositoryObject(rjRepositoryObject);

            try {
                rjRepositoryObject.remove();
            } catch (RemoveException e) {
                throw new PersistenceException("Caught RemoveException trying to remove " + rjRepositoryObject + ", id=" + getId(rjRepositoryObject));
            }
        }
    }

    /**
     * Removes a collection of repository objects from the repository.
     * @param pObjects a collection of repository objects.
     * @throws PersistenceException if there is an error with one of the objects in the collection.
     */
    public void removeRepositoryCollection(Collection pObjects) throws PersistenceException {
        // Unlike deleteCollection, this does not clear references to the items before removing
        // them.
        if (pObjects == null) {
            throw new IllegalArgumentException("The pObject parameter cannot be null.");
        }

        Iterator iterator = pObjects.iterator();
        while (iterator.hasNext()) {
            RJRepositoryObject rjRepositoryObject = (RJRepositoryObject) iterator.next();
            try {
                rjRepositoryObject.remove();
            } catch (RemoveException e) {
                throw new PersistenceException("Caught RemoveException trying to remove " + rjRepositoryObject + ", id=" + getId(rjRepositoryObject));
            }
        }
    }

    //---------------------------------------------------------------------

    /**
     * Get the <code>RepositoryItem</code> for the given repository object.
     * @param pRepositoryObject The repository implementation object.
     * @return the <code>RepositoryItem</code> used by the given repository implementation object.
     */
    public RepositoryItem getRepositoryItem(Object pRepositoryObject) {
        if (pRepositoryObject instanceof RJRepositoryObject) {
            return ((RepositoryItemWrapper) pRepositoryObject)._getRepositoryItem();
        }

        throw new IllegalArgumentException("pRepositoryObject argument must implement RJRepositoryObject not " + pRepositoryObject.getClass().getName());
    }

    //---------------------------------------------------------------------

    /**
     * Tests if the given bean is new.
     * @param pBeanObject a bean object.
     * @return true if the given object is new; otherwise false.
     */
    public boolean isNew(Object pBeanObject) {
        // The object is new when its id is null or empty. After a successful write, copyId gives
        // the bean its id, so it stops being new.
        return StringUtils.isEmpty(getId(pBeanObject));
    }

    /**
     * Tests if this object is a bean object.
     * @param pBeanObject a bean object.
     * @return true if the given object is a bean object; otherwise false.
     */
    public boolean isBean(Object pBeanObject) {
        return pBeanObject instanceof RJBeanObject;
    }


    //---------------------------------------------------------------------
    // Utility methods
    //---------------------------------------------------------------------

    /**
     * Find a repository object with the given id.
     * @param pHome the home for the item-descriptor for which to search.
     * @param pId the id of the object to be searched for.
     * @return the repository object with the given id.
     * @throws ObjectNotFoundException thrown if a repository object was not found with the given id.
     */
    private RJRepositoryObject findByPrimaryKey(Object pHome, String pId) throws ObjectNotFoundException {
        if (isLoggingDebug()) {
            logDebug("findByPrimaryKey called for home: " + pHome.getClass().getName() + ", id: " + pId);
        }

        try {
            // Only a FinderException from the home becomes ObjectNotFoundException. Any other
            // failure inside findByPrimaryKey is wrapped as a ContainerRuntimeException.
            return (RJRepositoryObject) invokeMethod(pHome, "findByPrimaryKey", new String[]{pId}, new Class[]{String.class});
        }
        catch (InvocationTargetException e) {
            Throwable ex = e.getTargetException();

            if (ex instanceof FinderException) {
                throw new ObjectNotFoundException("findByPrimaryKey invoke failed. Home: " + pHome.getClass().getName() + ", Id: '" + pId + "'", ex);
            }

            throw new ContainerRuntimeException(e);
        }
    }

    /**
     * Creates new object for the item-descriptor that has the given home.
     * @param pHome the home for the item-descriptor for which to create an object.
     * @return the new object for the given item-descriptor.
     */
    private RJObject createObject(Object pHome) {
        try {
            if (isLoggingDebug()) {
                logDebug("createObject called for home: " + pHome.getClass().getName());
            }

            // Null parameter types select the no-argument create method, and null params invoke it
            // with no arguments.
            return (RJObject) invokeMethod(pHome, "create", null, null);
        }
        catch (InvocationTargetException e) {
            throw new ContainerRuntimeException(e.getTargetException());
        }
    }

    /**
     * Gets the repository implementation object using the id for given object.
     * @param pObject the bean object.
     * @return the corresponding bean object with the same id.
     * @throws ObjectNotFoundException a repository implementation object was not found for the given bean.
     */
    private RJRepositoryObject getRepositoryObjectForBean(RJBeanObject pObject) throws ObjectNotFoundException {
        // Get the id
        String id = getId(pObject);

        // A bean without an id has no repository counterpart. Callers treat null as "skip", not as
        // an error.
        if (id == null) {
            return null;
        }

        // Get the repository object for the given id
        RJRepositoryObject repositoryObject = findByPrimaryKey(pObject._getRepositoryHome(), id);
        if (isLoggingDebug()) {
            logDebug("Got repository object for bean of type: " + pObject._getItemDescriptorName() + ", id: " + id);
        }

        return repositoryObject;
    }

    //---------------------------------------------------------------------

    /**
     * Transforms the bean objects in the given collection to their repository objects.
     * @param pObjects the collection of bean objects.
     * @return the collection of repository objects that correspond to the given bean objects.
     */
    private Collection getRepositoryCollection(Collection pObjects) throws ObjectNotFoundException {
        Collection coll = null;

        // The result keeps the Set or List kind of the input.
        if (pObjects instanceof Set) {
            coll = new HashSet();
        } else if (pObjects instanceof List) {
            coll = new ArrayList();
        }

        Iterator it = pObjects.iterator();

        while (it.hasNext()) {
            Object obj = it.next();
            // Beans are replaced by their repository objects, and a bean whose id is null is
            // dropped from the result. Any other element is kept as it is.
            if (obj instanceof RJBeanObject) {
                RJRepositoryObject repositoryObject = getRepositoryObjectForBean((RJBeanObject) obj);
                if (repositoryObject != null) {
                    coll.add(repositoryObject);
                }
            } else {
                coll.add(obj);
            }
        }

        return coll;
    }

    /**
     * Transforms the bean objects in the given map to their repository objects.
     * @param pObjects the map of bean objects.
     * @return the map of repository objects that correspond to the given bean objects.
     */
    private Map getRepositoryMap(Map pObjects) throws ObjectNotFoundException {
        if (pObjects == null) {
            return null;
        }

        HashMap map = new HashMap();

        Iterator it = pObjects.keySet().iterator();

        while (it.hasNext()) {
            // Map keys must be Strings, otherwise the cast fails with ClassCastException.
            String key = (String) it.next();

            Object obj = pObjects.get(key);

            if (obj instanceof RJBeanObject) {
                RJRepositoryObject repositoryObject = getRepositoryObjectForBean((RJBeanObject) obj);
                if (repositoryObject != null) {
                    map.put(key, repositoryObject);
                }
            } else {
                map.put(key, obj);
            }
        }

        return map;
    }

    //---------------------------------------------------------------------

    /**
     * Unwraps the collection.
     * @param pCollection the collection to unwrap.
     * @return the unwrapped <code>Collection</code>.
     */
    private Collection unwrapCollection(CollectionWrapper pCollection) {
        Collection retVal = null;
        if (pCollection instanceof SetWrapper) {
            retVal = new HashSet();
        } else if (pCollection instanceof ListWrapper) {
            retVal = new ArrayList();
        }

        Iterator it = pCollection.iterator();
        while (it.hasNext()) {
            retVal.add(it.next());
        }
        return retVal;
    }

    /**
     * Unwraps the <code>Map</code>.
     * @param pMap the <code>Map</code> to unwrap.
     * @return the unwrapped <code>Map</code>.
     */
    private Map unwrapMap(MapWrapper pMap) {
        Map retVal = new HashMap();

        Iterator it = pMap.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            retVal.put(key, pMap.get(key));
        }

        return retVal;
    }

    //---------------------------------------------------------------------

    /**
     * Transforms the bean to its repository implementation equivalent.  Additionally, any list, collection or map objects
     * will have any bean objects transformed into their repository implementation equivalent.
     * @param pBeanImpl the bean object to transform.
     * @throws ObjectNotFoundException thrown if one of the given bean objects has a member that does not exist in the repository.
     */
    private void transformMembers(RJBeanObject pBeanImpl) throws ObjectNotFoundException {
        try {
            if (PerformanceMonitor.isEnabled()) {
                PerformanceMonitor.startOperation("transformMembers", getName());
            }

            // Only properties that have a setter are considered, because the transformed value has
            // to be written back.
            PropertyDescriptor[] properties = Introspector.getBeanInfo(pBeanImpl.getClass()).getPropertyDescriptors();

            for (int i = 0; i < properties.length; i++) {
                if (!isExcludedProperty(pBeanImpl._getItemDescriptorName(), properties[i].getName())) {
                    Method writeMethod = properties[i].getWriteMethod();
                    if (writeMethod != null) {
                        // Collection, map and bean-valued properties are overwritten in place on
                        // the source bean. After a save, the bean's members hold repository
                        // objects rather than the beans the caller put there.
                        Object readResult = invokeMethod(pBeanImpl, properties[i].getReadMethod(), null);

                        if (readResult != null) {
                            if (readResult instanceof Collection) {
                                Collection collection = getRepositoryCollection((Collection) readResult);
                                invokeMethod(pBeanImpl, writeMethod, new Object[]{collection});
                            } else if (readResult instanceof Map) {
                                Map map = getRepositoryMap((Map) readResult);
                                invokeMethod(pBeanImpl, writeMethod, new Object[]{map});
                            } else if (readResult instanceof RJBeanObject) {
                                RJRepositoryObject reposImpl = getRepositoryObjectForBean((RJBeanObject) readResult);
                                if (reposImpl != null) {
                                    // A referenced bean with a null id has no repository object,
                                    // so the property keeps pointing at that bean.
                                    invokeMethod(pBeanImpl, writeMethod, new Object[]{reposImpl});
                                }
                            }
                        }
                    }
                }
            }
        } catch (IntrospectionException e) {
            // Introspection and invocation failures become unchecked, while
            // ObjectNotFoundException still reaches the caller.
            throw new ContainerRuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new ContainerRuntimeException(e);
        } finally {
            if (PerformanceMonitor.isEnabled()) {
                try {
                    PerformanceMonitor.endOperation("transformMembers", getName());
                } catch (PerfStackMismatchException e) {
                    if (isLoggingError()) {
                        logError(e);
                    }
                }
            }
        }
    }

    /**
     * For each property do the following:
     * <ul>
     * <li>Ensure the property is not in the set of excluded properties.</li>
     * <li>Get the read method.</li>
     * <li>If a <code>CollectionWrapper</code> is returned, then unwrap it.</li>
     * <li>If a <code>MapWrapper</code> is returned, then unwrap it.</li>
     * </ul>
     *
     * @param pBeanImpl the bean object to transform.
     */
    private void unwrapMembers(RJBeanObject pBeanImpl) {
        try {
            if (PerformanceMonitor.isEnabled()) {
                PerformanceMonitor.startOperation("unwrapMembers", getName());
            }

            PropertyDescriptor[] properties = Introspector.getBeanInfo(pBeanImpl.getClass()).getPropertyDescriptors();

            for (int i = 0; i < properties.length; i++) {
                if (!isExcludedProperty(pBeanImpl._getItemDescriptorName(), properties[i].getName())) {
                    Method writeMethod = properties[i].getWriteMethod();

                    if (writeMethod != null) {
                        Object readResult = invokeMethod(pBeanImpl, properties[i].getReadMethod(), null);

                        if (readResult != null) {
                            // Unwrap the collection if necessary
                            if (readResult instanceof CollectionWrapper) {
                                Collection collection = unwrapCollection((CollectionWrapper) readResult);
                                invokeMethod(pBeanImpl, writeMethod, new Object[]{collection});
                            } // Unwrap the map if necessary
                            else if (readResult instanceof MapWrapper) {
                                Map map = unwrapMap((MapWrapper) readResult);
                                invokeMethod(pBeanImpl, writeMethod, new Object[]{map});
                            }
                        }
                    }
                }
            }
        } catch (IntrospectionException e) {
            throw new ContainerRuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new ContainerRuntimeException(e);
        } finally {
            if (PerformanceMonitor.isEnabled()) {
                try {
                    PerformanceMonitor.endOperation("unwrapMembers", getName());
                } catch (PerfStackMismatchException e) {
                    if (isLoggingError()) {
                        logError(e);
                    }
                }
            }
        }
    }

    /**
     * Removes the references to the repository item.
     *
     * @param pObject is a repository bean that will have references to it removed.
     * @throws PersistenceException is thrown if the references can't be removed.
     */
    private void removeReferencesToRepositoryObject(RJRepositoryObject pObject) throws PersistenceException {
        // References are removed only when the object wraps a repository item and its descriptor
        // or class sets removeReferencesOnDelete.
        if (removeReferencesOnDelete(pObject) && pObject instanceof RepositoryItemWrapper) {
            RepositoryItem item = ((RepositoryItemWrapper) pObject)._getRepositoryItem();

            if (item != null) {
                try {
                    RepositoryUtils.removeReferencesToItem(item);
                } catch (RepositoryException re) {
                    throw new PersistenceException(re);
                }
            }
        }
    }

    /**
     * Maps a bean class to its cached removeReferencesOnDelete flag. Every access synchronizes on
     * the map itself.
     */
    private Map mRemoveReferencesCache = new HashMap();

    /**
     * @param pRepositoryObject is a reference to a repository object that may or may not have references that should be removed when it is deleted.
     * @return true if references to the given object should be removed; otherwise false.
     */
    private boolean removeReferencesOnDelete(Object pRepositoryObject) throws PersistenceException {
        if (pRepositoryObject instanceof RepositoryItemWrapper) {
            RepositoryItem item = ((RepositoryItemWrapper) pRepositoryObject)._getRepositoryItem();

            if (item == null) {
                return false;
            }

            String value = null;
            try {
                value = (String) item.getItemDescriptor().getBeanDescriptor().getValue(REMOVE_REFERENCES_ON_DELETE_ATTRIBUTE);
            } catch (RepositoryException re) {
                // Ignored; the attribute is treated as not set
            }

            // On this path the match is exact and case-sensitive. A descriptor that cannot be read
            // counts as not set.
            if ("true".equals(value)) {
                return true;
            }

            return false;
        }

        // Objects that do not wrap a repository item are judged by the attribute on their class,
        // its interfaces or its superclasses.
        return removeReferencesOnDelete(pRepositoryObject.getClass());
    }

    /** The name of the bean attribute used to indicate that references to the bean should be removed. */
    public static final String REMOVE_REFERENCES_ON_DELETE_ATTRIBUTE = "removeReferencesOnDelete";

    /**
     * @param pBeanClass is the repository bean class to check.
     * @return the value of the flag indicating if the given bean class has references to it removed when it is deleted or not.
     * @throws PersistenceException thrown if the references on delete value can't be checked.
     */
    private boolean removeReferencesOnDelete(Class pBeanClass) throws PersistenceException {
        Boolean remove = null;
        synchronized (mRemoveReferencesCache) {
            remove = (Boolean) mRemoveReferencesCache.get(pBeanClass);
        }

        // The lookup and the store are separate synchronized blocks. Two threads may both compute
        // the flag for one class, but both compute the same value from the same class.
        if (remove == null) {
            String value = (String) findFeatureDescriptorAttribute(pBeanClass, REMOVE_REFERENCES_ON_DELETE_ATTRIBUTE);
            // Only "true", in any letter case, sets the flag. A missing attribute or any other
            // value gives false, and false is cached too, so a class is introspected at most once
            // in the common case.
            if ("true".equalsIgnoreCase(value)) {
                remove = Boolean.TRUE;
            } else {
                remove = Boolean.FALSE;
            }
            synchronized (mRemoveReferencesCache) {
                mRemoveReferencesCache.put(pBeanClass, remove);
            }
        }

        return remove.booleanValue();
    }

    /**
     * Attempts to find the value of the bean class's feature descriptor atttribute. Recurses the super class tree until
     * it finds one or finds Object.
     *
     * @param pBeanClass - class of the bean
     * @param pAttributeName - name of the attribute
     * @return value of the bean
     * @throws PersistenceException if introspection fails
     */
    private Object findFeatureDescriptorAttribute(Class pBeanClass, String pAttributeName) throws PersistenceException {
        // Stop if we hit Object's super
        if (pBeanClass == null)
            return null;

        // The search order is the class's own bean descriptor first, then each interface in
        // declaration order, searched depth-first, then the superclass. The recursion ends when
        // getSuperclass returns null, which happens past Object and for interfaces.
        BeanInfo info = null;
        try {
            info = Introspector.getBeanInfo(pBeanClass);
        } catch (IntrospectionException ie) {
            throw new PersistenceException(ie);
        }

        Object value = info.getBeanDescriptor().getValue(pAttributeName);
        if (value != null) {
            return value;
        }

        // Check interfaces
        Class[] interfaces = pBeanClass.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            value = findFeatureDescriptorAttribute(interfaces[i], pAttributeName);
            if (value != null)
                return value;
        }

        return findFeatureDescriptorAttribute(pBeanClass.getSuperclass(), pAttributeName);
    }


    //---------------------------------------------------------------------

    private Map mMethodCache = Collections.synchronizedMap(new HashMap());

    //---------------------------------------------------------------------

    /**
     * Invoke the <code>getId</code> method on the given <code>RJBeanObject</code>.
     * @param pObject the object to get the id from.
     * @return the id of the given object.
     */
    private String getId(Object pObject) {
        try {
            // The object must have a public no-argument getId that returns a String.
            return (String) invokeMethod(pObject, "getId", null, null);
        }
        catch (InvocationTargetException e) {
            throw new ContainerRuntimeException(e.getTargetException());
        }
    }

    /**
     * Invoke the <code>setId</code> method on the given <code>RJBeanObject</code>.
     * @param pObject the object to set the id on.
     */
    private void setId(Object pObject, String pId) {
        try {
            invokeMethod(pObject, "setId", new Object[]{pId}, new Class[]{String.class});
        }
        catch (InvocationTargetException e) {
            throw new ContainerRuntimeException(e.getTargetException());
        }
    }

    /**
     * Copies the data from the pSource <code>RJRepositoryObject</code> to the pDestination <code>RJBeanObject</code> using
     * the copyTo method on <code>RJRepositoryObject</code>.
     * @param pSource the source object to copy from.
     * @param pDestination the destination to copy to.
     */
    private void copyTo(RJRepositoryObject pSource, RJBeanObject pDestination) {
        try {
            if (PerformanceMonitor.isEnabled()) {
                PerformanceMonitor.startOperation("copyTo(RJRepositoryObject, RJBeanObject)", getName());
            }

            try {
                // The copyTo overload is chosen by the destination's object interface class, not
                // by its concrete class.
                invokeMethod(pSource, "copyTo", new Object[]{pDestination}, new Class[]{pDestination._getObjectInterfaceClass()});
            }
            catch (InvocationTargetException e) {
                throw new ContainerRuntimeException(e);
            }

            // Unwrapping after the copy replaces any CollectionWrapper or MapWrapper on the bean
            // with a plain HashSet, ArrayList or HashMap holding the same elements.
            unwrapMembers(pDestination);
        } finally {
            if (PerformanceMonitor.isEnabled()) {
                try {
                    PerformanceMonitor.endOperation("copyTo(RJRepositoryObject, RJBeanObject)", getName());
                } catch (PerfStackMismatchException e) {
                    if (isLoggingError()) {
                        logError(e);
                    }
                }
            }
        }
    }

    /**
     * Copies the data from the pSource <code>RJBeanObject</code> object to the pDestination <code>RJRepositoryObject</code>.
     * @param pSource the source object to copy from.
     * @param pDestination the destination to copy to.
     */
    private void copyTo(RJBeanObject pSource, RJRepositoryObject pDestination) throws ObjectNotFoundException {
        try {
            if (PerformanceMonitor.isEnabled()) {
                PerformanceMonitor.startOperation("copyTo(RJBeanObject, RJRepositoryObject)", getName());
            }

            // Convert any bean object references to their corresponding repository object
            transformMembers(pSource);

            try {
                invokeMethod(pSource, "copyTo", new Object[]{pDestination}, new Class[]{pDestination._getObjectInterfaceClass()});
            }
            catch (InvocationTargetException e) {
                throw new ContainerRuntimeException(e);
            }
        } finally {
            if (PerformanceMonitor.isEnabled()) {
                try {
                    PerformanceMonitor.endOperation("copyTo(RJBeanObject, RJRepositoryObject)", getName());
                } catch (PerfStackMismatchException e) {
                    if (isLoggingError()) {
                        logError(e);
                    }
                }
            }
        }
    }


    /**
     * Copy the id from one object to the other.
     * @param pRepositoryImpl the implmentation object to copy the id from.
     * @param pBeanImpl the bean implementation to copy the id to.
     */
    private void copyId(Object pRepositoryImpl, Object pBeanImpl) {
        // Copy the id
        String repositoryId = getId(pRepositoryImpl);
        setId(pBeanImpl, repositoryId);
    }

    //---------------------------------------------------------------------

    /**
     * Find and invoke a method for the given object.
     * @param obj the object to invoke the method on.
     * @param methodName the name of the method to invoke on the given object.
     * @param params the parameters used to invoke the method.
     * @param paramTypes the types of the parameters used to invoke the method.
     * @return the results of the method call.
     */
    private Object invokeMethod(Object obj, String methodName, Object[] params, Class[] paramTypes) throws InvocationTargetException {
        // Methods are cached by class name and method name. Repeated calls on the same generated
        // class skip the reflective lookup.
        Method method = getMethod(obj.getClass(), methodName, paramTypes);
        return invokeMethod(obj, method, params);
    }

    /**
     * Invoke a method for the given object.
     * @param obj the object to invoke the method on.
     * @param method the method to invoke on the given object.
     * @param params the parameters used to invoke the method.
     * @return the results of the method call.
     */
    private Object invokeMethod(Object obj, Method method, Object[] params) throws InvocationTargetException {
        try {
            // InvocationTargetException is passed on so callers can inspect the target exception.
            // The other failures become unchecked.
            return method.invoke(obj, params);
        } catch (IllegalAccessException e) {
            throw new ContainerRuntimeException(e);
        } catch (EJBException e) {
            throw new ContainerRuntimeException(e);
        } catch (InvocationTargetException ex) {
            throw ex;
        }
    }

    /**
     * Retrieves and caches the given method from the given <code>Class</code>.
     * @param clazz the class to retrieve the method from.
     * @param methodName the name of the method.
     * @param params the types of the parameters the method takes.
     * @return the method for thre given signature and class.
     */
    private Method getMethod(Class clazz, String methodName, Class[] params) {
        try {
            String key = formKey(clazz.getName(), methodName);

            if (mMethodCache.containsKey(key)) {
                return (Method) mMethodCache.get(key);
            } else {
                Method method = clazz.getMethod(methodName, params);
                method.setAccessible(true);
                mMethodCache.put(key, method);

                return method;
            }
        } catch (NoSuchMethodException e) {
            throw new ContainerRuntimeException(e);
        }
    }

    /**
     * Forms the key used to cache references to methods.
     * @param className the class name.
     * @param methodName the method name.
     * @return the key for the given class name and method name.
     */
    private String formKey(String className, String methodName) {
        // For a class "Foo" and method "getId", the key is "Foo-getId".
        return className + "-" + methodName;
    }

    //---------------------------------------------------------------------

    /**
     * Run the save collection runner using the transaction service.
     * @param runner the runner to run.
     */
    private void runSave(CollectionRunner runner) throws ObjectNotFoundException, PersistenceException {
        try {
            getTransactionService().runTransaction(runner);
        }
        catch (TransactionException e) {
            // TransactionException carries the runner's original checked exception. The two
            // declared types are rethrown as they are, and anything else becomes a
            // ContainerRuntimeException.
            Throwable ex = e.getSourceException();

            if (ex instanceof ObjectNotFoundException) {
                throw (ObjectNotFoundException) ex;
            }

            if (ex instanceof PersistenceException) {
                throw (PersistenceException) ex;
            }

            throw new ContainerRuntimeException(ex);
        }
    }

    //---------------------------------------------------------------------

    /**
     * "Runner" class for the save operation.
     */
    protected class SaveCollectionRunner extends CollectionRunner {

        /** Class version string. */
        public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/RepositoryService.java#2 $$Change: 651448 $";

        public SaveCollectionRunner(Collection pObjects) {
            super(pObjects);
        }

        /**
         * @see CollectionRunner#runTransaction(java.lang.Object)
         */
        @Override
        public void runTransaction(Object pObject) throws TransactionException {
            try {
                if (PerformanceMonitor.isEnabled()) {
                    PerformanceMonitor.startOperation("SaveCollectionRunner.runTransaction", RepositoryService.this.getName());
                }

                if (pObject instanceof RJBeanObject) {
                    // transactional bean
                    RJBeanObject beanImpl = (RJBeanObject) pObject;
                    // A null or empty id means the bean has never been written, so a new item is
                    // created for it. Otherwise the existing item is looked up by that id.
                    if (RepositoryService.this.isNew(beanImpl)) {
                        writeNewObject(beanImpl);
                    } else {
                        writeExistingObject(beanImpl);
                    }
                } else if (pObject instanceof RJRepositoryObject) {

                    // Write the repository object directly
                    RJRepositoryObject reposImpl = (RJRepositoryObject) pObject;

                    try {
                        reposImpl.writeInstance();
                    } catch (EJBException e) {
                        throw new PersistenceException("Caught exception on writeInstance.", e, RepositoryService.this.getId(reposImpl), reposImpl._getItemDescriptorName());
                    }
                } else {
                    // This IllegalArgumentException is unchecked, so it is not wrapped in a
                    // TransactionException.
                    throw new IllegalArgumentException("pObject must be of type RJBeanObject or RJRepositoryObject not " + pObject.getClass().getName());
                }
            } catch (ObjectNotFoundException e) {
                // runTransaction may only throw TransactionException, so the checked exceptions
                // are wrapped here and unwrapped again in runSave.
                throw new TransactionException(e);
            } catch (PersistenceException e) {
                throw new TransactionException(e);
            } finally {
                if (PerformanceMonitor.isEnabled()) {
                    try {
                        PerformanceMonitor.endOperation("SaveCollectionRunner.runTransaction", RepositoryService.this.getName());
                    } catch (PerfStackMismatchException e) {
                        if (RepositoryService.this.isLoggingError()) {
                            RepositoryService.this.logError(e);
                        }
                    }
                }
            }
        }

        //---------------------------------------------------------------------

        /**
         * Create a new object and copy values from the given bean.
         * @param pBeanImpl the bean to save.
         */
        private void writeNewObject(RJBeanObject pBeanImpl) throws ObjectNotFoundException, PersistenceException {
            // The order is create, copy the bean's values, write, then copy the generated id back.
            // The bean only gets an id after the write, so a later save of the same bean updates
            // this item instead of creating another.
            RJRepositoryObject reposImpl = (RJRepositoryObject) RepositoryService.this.createObject(pBeanImpl._getRepositoryHome());
            update(reposImpl, pBeanImpl);
            RepositoryService.this.copyId(reposImpl, pBeanImpl);
        }

        /**
         * Update an existing object.
         * @param pBeanImpl the bean to update.
         */
        private void writeExistingObject(RJBeanObject pBeanImpl) throws ObjectNotFoundException, PersistenceException {
            try {
                update(RepositoryService.this.getRepositoryObjectForBean(pBeanImpl), pBeanImpl);
            } catch (ObjectNotFoundException e) {
                // An ObjectNotFoundException raised anywhere inside update lands here, not only
                // the one for the bean's own id. That includes one thrown while transforming a
                // referenced member bean. In every such case a fresh item is created, and
                // writeNewObject then replaces the bean's id with the new item's id.
                writeNewObject(pBeanImpl);
            }
        }

        /**
         * Copy the data from the bean to the given repositor object.
         * @param pReposImpl the repository object to update.
         * @param pBeanImpl the bean that holds the data to update.
         */
        private void update(RJRepositoryObject pReposImpl, RJBeanObject pBeanImpl) throws ObjectNotFoundException, PersistenceException {

            // The repository object is prepared for writing before the bean's values are copied
            // into it.
            pReposImpl.prepareInstanceForWrite();

            RepositoryService.this.copyTo(pBeanImpl, pReposImpl);

            if (RepositoryService.this.isLoggingDebug()) {
                RepositoryService.this.logDebug("update called for item-descriptor: " + pReposImpl._getItemDescriptorName() + ", id: " + RepositoryService.this.getId(pReposImpl));
            }

            try {
                pReposImpl.writeInstance();
            } catch (EJBException e) {
                // The item is identified only by its toString here. The write-failure path in
                // runTransaction reports the id and item descriptor instead.
                throw new PersistenceException("Unable to write object: " + pReposImpl.toString(), e);
            }
        }
    }

}

package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans._LogicalPartitionHome_ReposImpl;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Do not try to edit or extend this class manually.
 *
 * @beanclass=atg.searchadmin.repository.beans.ContentSource
 */
public class _ContentSource_ReposImpl
        extends _ContentSource_Impl
        implements RepositoryItemWrapper, RJRepositoryObject {
    /**
     * Fixed so that serialized wrappers stay readable as long as the fields keep the same shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The backing repository item object for this bean
     */
    RepositoryItem mItem;

    /**
     * The mutable backing repository item object
     */
    MutableRepositoryItem mMutableItem;

    /**
     * Returns an indication of whether this instance was newly created
     * or not.  This has no relation to whether the instance has been
     * modified since it was created.
     *
     * @return True, if the instance was just created and does not exist
     * in the backing repository; false, otherwise
     */
    public boolean isNewlyCreated() {
        return mNewlyCreated;
    }

    /**
     * Indicates whether this was recently created and not yet persisted
     * to the repository
     */
    boolean mNewlyCreated;

    /**
     * Constructor
     *
     * @param item         The backing repository item
     * @param newlyCreated Whether the item was just created
     */
    _ContentSource_ReposImpl(RepositoryItem item, boolean newlyCreated) {
        mItem = item;
        mNewlyCreated = newlyCreated;
        // A mutable item is only captured for newly created items. An existing item stays
        // read-only until prepareInstanceForWrite obtains a mutable one.
        if (mNewlyCreated && mItem instanceof MutableRepositoryItem) {
            mMutableItem = (MutableRepositoryItem) mItem;
        }
    }

    /**
     * Constructor
     *
     * @param item The backing repository item
     */
    _ContentSource_ReposImpl(RepositoryItem item) {
        // Leaves mNewlyCreated false and mMutableItem null, so the first write goes through
        // prepareInstanceForWrite, and writeInstance treats the item as existing.
        mItem = item;
    }

    /**
     * Returns a String representation of this object.
     * Uses RepositoryItem.toString()
     *
     * @see atg.repository.RepositoryItem
     */
    public String toString() {
        return super.toString() + "[item=" + mItem + "]";
    }

    /**
     * Returns the repository item backing this object.
     *
     * @return The repository item backing this object.
     */
    public RepositoryItem _getRepositoryItem() {
        return mItem;
    }

    /**
     * Returns the value of a property for the instance.
     *
     * @param propertyName Property whose value is to be retrieved
     * @return The property value for the property propertyName
     */
    public Object getPropertyValue(String propertyName) {
        // Reads always use mItem, the item given at construction, never mMutableItem.
        return (RJSupport.getPropertyValue(mItem, propertyName));
    }

    /**
     * Sets the value of a property for the instance.
     *
     * @param propertyName Property whose value is to be set
     * @param value        Value for the property being set
     * @throws EJBException if there is a failure in setting the
     *                      property value
     */
    public void setPropertyValue(String propertyName, Object value)
            throws EJBException {
        // Like the typed setters, this calls prepareInstanceForWrite first.
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem, value,
                propertyName, null /*itemDescriptor*/);
    }

    /**
     * Property getter method for property ExtraConfig
     *
     * @return The ExtraConfig property of the object represented by this class
     * @throws EJBException
     */
    public ExtraConfig getExtraConfig() throws EJBException {
        // Getters read from mItem, while setters write to mMutableItem. Referenced items are
        // wrapped into beans through the home's factory.
        return ((ExtraConfig) RJSupport.getRepositoryItemPropertyValue
                (mItem, "ExtraConfig",
                        atg.searchadmin.repository.beans.
                                _ExtraConfigHome_ReposImpl.sFactory));
    }

    /**
     * Property setter method for property ExtraConfig
     *
     * @param value A new value for the ExtraConfig property
     * @throws EJBException
     */
    public void setExtraConfig(ExtraConfig value)
            throws EJBException {
        // Runs first so that mMutableItem is non-null before the write. Every typed setter follows
        // this order.
        prepareInstanceForWrite();
        RJSupport.setRepositoryItemPropertyValue(mMutableItem, value,
                "ExtraConfig",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property contentSourceAdapter
     *
     * @return The contentSourceAdapter property of the object represented by this class
     * @throws EJBException
     */
    public ContentSourceAdapter getContentSourceAdapter() throws EJBException {
        return ((ContentSourceAdapter) RJSupport.getRepositoryItemPropertyValue
                (mItem, "contentSourceAdapter",
                        atg.searchadmin.repository.beans.
                                _ContentSourceAdapterHome_ReposImpl.sFactory));
    }

    /**
     * Property setter method for property contentSourceAdapter
     *
     * @param value A new value for the contentSourceAdapter property
     * @throws EJBException
     */
    public void setContentSourceAdapter(ContentSourceAdapter value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setRepositoryItemPropertyValue(mMutableItem, value,
                "contentSourceAdapter",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property customizationDataSelections
     *
     * @return The customizationDataSelections property of the object represented by this class
     * @throws EJBException
     */
    public List getCustomizationDataSelections() throws EJBException {
        // Each list element is wrapped through the factory and typed as
        // ContentSourceSetCustomizationDataSelection; the setter passes the same element class.
        return ((List)
                RJSupport.getRepositoryItemListPropertyValue
                        (mItem, "customizationDataSelections",
                                atg.searchadmin.repository.beans.
                                        _ContentSourceSetCustomizationDataSelectionHome_ReposImpl.
                                        sFactory,
                                ContentSourceSetCustomizationDataSelection.class));
    }

    /**
     * Property setter method for property customizationDataSelections
     *
     * @param value A new value for the customizationDataSelections property
     * @throws EJBException
     */
    public void setCustomizationDataSelections(List value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setRepositoryItemListPropertyValue(mMutableItem, value,
                "customizationDataSelections",
                "atg.searchadmin.repository.beans.ContentSource",
                ContentSourceSetCustomizationDataSelection.class);
    }

    /**
     * Property getter method for property docSetSubPath
     *
     * @return The docSetSubPath property of the object represented by this class
     * @throws EJBException
     */
    public String getDocSetSubPath() throws EJBException {
        return ((String)
                ((String) RJSupport.getPropertyValue
                        (mItem, "docSetSubPath")));
    }

    /**
     * Property setter method for property docSetSubPath
     *
     * @param value A new value for the docSetSubPath property
     * @throws EJBException
     */
    public void setDocSetSubPath(String value)
            throws EJBException {
        prepareInstanceForWrite();
        // The string is stored through toObject and read back with a plain cast; null is passed
        // through as the value.
        RJSupport.setPropertyValue(mMutableItem,
                RJSupport.toObject(value),
                "docSetSubPath",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property forceContentType
     *
     * @return The forceContentType property of the object represented by this class
     * @throws EJBException
     */
    public boolean isForceContentType() throws EJBException {
        // The stored value is converted to a primitive. Use getHasForceContentType to tell an
        // unset value apart from an explicit false.
        return ((boolean)
                ((boolean) RJSupport.toBoolean
                        ("atg.searchadmin.repository.beans.ContentSource", "forceContentType",
                                RJSupport.getPropertyValue(mItem, "forceContentType"))));
    }

    /**
     * Tells whether there is currently a value set for the property
     * forceContentType or not.
     *
     * @return boolean true or false, depending on whether the property is set
     * @throws EJBException
     */
    public boolean getHasForceContentType() throws EJBException {
        // A null stored value means the property is unset.
        return ((RJSupport.getPropertyValue(mItem, "forceContentType")) != null);
    }

    /**
     * Property setter method for property forceContentType
     *
     * @param value A new value for the forceContentType property
     * @throws EJBException
     */
    public void setForceContentType(boolean value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,
                RJSupport.toObject(value),
                "forceContentType",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Clears the value of the forceContentType property.
     *
     * @param value The new value of property HasForceContentType
     * @throws EJBException
     */
    public void setHasForceContentType(boolean value)
            throws EJBException {
        // Only clearing does anything here. Passing true has no effect; a value appears only
        // through setForceContentType. Clearing calls prepareInstanceForWrite first.
        if (!value) {
            prepareInstanceForWrite();
            RJSupport.setPropertyValue(mMutableItem, null, "forceContentType",
                    "atg.searchadmin.repository.beans.ContentSource");
        }
    }

    /**
     * Property getter method for property id
     *
     * @return The id property of the object represented by this class
     * @throws EJBException
     */
    public String getId() throws EJBException {
        return ((String)
                ((String) RJSupport.getPropertyValue
                        (mItem, "id")));
    }

    /**
     * Property setter method for property id
     *
     * @param value A new value for the id property
     * @throws EJBException
     */
    public void setId(String value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,
                RJSupport.toObject(value),
                "id",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property lastModified
     *
     * @return The lastModified property of the object represented by this class
     * @throws EJBException
     */
    public Timestamp getLastModified() throws EJBException {
        return ((Timestamp)
                ((Timestamp) RJSupport.getPropertyValue
                        (mItem, "lastModified")));
    }

    /**
     * Property setter method for property lastModified
     *
     * @param value A new value for the lastModified property
     * @throws EJBException
     */
    public void setLastModified(Timestamp value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,
                RJSupport.toObject(value),
                "lastModified",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property members
     *
     * @return The members property of the object represented by this class
     * @throws EJBException
     */
    public Set getMembers() throws EJBException {
        return ((Set)
                ((Set) RJSupport.getPropertyValue
                        (mItem, "members")));
    }

    /**
     * Property setter method for property members
     *
     * @param value A new value for the members property
     * @throws EJBException
     */
    public void setMembers(Set value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,
                RJSupport.toObject(value),
                "members",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property name
     *
     * @return The name property of the object represented by this class
     * @throws EJBException
     */
    public String getName() throws EJBException {
        return ((String)
                ((String) RJSupport.getPropertyValue
                        (mItem, "name")));
    }

    /**
     * Property setter method for property name
     *
     * @param value A new value for the name property
     * @throws EJBException
     */
    public void setName(String value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,
                RJSupport.toObject(value),
                "name",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property parent
     *
     * @return The parent property of the object represented by this class
     * @throws EJBException
     */
    public ContentSource getParent() throws EJBException {
        return ((ContentSource) RJSupport.getRepositoryItemPropertyValue
                (mItem, "parent",
                        atg.searchadmin.repository.beans.
                                _ContentSourceHome_ReposImpl.sFactory));
    }

    /**
     * Property setter method for property parent
     *
     * @param value A new value for the parent property
     * @throws EJBException
     */
    public void setParent(ContentSource value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setRepositoryItemPropertyValue(mMutableItem, value,
                "parent",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property parentLogicalPartition
     *
     * @return The parentLogicalPartition property of the object represented by this class
     * @throws EJBException
     */
    public LogicalPartition getParentLogicalPartition() throws EJBException {
        return ((LogicalPartition) RJSupport.getRepositoryItemPropertyValue
                (mItem, "parentLogicalPartition",
                        _LogicalPartitionHome_ReposImpl.sFactory));
    }

    /**
     * Property setter method for property parentLogicalPartition
     *
     * @param value A new value for the parentLogicalPartition property
     * @throws EJBException
     */
    public void setParentLogicalPartition(LogicalPartition value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setRepositoryItemPropertyValue(mMutableItem, value,
                "parentLogicalPartition",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property sharedId
     *
     * @return The sharedId property of the object represented by this class
     * @throws EJBException
     */
    public String getSharedId() throws EJBException {
        return ((String)
                ((String) RJSupport.getPropertyValue
                        (mItem, "sharedId")));
    }

    /**
     * Property setter method for property sharedId
     *
     * @param value A new value for the sharedId property
     * @throws EJBException
     */
    public void setSharedId(String value)
            throws EJBException {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,
                RJSupport.toObject(value),
                "sharedId",
                "atg.searchadmin.repository.beans.ContentSource");
    }

    /**
     * Property getter method for property type
     *
     * @return The type property of the object represented by this class
     * @throws EJBException
     */
    public ContentSourceType getType() throws EJBException {
        // The repository stores the raw enumeration value, and it is mapped back to a
        // ContentSourceType through sInstanceByValue.
        return ((ContentSourceType)
                ((ContentSourceType) RJSupport.getEnumerationByValue
                        (RJSupport.getPropertyValue(mItem, "type"),
                                ContentSourceType.sInstanceByValue,
                                "atg.searchadmin.repository.beans.ContentSourceType",
                                "type",
                                "atg.searchadmin.repository.beans.ContentSource")));
    }

    /**
     * Property setter method for property type
     *
     * @param value A new value for the type property
     * @throws EJBException
     */
    public void setType(ContentSourceType value)
            throws EJBException {
        prepareInstanceForWrite();
        // A null type is stored as null; otherwise only its mValue is stored, which the getter
        // maps back.
        RJSupport.setPropertyValue(mMutableItem,
                RJSupport.toObject((value == null) ? null : value.mValue),
                "type",
                "atg.searchadmin.repository.beans.ContentSource");
    }


    /**
     * Tells whether this instance has been removed from the repository or not.
     *
     * @return true, if the instance has been removed; false, otherwise
     * @throws EJBException if there is a failure in making this call
     */
    public boolean isRemoved() throws EJBException {
        // Asks about the backing item, unlike the base class, which always answers false.
        return (RJSupport.isRemoved(mItem));
    }

    /**
     * Writes any modifications to the underlying representation of the
     * instance to the repository.
     *
     * @throws EJBException if there is a failure in writing
     */
    public void writeInstance() throws EJBException {
        // Ensures a mutable item exists, so an instance that was only read can still be written.
        prepareInstanceForWrite();
        // mNewlyCreated tells the write whether the item is still new or already exists in the
        // repository.
        RJSupport.writeInstance(_ContentSourceHome_ReposImpl.sRepository,
                mMutableItem, mNewlyCreated,
                "atg.searchadmin.repository.beans.ContentSource");
        // Cleared only after a successful write, so later writes treat the item as existing. If
        // the write throws, the flag stays true.
        mNewlyCreated = false;
    }

    /**
     * Makes preparations for the underlying representation of the instance to
     * be accessed for writes.
     *
     * @throws EJBException if there is a failure in performing the required
     *                      preparations
     */
    public void prepareInstanceForWrite() throws EJBException {
        // The mutable item is fetched at most once per instance; later calls reuse it.
        if (mMutableItem == null) {
            mMutableItem =
                    RJSupport.prepareInstanceForWrite
                            (_ContentSourceHome_ReposImpl.sRepository,
                                    mItem, mMutableItem,
                                    "atg.searchadmin.repository.beans.ContentSource");
        }
    }

    /**
     * Returns an indication as to whether this class can be written to.
     *
     * @return <code>
     *         true</code> if a mutable backing item is available.
     */
    public boolean _isMutable() {
        // False for an instance made from an existing item until a setter, writeInstance or remove
        // has run.
        return (mMutableItem != null);
    }

    /**
     * Returns an EJB local handle for this instance's home.
     *
     * @return An EJB local handle
     */
    public EJBLocalHome getEJBLocalHome() {
        // The homes are the reverse of the bean class. Here the local home is the repository home,
        // and _getBeanHome gives the bean home.
        return (SearchAdminRepositoryHomes.reposImpl.mContentSourceHome);
    }

    /**
     * Returns a bean Impl object for this instance's bean home.
     *
     * @return A bean Impl object
     */
    public EJBLocalHome _getBeanHome() {
        return (SearchAdminRepositoryHomes.beanImpl.mContentSourceHome);
    }

    /**
     * Returns the repository item id as the primary key object.
     *
     * @return the repository item id for this item
     */
    public Object getPrimaryKey() {
        // The repository id serves as the key; mItem must be non-null.
        return mItem.getRepositoryId();
    }

    /**
     * Returns an indication of whether the passed in object is the same as
     * this instance of the bean.  The evaluation performed here is to see if
     * the backing item for both objects points to the same repository item.
     *
     * @param obj Another object
     * @return True, if this object and the passed in object are the same; false,
     * otherwise
     */
    public boolean isIdentical(EJBLocalObject obj) {
        // Identity means wrapping the same repository item, so two wrappers around one item are
        // identical. Any other class, including the bean class, is never identical.
        if (obj instanceof _ContentSource_ReposImpl) {
            return (RJSupport.isSameInstance
                    (mItem, ((_ContentSource_ReposImpl)
                            obj).mItem));
        }
        return false;
    }

    /**
     * Returns true if the argument is an instance of this class wrapping the
     * backing repository item of this class.  The evaluation performed
     * is to see if the backing item for both objects equals.
     *
     * @param obj Another object
     * @return True, if this object and the passed in object are the same; false,
     * otherwise
     */
    public boolean equals(Object obj) {
        // Equality follows the backing items, matching hashCode below, so both stay consistent in
        // hash-based collections.
        if (obj instanceof _ContentSource_ReposImpl) {
            return (mItem.equals
                    (((_ContentSource_ReposImpl)
                            obj).mItem));
        }
        return false;
    }

    /**
     * Returns the hash code of the repository item backing this bean.
     */
    public int hashCode() {
        // Uses the same item as equals; both fail if mItem is null.
        return mItem.hashCode();
    }

    /**
     * Removes this instance and its backing repository item from the
     * repository.
     *
     * @throws EJBException if there is a failure in removing the backing item
     */
    public void remove() throws EJBException {
        // Removal works on the mutable item, so one is obtained first when the instance was only
        // read.
        prepareInstanceForWrite();
        RJSupport.removeInstance
                (_ContentSourceHome_ReposImpl.sRepository, mMutableItem,
                        "contentSource",
                        "atg.searchadmin.repository.beans.ContentSource");
    }

}

package atg.searchadmin.repository.beans;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Do not try to edit or extend this class manually.
 *
 * @beanclass=atg.searchadmin.repository.beans.ContentSource
 */
public class _ContentSource_BeanImpl
        extends _ContentSource_Impl
        implements RJBeanObject {
    /**
     * Fixed so that serialized beans stay readable as long as the fields keep the same shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * member variable for property mExtraConfig
     */
    ExtraConfig mExtraConfig;

    /**
     * Returns the current value of property mExtraConfig.
     *
     * @return the current value of property mExtraConfig.
     */
    public ExtraConfig getExtraConfig() {
        return mExtraConfig;
    }

    /**
     * Sets the value of property mExtraConfig.
     *
     * @param value The new value of property mExtraConfig
     */
    public void setExtraConfig(ExtraConfig value) {
        mExtraConfig = value;
    }

    /**
     * member variable for property mContentSourceAdapter
     */
    ContentSourceAdapter mContentSourceAdapter;

    /**
     * Returns the current value of property mContentSourceAdapter.
     *
     * @return the current value of property mContentSourceAdapter.
     */
    public ContentSourceAdapter getContentSourceAdapter() {
        return mContentSourceAdapter;
    }

    /**
     * Sets the value of property mContentSourceAdapter.
     *
     * @param value The new value of property mContentSourceAdapter
     */
    public void setContentSourceAdapter(ContentSourceAdapter value) {
        mContentSourceAdapter = value;
    }

    /**
     * member variable for property mCustomizationDataSelections
     */
    List mCustomizationDataSelections = new ArrayList();

    /**
     * Returns the current value of property mCustomizationDataSelections.
     *
     * @return the current value of property mCustomizationDataSelections.
     */
    public List getCustomizationDataSelections() {
        // Returns the live list, not a copy, so changes made by callers change this bean. Starts
        // as an empty ArrayList, so it is never null unless null is passed to the setter.
        return mCustomizationDataSelections;
    }

    /**
     * Sets the value of property mCustomizationDataSelections.
     *
     * @param value The new value of property mCustomizationDataSelections
     */
    public void setCustomizationDataSelections(List value) {
        // Stores the reference as given; null is accepted and later returned as is.
        mCustomizationDataSelections = value;
    }

    /**
     * member variable for property mDocSetSubPath
     */
    String mDocSetSubPath;

    /**
     * Returns the current value of property mDocSetSubPath.
     *
     * @return the current value of property mDocSetSubPath.
     */
    public String getDocSetSubPath() {
        return mDocSetSubPath;
    }

    /**
     * Sets the value of property mDocSetSubPath.
     *
     * @param value The new value of property mDocSetSubPath
     */
    public void setDocSetSubPath(String value) {
        mDocSetSubPath = value;
    }

    /**
     * member variable for property mHasForceContentType
     */
    boolean mHasForceContentType = true;

    /**
     * member variable for property mForceContentType
     */
    boolean mForceContentType;

    /**
     * Returns the current value of property mForceContentType.
     *
     * @return the current value of property mForceContentType.
     */
    public boolean isForceContentType() {
        return mForceContentType;
    }

    /**
     * Tells whether there is currently a value set for the property
     * mForceContentType or not.
     *
     * @return boolean true or false, depending on whether the property is set
     * @throws EJBException
     */
    public boolean getHasForceContentType() throws EJBException {
        // Reports true on a fresh bean, because mHasForceContentType starts true even though no
        // value was ever set. The repository-backed version instead reports whether the item holds
        // a value.
        return mHasForceContentType;
    }

    /**
     * Sets the value of property mForceContentType.
     *
     * @param value The new value of property mForceContentType
     */
    public void setForceContentType(boolean value) {
        // Setting a value always marks the property as set, even when the value is false.
        mForceContentType = value;
        // Without this, a value set after clearing would still read as unset, and copyTo would
        // skip it.
        mHasForceContentType = true;
    }

    /**
     * Clears the value of the mForceContentType property.
     *
     * @param value The new value of property mHasForceContentType
     * @throws EJBException
     */
    public void setHasForceContentType(boolean value) throws EJBException {
        // Passing true only marks the property as set. It keeps whatever value mForceContentType
        // already holds.
        mHasForceContentType = value;
        if (!value) {
            // After clearing, isForceContentType reads false rather than keeping a stale true.
            mForceContentType = false;
        }
    }

    /**
     * member variable for property mId
     */
    String mId;

    /**
     * Returns the current value of property mId.
     *
     * @return the current value of property mId.
     */
    public String getId() {
        return mId;
    }

    /**
     * Sets the value of property mId.
     *
     * @param value The new value of property mId
     */
    public void setId(String value) {
        mId = value;
    }

    /**
     * member variable for property mLastModified
     */
    Timestamp mLastModified;

    /**
     * Returns the current value of property mLastModified.
     *
     * @return the current value of property mLastModified.
     */
    public Timestamp getLastModified() {
        return mLastModified;
    }

    /**
     * Sets the value of property mLastModified.
     *
     * @param value The new value of property mLastModified
     */
    public void setLastModified(Timestamp value) {
        mLastModified = value;
    }

    /**
     * member variable for property mMembers
     */
    Set mMembers;

    /**
     * Returns the current value of property mMembers.
     *
     * @return the current value of property mMembers.
     */
    public Set getMembers() {
        return mMembers;
    }

    /**
     * Sets the value of property mMembers.
     *
     * @param value The new value of property mMembers
     */
    public void setMembers(Set value) {
        mMembers = value;
    }

    /**
     * member variable for property mName
     */
    String mName;

    /**
     * Returns the current value of property mName.
     *
     * @return the current value of property mName.
     */
    public String getName() {
        return mName;
    }

    /**
     * Sets the value of property mName.
     *
     * @param value The new value of property mName
     */
    public void setName(String value) {
        mName = value;
    }

    /**
     * member variable for property mParent
     */
    ContentSource mParent;

    /**
     * Returns the current value of property mParent.
     *
     * @return the current value of property mParent.
     */
    public ContentSource getParent() {
        return mParent;
    }

    /**
     * Sets the value of property mParent.
     *
     * @param value The new value of property mParent
     */
    public void setParent(ContentSource value) {
        mParent = value;
    }

    /**
     * member variable for property mParentLogicalPartition
     */
    LogicalPartition mParentLogicalPartition;

    /**
     * Returns the current value of property mParentLogicalPartition.
     *
     * @return the current value of property mParentLogicalPartition.
     */
    public LogicalPartition getParentLogicalPartition() {
        return mParentLogicalPartition;
    }

    /**
     * Sets the value of property mParentLogicalPartition.
     *
     * @param value The new value of property mParentLogicalPartition
     */
    public void setParentLogicalPartition(LogicalPartition value) {
        mParentLogicalPartition = value;
    }

    /**
     * member variable for property mSharedId
     */
    String mSharedId;

    /**
     * Returns the current value of property mSharedId.
     *
     * @return the current value of property mSharedId.
     */
    public String getSharedId() {
        return mSharedId;
    }

    /**
     * Sets the value of property mSharedId.
     *
     * @param value The new value of property mSharedId
     */
    public void setSharedId(String value) {
        mSharedId = value;
    }

    /**
     * member variable for property mType
     */
    ContentSourceType mType;

    /**
     * Returns the current value of property mType.
     *
     * @return the current value of property mType.
     */
    public ContentSourceType getType() {
        return mType;
    }

    /**
     * Sets the value of property mType.
     *
     * @param value The new value of property mType
     */
    public void setType(ContentSourceType value) {
        mType = value;
    }

    /**
     * Writes any modifications to the underlying representation of the
     * instance to the repository.
     * <i>
     * No-op in this class.
     * </i>
     */
    public void writeInstance() throws EJBException {
    }

    /**
     * Makes preparations for the underlying representation of the instance to
     * be accessed for writes.
     * <i>
     * No-op in this class.
     * </i>
     */
    public void prepareInstanceForWrite() throws EJBException {
    }

    /**
     * Returns an indication as to whether this class can be written to.
     *
     * @return <code>
     *         true</code> from this class.
     */
    public boolean _isMutable() {
        // Always mutable, since every write only changes fields of this object.
        return true;
    }

    /**
     * Returns an EJB local handle for this instance's bean home.
     *
     * @return An EJB local handle
     */
    public EJBLocalHome getEJBLocalHome() {
        // A bean answers with the bean home, while _getRepositoryHome gives the repository-backed
        // home for the same item type.
        return SearchAdminRepositoryHomes.beanImpl.mContentSourceHome;
    }

    /**
     * Returns a repository Impl object for this instance's home.
     *
     * @return A repository Impl object
     */
    public EJBLocalHome _getRepositoryHome() {
        // This lets code holding a bean find the home that creates items backed by the repository.
        return SearchAdminRepositoryHomes.reposImpl.mContentSourceHome;
    }

    /**
     * Returns the primary key object taking this bean into account.
     * <i>
     * This bean does not have a primary key; this method will throw an
     * exception.
     * </i>
     *
     * @return Nothing; this method will throw an exception
     * @throws EJBException
     */
    public Object getPrimaryKey() throws EJBException {
        // A bean has no backing item, so there is no repository id to return as a key.
        return RJSupport.cantCallGetPrimaryKeyOnBean();
    }

    /**
     * Returns an indication of whether the passed in object is the same as
     * this instance of the bean.
     *
     * @param obj Another object
     * @return True, if this object and the passed in object are the same; false,
     * otherwise
     */
    public boolean isIdentical(EJBLocalObject obj) {
        // Identity is by reference only. Two beans with equal property values are not identical.
        return obj == this;
    }

    /**
     * Removes the instance from the repository.
     * <i>
     * This is a no-op on a bean, since a bean does not have a backing item.
     * </i>
     *
     * @throws RemoveException if there is a failure in removing the backing item
     */
    public void remove() throws RemoveException {
    }
}

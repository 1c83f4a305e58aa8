package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * This EJBLocalObject (bean) class is a local ejb for the
 * IndexVersion persistent repository item.
 */
public class _IndexVersion_ReposImpl
    extends _IndexVersion_Impl
    implements RepositoryItemWrapper, RJRepositoryObject
{
    /**
     * Wraps a RepositoryItem. Reads go to mItem, and writes go to mMutableItem, which is obtained
     * by prepareInstanceForWrite.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Passed to RJSupport.writeInstance and cleared after the first successful write.
     */
    public boolean isNewlyCreated()
    {
        return mNewlyCreated;
    }


    /** 
     * This is used to determine whether this mItem is persistent in the database or not.
     * True if this item is newly created and not in the database.
     */
    boolean mNewlyCreated;

    /**
     *  The Repository Item accessor for all the read/get methods on this "bean" instance.
     */
    RepositoryItem mItem;

    /**
     *  The MutableRepositoryItem accessor for all the write/set methods on this "bean" instance.
     *  It is set directly for newly created mutable items, otherwise on the first write.
     */
    MutableRepositoryItem mMutableItem;

    /**
     * Constructor
     * 
     * @param pItem  the backing {@link RepositoryItem} for this object.
     * @param pNewlyCreated true if the item is newly created.
     */
    _IndexVersion_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
    {
        mItem = pItem;
        mNewlyCreated = pNewlyCreated;

        // Only a newly created mutable item is written directly. An existing item gets its mutable
        // item on the first write, and reads keep going through mItem.
        if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
            mMutableItem = (MutableRepositoryItem) mItem;
    }

    /**
     * Constructor
     * 
     * @param pItem  the backing {@link RepositoryItem} for this object.
     */
    _IndexVersion_ReposImpl(RepositoryItem pItem)
    {
        // Leaves mNewlyCreated false and mMutableItem null until a write prepares one.
        mItem = pItem;
    }

    /**
     * Returns a string representation of this object.
     * 
     * @return The String representation of this object
     */
    public String toString()
    {
        return super.toString() + "[item=" + mItem + "]";
    }

    /**
     * Returns the repository item backing this IndexVersion object.
     * 
     * @return The RepositoryItem that backs this object.
     * 
     */
    public RepositoryItem _getRepositoryItem()
    {
        return mItem;
    }

    /**
     * Returns the value of the named property on this IndexVersion object.
     * This method is useful when you need the value of a property, but you
     * do not know the name or type of the property until runtime.
     * 
     * @param propertyName The name of the desired property.
     * 
     * @return Object containing the property's value.
     */
    public Object getPropertyValue(String propertyName)
    {
        return RJSupport.getPropertyValue(mItem, propertyName);
    }

    /**
     * Sets the value of the named property on this IndexVersion object.
     * This method is useful when you need to set the value of a property, but you
     * do not know the name or type of the property until runtime.
     * 
     * @param propertyName The name of the property whose value you wish to set.
     * 
     * @param value A reference to the new value.
     */
    public void setPropertyValue(String propertyName, Object value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
    }

    public int getCharSize()
        throws EJBException
    {
          // The raw value is handed to RJSupport.toInteger as stored. Use getHasCharSize to tell
          // an absent charSize from a stored one.
          return RJSupport.toInteger("atg.searchadmin.repository.beans.IndexVersion","charSize",RJSupport.getPropertyValue(mItem,"charSize"));
    }

    public boolean getHasCharSize()
        throws EJBException
    {
          // Present means the stored value is non-null.
          return RJSupport.getPropertyValue(mItem,"charSize") != null;
    }

    public void setCharSize(int value)
        throws EJBException
    {
        // The mutable item must exist before the write. Reads still go through mItem.
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"charSize","atg.searchadmin.repository.beans.IndexVersion");
    }

    public void setHasCharSize(boolean value)
        throws EJBException
    {
        // Only false has an effect: it stores null. Storing a value is what makes the property
        // present.
        if (!value)
        {
           prepareInstanceForWrite();
           RJSupport.setPropertyValue(mMutableItem,null,"charSize","atg.searchadmin.repository.beans.IndexVersion");
        }
    }

    public String getId()
        throws EJBException
    {
          return (String) RJSupport.getPropertyValue(mItem,"id");
    }

    public void setId(String value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"id","atg.searchadmin.repository.beans.IndexVersion");
    }

    public long getMajorVersion()
        throws EJBException
    {
          // Use getHasMajorVersion to tell an absent value from a stored one.
          return RJSupport.toLong("atg.searchadmin.repository.beans.IndexVersion","majorVersion",RJSupport.getPropertyValue(mItem,"majorVersion"));
    }

    public boolean getHasMajorVersion()
        throws EJBException
    {
          return RJSupport.getPropertyValue(mItem,"majorVersion") != null;
    }

    public void setMajorVersion(long value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"majorVersion","atg.searchadmin.repository.beans.IndexVersion");
    }

    public void setHasMajorVersion(boolean value)
        throws EJBException
    {
        if (!value)
        {
           prepareInstanceForWrite();
           RJSupport.setPropertyValue(mMutableItem,null,"majorVersion","atg.searchadmin.repository.beans.IndexVersion");
        }
    }

    public long getMinorVersion()
        throws EJBException
    {
          // Use getHasMinorVersion to tell an absent value from a stored one.
          return RJSupport.toLong("atg.searchadmin.repository.beans.IndexVersion","minorVersion",RJSupport.getPropertyValue(mItem,"minorVersion"));
    }

    public boolean getHasMinorVersion()
        throws EJBException
    {
          return RJSupport.getPropertyValue(mItem,"minorVersion") != null;
    }

    public void setMinorVersion(long value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"minorVersion","atg.searchadmin.repository.beans.IndexVersion");
    }

    public void setHasMinorVersion(boolean value)
        throws EJBException
    {
        if (!value)
        {
           prepareInstanceForWrite();
           RJSupport.setPropertyValue(mMutableItem,null,"minorVersion","atg.searchadmin.repository.beans.IndexVersion");
        }
    }

    public Platform getPlatform()
        throws EJBException
    {
        // The platform item is wrapped through the Platform home's factory, so a null property
        // yields null.
        return (Platform) RJSupport.getRepositoryItemPropertyValue(mItem, "platform", _PlatformHome_ReposImpl.sFactory);
    }

    public void setPlatform(Platform value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "platform", "atg.searchadmin.repository.beans.IndexVersion");
    }

    /**
     * Returns the removed state of this IndexVersion object.
     * 
     * @return true if this object has been removed from the repository.
     */
    public boolean isRemoved ()
        throws EJBException
    {
        return RJSupport.isRemoved(mItem);
    }

    /**
     * Saves changes made to the backing repository item.
     */
    public void writeInstance()
        throws EJBException
    {
        // The mutable item is obtained before saving. mNewlyCreated is cleared only after
        // RJSupport.writeInstance returns, so a save that throws leaves it set for the next
        // attempt.
        prepareInstanceForWrite();
        RJSupport.writeInstance(_IndexVersionHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated,"atg.searchadmin.repository.beans.IndexVersion");
        mNewlyCreated = false;
    }

    /**
     * Prepares this IndexVersion object for updates by obtaining
     * a mutable version of the backing repository item.
     */
    public void prepareInstanceForWrite()
                  throws EJBException
    {
        // The mutable item is obtained once per object, and later calls keep it.
        if(mMutableItem == null)
        {
            mMutableItem = RJSupport.prepareInstanceForWrite(_IndexVersionHome_ReposImpl.sRepository,mItem,mMutableItem,"atg.searchadmin.repository.beans.IndexVersion");
        }
    }

    /**
     * Returns true if this object has a mutable repository item.
     */
    public boolean _isMutable()
    {
         // False until the first write, unless the item was newly created and mutable.
         return mMutableItem != null;
    }

    /**
     * Returns the local home interface of the EJB repository based
     * version of this object instance.
     */
    public EJBLocalHome getEJBLocalHome()
    {
        return SearchAdminRepositoryHomes.reposImpl.mIndexVersionHome;
    }

    /**
     * Returns the local home interface of the bean based version of this object instance.
     */
    public EJBLocalHome _getBeanHome()
    {
        return SearchAdminRepositoryHomes.beanImpl.mIndexVersionHome;
    }

    /**
     * Returns the primary key for this object.
     *
     * @return an Object instance representing the IndexVersion
     *     object's primary key. The primary key property corresponds to the repository 
     *     item Id property.
     */
    public Object getPrimaryKey()
    {
        // The primary key is the repository id of the backing item.
        return mItem.getRepositoryId();
    }

    /**
     * Returns true if the passed object is the same as this local object instance.
     */
    public boolean isIdentical(EJBLocalObject obj)
    {
        // Objects of any other type, beans included, are never identical to this one.
        if (obj instanceof _IndexVersion_ReposImpl)
            return RJSupport.isSameInstance(mItem,((_IndexVersion_ReposImpl)obj).mItem);
        else
            return false;
    }

    /**
     * Returns true if the passed object wraps an equal repository item.
     */
    public boolean equals(Object obj)
    {
        // equals and hashCode both go through mItem, which keeps them consistent. A null mItem
        // throws NullPointerException.
        if (obj instanceof _IndexVersion_ReposImpl)
            return mItem.equals(((_IndexVersion_ReposImpl)obj).mItem);
        else
            return false;
    }

    /**
     * Returns the Hash code for this local object instance.
     */
    public int hashCode()
    {
        return mItem.hashCode();
    }

    /**
     * Removes this object instance from the repository
     */
    public void remove()
        throws EJBException
    {
        // Removal works on the mutable item, so one is obtained first.
        prepareInstanceForWrite();
        RJSupport.removeInstance(_IndexVersionHome_ReposImpl.sRepository,mMutableItem,"indexVersion","atg.searchadmin.repository.beans.IndexVersion");
    }

}

package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * This EJBLocalObject (bean) class is a non-persistent local ejb for the
 * Platform repository item.
 */
public class _Platform_BeanImpl
    extends _Platform_Impl
    implements RJBeanObject
{
    /**
     * In-memory Platform with no backing item. Each numeric property pairs a value with a
     * has-flag, and id uses null for no value.
     */
    private static final long serialVersionUID = 1L;
    // Instance variable for property: id
    String mId;

    // Instance variables for property: maxPartitionSize
    long mMaxPartitionSize;
    /**
     * Starts true, so a fresh bean reports maxPartitionSize as present with value 0.
     */
    boolean mHasMaxPartitionSize = true;

    // Instance variables for property: platformId
    long mPlatformId;
    /**
     * Starts true, so a fresh bean reports platformId as present with value 0.
     */
    boolean mHasPlatformId = true;

    /**
     * Returns the value of the <code>id</code> property.
     * 
     * @return id of the platform.
     */
    public String getId()
    {
        return this.mId;
    }

    /**
     * Sets the value of the <code>id</code> property to the specified value.
     * 
     * @param value id of the platform. The passed value.
     */
    public void setId(String value)
    {
        this.mId = value;
    }

    /**
     * Returns the value of the <code>maxPartitionSize</code> property.
     * 
     * @return maximum partition size of the platform.
     */
    public long getMaxPartitionSize()
    {
        return this.mMaxPartitionSize;
    }

    /**
     * Determines whether the <code>maxPartitionSize</code> property has a value.
     * 
     * @return true if the property has a value
     */
    public boolean getHasMaxPartitionSize() throws EJBException
    {
        return this.mHasMaxPartitionSize;
    }

    /**
     * Sets the value of the <code>maxPartitionSize</code> property to the specified value.
     * 
     * @param value maximum partition size of the platform. The passed value.
     */
    public void setMaxPartitionSize(long value)
    {
        this.mMaxPartitionSize = value;
        // Any call marks the value present, 0 included.
        this.mHasMaxPartitionSize = true;
    }

    /**
     * Sets whether the <code>maxPartitionSize</code> property has a value;
     * passing false discards the value.
     * 
     * @param value false to discard the value
     */
    public void setHasMaxPartitionSize(boolean value) throws EJBException
    {
        this.mHasMaxPartitionSize = value;
        if (!value) {
            // Clearing resets the value to 0, so an absent value still reads 0. Passing true keeps
            // the current value.
            this.mMaxPartitionSize = 0;
        }
    }

    /**
     * Returns the value of the <code>platformId</code> property.
     * 
     * @return id of this platform.
     */
    public long getPlatformId()
    {
        return this.mPlatformId;
    }

    /**
     * Determines whether the <code>platformId</code> property has a value.
     * 
     * @return true if the property has a value
     */
    public boolean getHasPlatformId() throws EJBException
    {
        return this.mHasPlatformId;
    }

    /**
     * Sets the value of the <code>platformId</code> property to the specified value.
     * 
     * @param value id of this platform. The passed value.
     */
    public void setPlatformId(long value)
    {
        this.mPlatformId = value;
        // Any call marks the value present, 0 included.
        this.mHasPlatformId = true;
    }

    /**
     * Sets whether the <code>platformId</code> property has a value;
     * passing false discards the value.
     * 
     * @param value false to discard the value
     */
    public void setHasPlatformId(boolean value) throws EJBException
    {
        this.mHasPlatformId = value;
        if (!value) {
            // Clearing resets the value to 0. Passing true keeps the current value.
            this.mPlatformId = 0;
        }
    }

    /**
     * Does nothing; bean objects are not saved to the repository.
     */
    public void writeInstance() throws EJBException
    {
    }

    /**
     * Does nothing; bean objects are always writable.
     */
    public void prepareInstanceForWrite() throws EJBException
    {
    }

    /**
     * Always returns true; bean objects are always writable.
     */
    public boolean _isMutable()
    {
        return true;
    }

    /**
     * Returns the local home interface of this bean object instance.
     */
    public EJBLocalHome getEJBLocalHome()
    {
        // This is the bean home. _getRepositoryHome gives the persistent counterpart.
        return SearchAdminRepositoryHomes.beanImpl.mPlatformHome;
    }

    /**
     * Returns the local home interface of the EJB repository based
     * version of this object instance.
     */
    public EJBLocalHome _getRepositoryHome()
    {
        return SearchAdminRepositoryHomes.reposImpl.mPlatformHome;
    }

    /**
     * This always throws an exception because EJB local beans do not expose a primary keys across the local interface.
     * 
     * @return Always throws exception and never returns a value
     */
    public Object getPrimaryKey() throws EJBException
    {
        return RJSupport.cantCallGetPrimaryKeyOnBean();
    } 

    /**
     * Returns true if the passed object is the same as this local object instance.
     */
    public boolean isIdentical(EJBLocalObject obj)
    {
        // Identity is reference equality, so two beans with equal values are not identical.
        return (obj == this);
    }

    /**
     * Does nothing; bean objects are not stored in the repository.
     */
    public void remove() throws RemoveException
    {
    }

}

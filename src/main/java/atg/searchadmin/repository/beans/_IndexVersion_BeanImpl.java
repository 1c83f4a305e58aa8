package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * This EJBLocalObject (bean) class is a non-persistent local ejb for the
 * IndexVersion repository item.
 */
public class _IndexVersion_BeanImpl
    extends _IndexVersion_Impl
    implements RJBeanObject
{
    /**
     * In-memory IndexVersion with no backing item. Each numeric property pairs a value with a
     * has-flag, while id and platform use null for no value.
     */
    private static final long serialVersionUID = 1L;
    // Instance variables for property: charSize
    int mCharSize;
    /**
     * The flags start true, so a fresh bean reports charSize as present with value 0. copyTo from
     * a fresh bean therefore writes an explicit 0 rather than clearing the destination.
     */
    boolean mHasCharSize = true;

    // Instance variable for property: id
    String mId;

    // Instance variables for property: majorVersion
    long mMajorVersion;
    /**
     * Starts true, like mHasCharSize.
     */
    boolean mHasMajorVersion = true;

    // Instance variables for property: minorVersion
    long mMinorVersion;
    /**
     * Starts true, like mHasCharSize.
     */
    boolean mHasMinorVersion = true;

    // Instance variable for property: platform
    Platform mPlatform;

    /**
     * Returns the value of the <code>charSize</code> property.
     * 
     * @return Number of characters requested in a window for the search result
     */
    public int getCharSize()
    {
        return this.mCharSize;
    }

    /**
     * Determines whether the <code>charSize</code> property has a value.
     * 
     * @return true if the property has a value
     */
    public boolean getHasCharSize() throws EJBException
    {
        return this.mHasCharSize;
    }

    /**
     * Sets the value of the <code>charSize</code> property to the specified value.
     * 
     * @param value Number of characters requested in a window for the search result The passed value.
     */
    public void setCharSize(int value)
    {
        this.mCharSize = value;
        // Any call marks the value present, 0 included, so setCharSize(0) differs from
        // setHasCharSize(false).
        this.mHasCharSize = true;
    }

    /**
     * Sets whether the <code>charSize</code> property has a value;
     * passing false discards the value.
     * 
     * @param value false to discard the value
     */
    public void setHasCharSize(boolean value) throws EJBException
    {
        this.mHasCharSize = value;
        // Clearing resets the value to 0, so an absent charSize still reads 0. Passing true only
        // sets the flag and keeps the current value.
        if (!value) {
            this.mCharSize = 0;
        }
    }

    /**
     * Returns the value of the <code>id</code> property.
     * 
     * @return id of the search version
     */
    public String getId()
    {
        return this.mId;
    }

    /**
     * Sets the value of the <code>id</code> property to the specified value.
     * 
     * @param value id of the search version The passed value.
     */
    public void setId(String value)
    {
        this.mId = value;
    }

    /**
     * Returns the value of the <code>majorVersion</code> property.
     * 
     * @return major version of the search version
     */
    public long getMajorVersion()
    {
        return this.mMajorVersion;
    }

    /**
     * Determines whether the <code>majorVersion</code> property has a value.
     * 
     * @return true if the property has a value
     */
    public boolean getHasMajorVersion() throws EJBException
    {
        return this.mHasMajorVersion;
    }

    /**
     * Sets the value of the <code>majorVersion</code> property to the specified value.
     * 
     * @param value major version of the search version The passed value.
     */
    public void setMajorVersion(long value)
    {
        this.mMajorVersion = value;
        this.mHasMajorVersion = true;
    }

    /**
     * Sets whether the <code>majorVersion</code> property has a value;
     * passing false discards the value.
     * 
     * @param value false to discard the value
     */
    public void setHasMajorVersion(boolean value) throws EJBException
    {
        this.mHasMajorVersion = value;
        // Clearing resets the value to 0. Passing true keeps the current value.
        if (!value) {
            this.mMajorVersion = 0;
        }
    }

    /**
     * Returns the value of the <code>minorVersion</code> property.
     * 
     * @return minor version of the search version
     */
    public long getMinorVersion()
    {
        return this.mMinorVersion;
    }

    /**
     * Determines whether the <code>minorVersion</code> property has a value.
     * 
     * @return true if the property has a value
     */
    public boolean getHasMinorVersion() throws EJBException
    {
        return this.mHasMinorVersion;
    }

    /**
     * Sets the value of the <code>minorVersion</code> property to the specified value.
     * 
     * @param value minor version of the search version The passed value.
     */
    public void setMinorVersion(long value)
    {
        this.mMinorVersion = value;
        this.mHasMinorVersion = true;
    }

    /**
     * Sets whether the <code>minorVersion</code> property has a value;
     * passing false discards the value.
     * 
     * @param value false to discard the value
     */
    public void setHasMinorVersion(boolean value) throws EJBException
    {
        this.mHasMinorVersion = value;
        // Clearing resets the value to 0. Passing true keeps the current value.
        if (!value) {
            this.mMinorVersion = 0;
        }
    }

    /**
     * Returns the value of the <code>platform</code> property.
     * 
     * @return platform for the version
     */
    public Platform getPlatform()
    {
        return this.mPlatform;
    }

    /**
     * Sets the value of the <code>platform</code> property to the specified value.
     * 
     * @param value platform for the version The passed value.
     */
    public void setPlatform(Platform value)
    {
        this.mPlatform = value;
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
        return SearchAdminRepositoryHomes.beanImpl.mIndexVersionHome;
    }

    /**
     * Returns the local home interface of the EJB repository based
     * version of this object instance.
     */
    public EJBLocalHome _getRepositoryHome()
    {
        return SearchAdminRepositoryHomes.reposImpl.mIndexVersionHome;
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

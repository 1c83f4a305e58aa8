/*
 * Presents one repository item of the registeredImplementation descriptor as a
 * RegisteredImplementation. Getters read named properties from the original item. Setters,
 * setPropertyValue, writeInstance and remove first call prepareInstanceForWrite, which obtains a
 * mutable item once and keeps it in mMutableItem. Writing and removing go through the static
 * sRepository of _RegisteredImplementationHome_ReposImpl, so that home must have been constructed
 * first. Equality, hashing and the primary key all come from the wrapped item.
 */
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
 * Implementation of RegisteredImplementation that wraps a repository item.
 */
public class _RegisteredImplementation_ReposImpl extends _RegisteredImplementation_Impl implements RepositoryItemWrapper, RJRepositoryObject {

    private static final long serialVersionUID = 1L;
  
    /**
     * Always the item passed in; reads go through it even after a mutable item has been obtained.
     */
    RepositoryItem mItem;
    /**
     * Null until a write is prepared, except for a newly created item that already is a
     * MutableRepositoryItem; once set, nothing here clears it.
     */
    MutableRepositoryItem mMutableItem;
    /**
     * Tells writeInstance whether to save the item as new; it is cleared only after writeInstance
     * returns normally.
     */
    boolean mNewlyCreated;

    public boolean isNewlyCreated() {
        return mNewlyCreated;
    }

    // implement constructor methods
        
    _RegisteredImplementation_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
    {
        mItem = pItem;
        mNewlyCreated = pNewlyCreated;
        // A newly created mutable item can be written directly, so it is stored at once; for
        // existing items mMutableItem stays null and is fetched lazily. Example: a transient
        // MutableRepositoryItem from the home's factory sets both fields here, so _isMutable is
        // true at once.
        if (mNewlyCreated && (mItem instanceof MutableRepositoryItem)) {
            mMutableItem = (MutableRepositoryItem)mItem;
        }
    }
  
    /**
     * Leaves mNewlyCreated false and mMutableItem null, so this wrapper treats the item as
     * existing and prepares a mutable item on its first write.
     */
    _RegisteredImplementation_ReposImpl(RepositoryItem pItem)
    {
        mItem = pItem;
    }
  
    public String toString() {
        return super.toString() + "[item=" + mItem + "]";
    }

    // implement RepositoryItemWrapper methods
    
    public RepositoryItem _getRepositoryItem() {
        return mItem;
    }

    public Object getPropertyValue(String propertyName) {
        return RJSupport.getPropertyValue(mItem, propertyName);
    }

    public void setPropertyValue(String propertyName, Object value)
    throws EJBException
    {
        // Like the typed setters, this calls prepareInstanceForWrite first, so that mMutableItem
        // is non-null when it is passed on.
        prepareInstanceForWrite();
        // Unlike the typed setters, the value is passed without RJSupport.toObject and with null
        // in place of the interface name.
        RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
    }
  
    // implement/override RegisteredImplementation methods

    public String getDescription()
        throws EJBException
    {
        // Property names are passed exactly as written, with Description and Name capitalized and
        // the rest not; the cast means a non-String value throws ClassCastException.
        return (String)RJSupport.getPropertyValue(mItem, "Description");
    }
          
    public void setDescription(String value)
        throws EJBException
    {
        prepareInstanceForWrite();
        // The value goes through RJSupport.toObject and is set on the mutable item, not on mItem.
        RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "Description", "atg.searchadmin.repository.beans.RegisteredImplementation");
    }
        
    public String getName()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue(mItem, "Name");
    }
          
    public void setName(String value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "Name", "atg.searchadmin.repository.beans.RegisteredImplementation");
    }
        
    public String getClassLoader()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue(mItem, "classLoader");
    }
          
    public void setClassLoader(String value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "classLoader", "atg.searchadmin.repository.beans.RegisteredImplementation");
    }
        
    public String getClassName()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue(mItem, "className");
    }
          
    public void setClassName(String value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "className", "atg.searchadmin.repository.beans.RegisteredImplementation");
    }
        
    public String getId()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue(mItem, "id");
    }
          
    public void setId(String value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.RegisteredImplementation");
    }
        
    public String getInterface()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue(mItem, "interface");
    }
          
    public void setInterface(String value)
        throws EJBException
    {
        prepareInstanceForWrite();
        RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "interface", "atg.searchadmin.repository.beans.RegisteredImplementation");
    }
      
  /**
   * Overrides the base class's constant false by asking RJSupport about the wrapped item.
   */
  public boolean isRemoved()
    throws EJBException
  {
    return RJSupport.isRemoved(mItem);
  }

    // implement RJRepositoryObject methods
    
    public void writeInstance() throws EJBException {
        prepareInstanceForWrite();
        // mNewlyCreated is read before it is cleared, so the first write of a created item passes
        // true and every later write passes false.
        RJSupport.writeInstance(_RegisteredImplementationHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.RegisteredImplementation");
        mNewlyCreated = false;
    }

    public void prepareInstanceForWrite() throws EJBException {
        // The lookup runs only while mMutableItem is null, so repeated setter calls reuse the same
        // mutable item; the mMutableItem argument is therefore null whenever this call runs.
        if (mMutableItem == null) mMutableItem =
            RJSupport.prepareInstanceForWrite(_RegisteredImplementationHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.RegisteredImplementation");
    }

    public boolean _isMutable() {
        return (mMutableItem != null);
    }

    /**
     * Mirrors the bean class: this object's EJB home is the repository home, and _getBeanHome
     * gives the in-memory one.
     */
    public EJBLocalHome getEJBLocalHome() {
        return SearchAdminRepositoryHomes.reposImpl.mRegisteredImplementationHome;
    }
    public EJBLocalHome _getBeanHome() {
        return SearchAdminRepositoryHomes.beanImpl.mRegisteredImplementationHome;
    }

    /**
     * Returns the repository id of this object
     */
    public Object getPrimaryKey() {
        return mItem.getRepositoryId();
    }
    

    /**
     * Compares EJBLocalObjects by their repository items
     */
    public boolean isIdentical(EJBLocalObject obj) {
        // Only another repository wrapper can match, and the test is RJSupport.isSameInstance,
        // whereas equals uses mItem.equals.
        if (obj instanceof _RegisteredImplementation_ReposImpl)
            return RJSupport.isSameInstance(mItem, ((_RegisteredImplementation_ReposImpl)obj).mItem);
        return false;
    }

    /**
     * Overrides Object method to compare repository items
     */
    public boolean equals(Object obj) {
        // equals and hashCode both delegate to mItem, which keeps them consistent; a null mItem
        // throws NullPointerException.
        if (obj instanceof _RegisteredImplementation_ReposImpl)
            return mItem.equals(((_RegisteredImplementation_ReposImpl)obj).mItem);
        return false;
    }
    

    /**
     * Overrides Object method to use repository item hashcode
     */
    public int hashCode() {
        return mItem.hashCode();
    }
    

    /**
     * Removes the underlying repository item
     */
    public void remove() throws EJBException {
        prepareInstanceForWrite();
        // Removal goes through the mutable item, so it also forces prepareInstanceForWrite first
        // and needs the static sRepository to be set.
        RJSupport.removeInstance(_RegisteredImplementationHome_ReposImpl.sRepository, mMutableItem, "registeredImplementation", "atg.searchadmin.repository.beans.RegisteredImplementation");
    }

}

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
 * A generated class which acts as an EJB style view onto a RepositoryItem.
 */
public class _ExtraConfig_ReposImpl extends _ExtraConfig_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  //-------------------------------------
  /** @generated */
  RepositoryItem mItem;

  /** @generated */
  MutableRepositoryItem mMutableItem;

  /** @generated */
  boolean mNewlyCreated;

  /**
   * Whether the wrapped repository item was newly created and not yet written.
   * @generated
   */
  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }

  /** @generated */
  _ExtraConfig_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
      mMutableItem = (MutableRepositoryItem) mItem;
  }

  /** @generated */
  _ExtraConfig_ReposImpl(RepositoryItem pItem) {
    mItem = pItem;
  }

  /**
   * @generated
   */
  public String toString() {
    return super.toString() + "[item=" + mItem + "]";
  }

  /** 
   * For internal use only.
   * @generated
   */
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }
  
  /*
   * @generated
   * @see atg.repository.tojava.runtime.RJSupport#getPropertyValue
   */
  public Object getPropertyValue(String propertyName) { 
    return RJSupport.getPropertyValue(mItem, propertyName); 
  }

  /*
   * @generated
   */
  public void setPropertyValue(String propertyName, Object value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null); 
  }

  //-------------------------------------
  // configuration property

  /**
   * Get accessor for configuration
   * @generated
   */
  public String getConfiguration()
         throws EJBException
  { 
    return (String) RJSupport.getPropertyValue(mItem, "configuration");
  }

  /**
   * Set accessor for configuration
   * @generated
   */
  public void setConfiguration(String value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue
    (
      mMutableItem,
      RJSupport.toObject(value),
      "configuration",
      "atg.searchadmin.repository.beans.ExtraConfig"
    );
  }

  //-------------------------------------
  // id property

  /**
   * Get accessor for id
   * @generated
   */
  public String getId()
         throws EJBException
  { 
    return (String) RJSupport.getPropertyValue(mItem, "id");
  }

  /**
   * Set accessor for id
   * @generated
   */
  public void setId(String value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue
    (
      mMutableItem,
      RJSupport.toObject(value),
      "id",
      "atg.searchadmin.repository.beans.ExtraConfig"
    );
  }

  /*
   * @generated
   * @see atg.repository.tojava.runtime.RJSupport#isRemoved
   */
  public boolean isRemoved()
         throws EJBException
  { 
    return RJSupport.isRemoved(mItem); 
  }

  /**
   * Writes the wrapped repository item, using the RJSupport helper to do so.
   * @see atg.repository.tojava.runtime.RJSupport#writeInstance
   * @generated
   */
  public void writeInstance()
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.writeInstance(_ExtraConfigHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.ExtraConfig");
    mNewlyCreated = false;
  }

  /**
   * Obtains a MutableRepositoryItem, if necessary, so that persistent
   * properties can be set on this instance.
   * @see atg.repository.tojava.runtime.RJSupport#prepareInstanceForWrite
   * @generated
   */
  public void prepareInstanceForWrite()
         throws EJBException
  {
    if (mMutableItem == null)
    {
      mMutableItem = RJSupport.prepareInstanceForWrite
      (
        _ExtraConfigHome_ReposImpl.sRepository,
        mItem,
        mMutableItem,
        "atg.searchadmin.repository.beans.ExtraConfig"
      );
    }
  }

  /**
   * @generated
   */
  public boolean _isMutable() { return mMutableItem != null; }


  /* Returns the local home interface of this EJB.
   * @generated
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mExtraConfigHome;
  }

  /* Returns the local home interface associated with the bean of this EJB.
   * @generated
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mExtraConfigHome;
  }

  /**
   * Get accessor for this instance's primary key
   * @generated
   * @see javax.ejb.EJBLocalObject#getPrimaryKey
   */
  public Object getPrimaryKey()
  {
    return mItem.getRepositoryId();
  }

  /*
   * @generated
   * @see javax.ejb.EJBLocalObject#isIdentical
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    if (obj instanceof _ExtraConfig_ReposImpl)
    {
      return RJSupport.isSameInstance(mItem, ((_ExtraConfig_ReposImpl)obj).mItem);
    }
    else
    {
      return false;
    }
  }


  /**
   * Returns true if another _ExtraConfig_ReposImpl
   * wraps the same RepositoryItem
   * @generated
   * @see java.lang.Object#equals
   */
  public boolean equals(Object obj)
  {
    return (obj instanceof _ExtraConfig_ReposImpl) ? mItem.equals(((_ExtraConfig_ReposImpl)obj).mItem) : false;    
  }

  /** 
   * @generated
   * @see java.lang.Object#hashCode
   */
  public int hashCode()
  {
    return mItem.hashCode();
  }

  /**          
   * remove method should be called on the object, not the home interface
   * @generated
   * @see atg.repository.tojava.runtime.RJSupport#removeInstance
   * @see javax.ejb.EJBLocalObject#remove
   */
  public void remove()
      throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.removeInstance(_ExtraConfigHome_ReposImpl.sRepository, mMutableItem, "extraConfig", "atg.searchadmin.repository.beans.ExtraConfig");    
  }

}

package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Bean-based implementation of SyncStepOption.
 **/
@SuppressWarnings("all")
public class _SyncStepOption_BeanImpl
  extends _SyncStepOption_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1;

  //-------------------------------------
  // members
  //-------------------------------------

  String mName;
  /**
   * Holds the enumeration object itself, while the item-backed version stores its mValue.
   */
  SyncStepOptionOptionType mOptionType;

  //-------------------------------------
  // methods
  //-------------------------------------

  public String getName ()
  {
    return mName;
  }

  public void setName (String pValue)
  {
    mName = pValue;
  }

  //-------------------------------------

  public SyncStepOptionOptionType getOptionType ()
  {
    return mOptionType;
  }

  public void setOptionType (SyncStepOptionOptionType pValue)
  {
    mOptionType = pValue;
  }

  //-------------------------------------
  // EJB methods

  /**
   * Does nothing for bean-based objects.
   **/
  public void writeInstance ()
    throws EJBException
  {
  }

  /**
   * Does nothing for bean-based objects.
   **/
  public void prepareInstanceForWrite ()
    throws EJBException
  {
  }

  /**
   * Return true, since this object is backed directly by the bean instance.
   **/
  public boolean _isMutable ()
  {
    // Values live in the bean's fields, so the object is always writable and never needs
    // preparing.
    return true;
  }

  /**
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome
   **/
  public EJBLocalHome getEJBLocalHome ()
  {
    // The local home is the bean home. _getRepositoryHome gives the item-backed counterpart, the
    // reverse of the pairing in _SyncStepOption_ReposImpl.
    return SearchAdminRepositoryHomes.beanImpl.mSyncStepOptionHome;
  }

  /**
   * @see atg.repository.tojava.runtime.RJBeanObject#_getRepositoryHome
   **/
  public EJBLocalHome _getRepositoryHome ()
  {
    return SearchAdminRepositoryHomes.reposImpl.mSyncStepOptionHome;
  }

  /**
   * @see javax.ejb.EJBLocalObject#getPrimaryKey
   **/
  public Object getPrimaryKey ()
    throws EJBException
  {
    // A bean object has no repository id to return.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * @see javax.ejb.EJBLocalObject#isIdentical
   **/
  public boolean isIdentical (EJBLocalObject obj)
  {
    // A bean-based object is identical only to itself.
    return (obj == this);
  }

  /**
   * Does nothing for bean-based objects.
   **/
  public void remove ()
    throws RemoveException
  {
  }
}

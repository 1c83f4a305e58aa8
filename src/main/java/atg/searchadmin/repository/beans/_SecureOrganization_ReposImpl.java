/*
 * Wraps one secureOrganization repository item. Getters read properties from mItem. Setters,
 * writeInstance and remove go through a writable item, mMutableItem, which prepareInstanceForWrite
 * obtains lazily. A newly created item that is already mutable is written to directly.
 * writeInstance hands the mutable item to the repository found by
 * _SecureOrganizationHome_ReposImpl and then clears the newly-created flag. Parent and
 * search-project values come back wrapped by the homes' shared factories.
 */
package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _SecureOrganization_ReposImpl extends _SecureOrganization_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;

  RepositoryItem mItem;
  public boolean isNewlyCreated() { return (mNewlyCreated); }
  /**
   * Stays null until a write is prepared, unless the item is new and already mutable. _isMutable
   * reports whether this field is set.
   */
  MutableRepositoryItem mMutableItem;
  boolean mNewlyCreated;

  _SecureOrganization_ReposImpl (RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // Only a newly created item is used as its own mutable copy; an existing item waits for
    // prepareInstanceForWrite.
    if (mNewlyCreated)
      if (mItem instanceof MutableRepositoryItem)
        mMutableItem = ((MutableRepositoryItem) mItem);
  }

  /**
   * Leaves mMutableItem null and mNewlyCreated false, so the wrapper treats the item as an
   * existing one.
   */
  _SecureOrganization_ReposImpl (RepositoryItem pItem)
  {
    mItem = pItem;
  }

  public String toString() 
  {
  return (super.toString() + "[item=" + mItem + "]");
  }

  public RepositoryItem _getRepositoryItem()
  {
  return (mItem);
  }

  public Object getPropertyValue(String propertyName)
  {
  return (RJSupport.getPropertyValue(mItem, propertyName));
  }

  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
  {
  prepareInstanceForWrite();
  // Passes null where the typed setters pass the bean interface name.
  RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  public String getId()
    throws EJBException 
  {
  return ((String) RJSupport.getPropertyValue(mItem, "id"));
  }

  public void setId(String value)
    throws EJBException 
  {
  prepareInstanceForWrite();
  RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.SecureOrganization");
  }

  public String getName()
    throws EJBException 
  {
  return ((String) RJSupport.getPropertyValue(mItem, "name"));
  }

  public void setName(String value)
    throws EJBException 
  {
  prepareInstanceForWrite();
  RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "name", "atg.searchadmin.repository.beans.SecureOrganization");
  }

  public SecureOrganization getParent()
    throws EJBException 
  {
  // The parent item is wrapped through sFactory, so it comes back as another
  // _SecureOrganization_ReposImpl, or null when there is no parent item.
  return ((SecureOrganization) RJSupport.getRepositoryItemPropertyValue(mItem, "parent", _SecureOrganizationHome_ReposImpl.sFactory));
  }

  public void setParent(SecureOrganization value)
    throws EJBException 
  {
  prepareInstanceForWrite();
  RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "parent", "atg.searchadmin.repository.beans.SecureOrganization");
  }

  public Set getSearchProjects()
    throws EJBException 
  {
  // Each project item is wrapped by the search-project home's factory.
  return (RJSupport.getRepositoryItemSetPropertyValue(mItem, "searchProjects", _SearchProjectHome_ReposImpl.sFactory, SearchProject.class));
  }

  public void setSearchProjects(Set value)
    throws EJBException 
  {
  prepareInstanceForWrite();
  RJSupport.setRepositoryItemSetPropertyValue(mMutableItem, value, "searchProjects", "atg.searchadmin.repository.beans.SecureOrganization", SearchProject.class);
  }

  public boolean isRemoved ()
    throws EJBException 
  {
  return (RJSupport.isRemoved(mItem));
  }

  public void writeInstance()
    throws EJBException 
  {
  prepareInstanceForWrite();
  RJSupport.writeInstance(_SecureOrganizationHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.SecureOrganization");
  // Cleared after the first write, so any later write passes false as the newly-created flag.
  mNewlyCreated = false;
  }

  public void prepareInstanceForWrite()
    throws EJBException 
  {
  // Fetches a mutable item only once; after that, every setter reuses the same mMutableItem.
  if (mMutableItem == null)
  {
    mMutableItem = RJSupport.prepareInstanceForWrite(_SecureOrganizationHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.SecureOrganization");
  }

  }

  public boolean _isMutable () 
  {
  return ((mMutableItem != null));
  }

  public EJBLocalHome getEJBLocalHome()
  {
  return (SearchAdminRepositoryHomes.reposImpl.mSecureOrganizationHome);
  }

  public EJBLocalHome _getBeanHome()
  {
  return (SearchAdminRepositoryHomes.beanImpl.mSecureOrganizationHome);
  }

  public Object getPrimaryKey()
  {
  return (mItem.getRepositoryId());
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
   // Identical only to another repository wrapper whose item RJSupport.isSameInstance matches. A
   // detached bean is never identical.
   return ((obj == null) ? false :
    (!(obj instanceof _SecureOrganization_ReposImpl) ? false :
      (RJSupport.isSameInstance(mItem,
                                ((_SecureOrganization_ReposImpl) obj).mItem))));
  }

  public boolean equals(Object obj)
  {
  // Equality and hashCode both come from mItem, so two wrappers over equal items compare equal and
  // hash alike.
  return ((obj instanceof _SecureOrganization_ReposImpl) ? mItem.equals(((_SecureOrganization_ReposImpl) obj).mItem) : false);
  }

  public int hashCode()
  {
  return (mItem.hashCode());
  }

  public void remove()
    throws EJBException 
  {
  prepareInstanceForWrite();
  RJSupport.removeInstance(_SecureOrganizationHome_ReposImpl.sRepository, mMutableItem, "secureOrganization", "atg.searchadmin.repository.beans.SecureOrganization");
  }

}

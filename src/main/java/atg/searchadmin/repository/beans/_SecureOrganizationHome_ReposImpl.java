/*
 * Repository-backed home for secureOrganization items. Construction looks up the repository and
 * its item descriptor into static fields, and every create, find, wrap and remove call then reads
 * those statics. Until a constructor has run, sRepository and sItemDescriptor are null. The shared
 * factory sFactory turns each repository item into a _SecureOrganization_ReposImpl. The item
 * wrapper also uses that factory to resolve parent references, so this home and the wrapper class
 * depend on the same static state.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public 
  class _SecureOrganizationHome_ReposImpl 
  extends _SecureOrganizationHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * Static, so every instance of this home and the item wrapper share the repository found by the
   * most recent constructor call.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Uses the item's own transient flag as the newly-created state and ignores pNewlyCreated. A
   * null item yields null rather than a wrapper.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap (RepositoryItem pItem, boolean pNewlyCreated)
    {
      if (pItem==null)
        return (null);
      return (new _SecureOrganization_ReposImpl(pItem, pItem.isTransient()));
    }
  };

  _SecureOrganizationHome_ReposImpl ()
    throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "secureOrganization");
  }

  public SecureOrganization create ()
    throws CreateException, EJBException 
  {
  return ((SecureOrganization) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "secureOrganization", sFactory));
  }

  public SecureOrganization create (String pId)
    throws CreateException, EJBException 
  {
  return ((SecureOrganization) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "secureOrganization", pId, sFactory));
  }


  public SecureOrganization findByPrimaryKey (String primaryKey) 
    throws FinderException, EJBException
  {
  return ((SecureOrganization) RJSupport.findByRepositoryId(primaryKey, sRepository, "secureOrganization", sFactory));
  }


  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems)
  {
    java.util.Collection coll = new ArrayList();
    // Each element must be a RepositoryItem, or the cast throws ClassCastException. Null elements
    // come out as null entries, so the result keeps the input's order and size.
    java.util.Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
    return coll;
  }

  public SecureOrganization wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
  return ((SecureOrganization) sFactory.wrap(pRepositoryItem, false));
  }


  public void remove(Object primaryKey)
    throws RemoveException, EJBException 
  {
  RJSupport.removeInstance(sRepository, primaryKey, "secureOrganization", "atg.searchadmin.repository.beans.SecureOrganization");
  }

}

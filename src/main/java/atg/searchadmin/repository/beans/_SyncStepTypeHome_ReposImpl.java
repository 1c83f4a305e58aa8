/*
 * Repository-backed home for syncStepType items. The constructor resolves the repository, the item
 * descriptor and two RQL queries into static fields that every instance and sFactory share, so it
 * must run before any create, finder or wrap call. create and the finders go through RJSupport and
 * hand each resulting item to sFactory, which wraps it in a _SyncStepType_ReposImpl.
 * wrapRepositoryItems applies the same wrapping to each element of a collection.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class _SyncStepTypeHome_ReposImpl extends _SyncStepTypeHome_Impl {
  private static final long serialVersionUID = 1L;
  /**
   * Static and assigned in the constructor, so each new home instance overwrites the value for all
   * users.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory()
  {
    // pNewlyCreated is ignored; the item's own isTransient value becomes the wrapper's
    // newly-created flag, and a null item yields null.
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
      if (pItem == null) {
        return null;
      }
      return new _SyncStepType_ReposImpl(pItem, pItem.isTransient());
    }
  };
  static RqlStatement sFindAll;
  static RqlStatement sFindByEnum;

  _SyncStepTypeHome_ReposImpl()
    throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "syncStepType");
    sFindAll = RJSupport.parseRqlStatement("ALL", "all", "syncStepType", "/atg/searchadmin/SearchAdminRepository");
    // The ?0 placeholder is filled from the first element of the argument array in findByEnum.
    sFindByEnum = RJSupport.parseRqlStatement("enum = ?0", "byEnum", "syncStepType", "/atg/searchadmin/SearchAdminRepository");
  }

  public SyncStepType create()
    throws CreateException, EJBException
  {
    return (SyncStepType) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepType", sFactory);
  }

  public SyncStepType create(String pId)
    throws CreateException, EJBException
  {
    // Same as create, but the new item takes the caller's id instead of a generated one.
    return (SyncStepType) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepType", pId, sFactory);
  }

  public SyncStepType findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    return (SyncStepType)RJSupport.findByRepositoryId(primaryKey, sRepository, "syncStepType", sFactory);
  }

  public Collection findAll()
    throws FinderException, EJBException
  {
    return RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor, sFactory);
  }

  public SyncStepType findByEnum(String enumValue)
    throws FinderException, EJBException
  {
    Object[] _args = { enumValue };
    // The enum string is the only query argument, and it is bound to ?0 in sFindByEnum.
    return (SyncStepType)RJSupport.executeRqlStatementForOne(sFindByEnum, _args, sItemDescriptor, sFactory);
  }

    public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    Collection coll = new ArrayList();
    // Results follow the input's iteration order with one entry per element; a null element
    // becomes a null entry, because the factory returns null for it.
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); ) {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  public SyncStepType wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    // The false passed here has no effect, because sFactory decides the flag from isTransient.
    return (SyncStepType) sFactory.wrap(pRepositoryItem, false);
  }

  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
    // Removes the item by primary key without first building a wrapper for it.
    RJSupport.removeInstance(sRepository, primaryKey, "syncStepType", "atg.searchadmin.repository.beans.SyncStepType");
  }
}

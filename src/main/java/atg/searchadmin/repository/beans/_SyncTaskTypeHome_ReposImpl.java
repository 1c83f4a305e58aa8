/*
 * Repository-backed home for syncTaskType items. The constructor stores the repository, the item
 * descriptor and two parsed RQL queries in static fields shared by all instances. Those fields
 * stay null until a constructor runs, so every create, find and remove call needs one to have run
 * first. Results come back through sFactory as _SyncTaskType_ReposImpl wrappers. findByEnum
 * returns a single item instead of a collection.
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

public class _SyncTaskTypeHome_ReposImpl extends _SyncTaskTypeHome_Impl { 
	
	private static final long serialVersionUID = 1L;

  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Shared factory: a null item maps to null. Otherwise the wrapper is marked newly created
   * exactly when pItem.isTransient() is true, whatever pNewlyCreated says.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
    {
      if (pItem == null) return null;
      return new _SyncTaskType_ReposImpl(pItem,pItem.isTransient());
    }
  };

  /**
   * Reassigns the shared statics on every construction. An exception stops before the remaining
   * fields are set.
   */
  _SyncTaskTypeHome_ReposImpl() throws DataModelException {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository",sRepository,"syncTaskType");
    sFindAll = RJSupport.parseRqlStatement("ALL","all","syncTaskType","/atg/searchadmin/SearchAdminRepository");
    // Matches type items whose enum property equals the first finder argument.
    sFindByEnum = RJSupport.parseRqlStatement("enum = ?0","byEnum","syncTaskType","/atg/searchadmin/SearchAdminRepository");
    
  }

  public SyncTaskType create() throws CreateException, EJBException {
    return (SyncTaskType)
           RJSupport.createNewRepository(sRepository,
                                         "/atg/searchadmin/SearchAdminRepository",
                                         "syncTaskType",
                                         sFactory);

  }

  /**
   * Like create(), but the new item takes the caller-supplied repository id.
   */
  public SyncTaskType create(String pId) throws CreateException, EJBException {
    return (SyncTaskType)
           RJSupport.createNewRepository(sRepository,
                                         "/atg/searchadmin/SearchAdminRepository",
                                         "syncTaskType",
                                         pId,
                                         sFactory);
  }


  public  SyncTaskType findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    { return (SyncTaskType)
           RJSupport.findByRepositoryId(primaryKey, sRepository, "syncTaskType", sFactory); }

  /**
   * The ALL query has no parameters, hence the null argument array.
   */
  public Collection findAll() throws FinderException, EJBException
    { return (Collection)
           RJSupport.executeRqlStatement(sFindAll,
                                         null,
                                         sItemDescriptor,
                                         sFactory); }

  public  SyncTaskType findByEnum(String enumValue) throws FinderException, EJBException
    { Object[] _args = {enumValue};
           return (SyncTaskType)
           RJSupport.executeRqlStatementForOne(sFindByEnum,
                                         _args,
                                         sItemDescriptor,
                                         sFactory); }


    
  
  /**
   * Wraps each item in iteration order into a new ArrayList. Null elements become null entries,
   * and a null input collection is not accepted.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
    return coll;
  }
  
  public SyncTaskType wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    // The false argument is ignored by sFactory, which uses the item's transient state instead.
    return (SyncTaskType) sFactory.wrap(pRepositoryItem,false);
  }
  
  static RqlStatement sFindAll;
  static RqlStatement sFindByEnum;
  /**
   * Deletes by primary key via RJSupport with the syncTaskType item type.
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException
    { RJSupport.removeInstance(sRepository,primaryKey,"syncTaskType", "atg.searchadmin.repository.beans.SyncTaskType"); };
  
  }

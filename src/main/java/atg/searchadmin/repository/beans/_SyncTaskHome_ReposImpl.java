/*
 * Repository-backed home for syncTask items. The constructor resolves the repository and item
 * descriptor and parses five RQL queries into static fields shared by every instance. Those fields
 * are null until a constructor has run, so create, the finders and remove depend on that order.
 * Each create and finder passes sFactory to RJSupport, which turns each returned repository item
 * into a _SyncTask_ReposImpl wrapper. A finder's String argument binds to the ?0 placeholder of
 * its query.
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

public class _SyncTaskHome_ReposImpl extends _SyncTaskHome_Impl { 
	
	private static final long serialVersionUID = 1L;

  /**
   * Static and set by the constructor, so every instance of this home shares the last resolved
   * repository.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Shared wrapper factory. A null item maps to null. The wrapper's newly-created flag comes from
   * pItem.isTransient(), not from the pNewlyCreated argument.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
    {
      if (pItem == null) return null;
      return new _SyncTask_ReposImpl(pItem,pItem.isTransient());
    }
  };

  /**
   * Each construction reassigns all the static fields below. A DataModelException from any lookup
   * or parse leaves later fields unassigned.
   */
  _SyncTaskHome_ReposImpl() throws DataModelException {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository",sRepository,"syncTask");
    sFindAll = RJSupport.parseRqlStatement("ALL","all","syncTask","/atg/searchadmin/SearchAdminRepository");
    sFindByEnvironment = RJSupport.parseRqlStatement("searchEnvironment = ?0","byEnvironment","syncTask","/atg/searchadmin/SearchAdminRepository");
    sFindByIndex = RJSupport.parseRqlStatement("index INCLUDES ?0","byIndex","syncTask","/atg/searchadmin/SearchAdminRepository");
    // Orders the tasks of a project newest first by startTime.
    sFindByProject = RJSupport.parseRqlStatement("searchProject = ?0 ORDER BY startTime SORT DESC","byProject","syncTask","/atg/searchadmin/SearchAdminRepository");
    // Keeps only tasks of the project whose endTime is still null, oldest start first.
    sFindRecentSyncTasks = RJSupport.parseRqlStatement("searchProject = ?0 AND endTime IS NULL ORDER BY startTime","recentSyncTasks","syncTask","/atg/searchadmin/SearchAdminRepository");
    
  }

  public SyncTask create() throws CreateException, EJBException {
    return (SyncTask)
           RJSupport.createNewRepository(sRepository,
                                         "/atg/searchadmin/SearchAdminRepository",
                                         "syncTask",
                                         sFactory);

  }

  /**
   * Same as create() but with the caller's repository id for the new item.
   */
  public SyncTask create(String pId) throws CreateException, EJBException {
    return (SyncTask)
           RJSupport.createNewRepository(sRepository,
                                         "/atg/searchadmin/SearchAdminRepository",
                                         "syncTask",
                                         pId,
                                         sFactory);
  }


  /**
   * RJSupport looks the item up by repository id and wraps it with sFactory.
   */
  public  SyncTask findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    { return (SyncTask)
           RJSupport.findByRepositoryId(primaryKey, sRepository, "syncTask", sFactory); }

  /**
   * ALL takes no parameters, so the argument array is null.
   */
  public Collection findAll() throws FinderException, EJBException
    { return (Collection)
           RJSupport.executeRqlStatement(sFindAll,
                                         null,
                                         sItemDescriptor,
                                         sFactory); }

  public Collection findByEnvironment(String environment) throws FinderException, EJBException
    { Object[] _args = {environment};
           return (Collection)
           RJSupport.executeRqlStatement(sFindByEnvironment,
                                         _args,
                                         sItemDescriptor,
                                         sFactory); }

  public Collection findByIndex(String indexId) throws FinderException, EJBException
    { Object[] _args = {indexId};
           return (Collection)
           RJSupport.executeRqlStatement(sFindByIndex,
                                         _args,
                                         sItemDescriptor,
                                         sFactory); }

  public Collection findByProject(String project) throws FinderException, EJBException
    { Object[] _args = {project};
           return (Collection)
           RJSupport.executeRqlStatement(sFindByProject,
                                         _args,
                                         sItemDescriptor,
                                         sFactory); }

  public Collection findRecentSyncTasks(String project) throws FinderException, EJBException
    { Object[] _args = {project};
           return (Collection)
           RJSupport.executeRqlStatement(sFindRecentSyncTasks,
                                         _args,
                                         sItemDescriptor,
                                         sFactory); }


    
  
  /**
   * Builds a new ArrayList in the input's iteration order, one wrapper per item. A null element
   * yields a null entry, and pRepositoryItems itself must not be null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
    return coll;
  }
  
  public SyncTask wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    // The false flag has no effect, because sFactory derives the flag from the item's transient
    // state.
    return (SyncTask) sFactory.wrap(pRepositoryItem,false);
  }
  
  /**
   * Parsed query statements, assigned by the constructor and read by the finders.
   */
  static RqlStatement sFindAll;
  static RqlStatement sFindByEnvironment;
  static RqlStatement sFindByIndex;
  static RqlStatement sFindByProject;
  static RqlStatement sFindRecentSyncTasks;
  /**
   * Removes by primary key through RJSupport using the syncTask item type, without building a
   * wrapper first.
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException
    { RJSupport.removeInstance(sRepository,primaryKey,"syncTask", "atg.searchadmin.repository.beans.SyncTask"); };
  
  }

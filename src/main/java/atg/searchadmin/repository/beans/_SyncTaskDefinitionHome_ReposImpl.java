/*
 * Provides the repository-backed home for syncTaskDefinition items. The constructor fills static
 * fields with the repository, the item descriptor and three parsed RQL queries. The create, find
 * and wrap methods rely on these statics and return items wrapped by sFactory as
 * _SyncTaskDefinition_ReposImpl objects. The statics are shared by all instances and overwritten
 * on each construction, so an instance must be constructed before any of these methods can reach
 * the repository.
 */
package atg.searchadmin.repository.beans;

public class _SyncTaskDefinitionHome_ReposImpl
  extends _SyncTaskDefinitionHome_Impl
{
  // Serialization Version UID
  private static final long serialVersionUID = 1L;

  /** Repository **/
  public static atg.repository.Repository sRepository;    

  /** Item descriptor **/
  public static atg.repository.RepositoryItemDescriptor sItemDescriptor;    

  /** Constructor **/
  _SyncTaskDefinitionHome_ReposImpl () throws atg.datamodel.DataModelException
  {
    // Also read by the wrapper class for writes and removal, so it is not only this home that
    // depends on it.
    sRepository = atg.repository.tojava.runtime.RJSupport.findRepository 
    (
      "/atg/searchadmin/SearchAdminRepository"
    );
    sItemDescriptor = atg.repository.tojava.runtime.RJSupport.findItemDescriptor 
    (
      "/atg/searchadmin/SearchAdminRepository", sRepository, "syncTaskDefinition"
    );
    // Parameterless query selecting every item; findAll therefore runs it with null arguments.
    sFindAll = atg.repository.tojava.runtime.RJSupport.parseRqlStatement
    (
       "ALL", "all", "syncTaskDefinition", "/atg/searchadmin/SearchAdminRepository"
    );
    // ?0 is bound to element 0 of the argument array that findByEnvironment builds.
    sFindByEnvironment = atg.repository.tojava.runtime.RJSupport.parseRqlStatement
    (
       "searchEnvironment = ?0", "byEnvironment", "syncTaskDefinition", "/atg/searchadmin/SearchAdminRepository"
    );
    // Filters through the baseSyncTask reference to its searchProject property.
    sFindByProject = atg.repository.tojava.runtime.RJSupport.parseRqlStatement
    (
       "baseSyncTask.searchProject = ?0", "byProject", "syncTaskDefinition", "/atg/searchadmin/SearchAdminRepository"
    );
  }     

  // ------------------------------------
  // Factory 
  // ------------------------------------
  public static atg.repository.tojava.runtime.RepositoryItemObjectFactory sFactory =
         new atg.repository.tojava.runtime.RepositoryItemObjectFactory ()
         {
           public Object wrap (atg.repository.RepositoryItem pItem, boolean pNewlyCreated)
           {
             // A null item gives a null wrapper, so wrapRepositoryItems keeps nulls where the
             // input has them.
             if (pItem == null)
               return null;

             // The pNewlyCreated argument is ignored; the item's own transient state decides, so a
             // transient item yields a wrapper that counts as newly created.
             return new _SyncTaskDefinition_ReposImpl (pItem, pItem.isTransient ());
           }
         };

  //--------------------------------------
  // Query definitions
  //--------------------------------------
  static atg.repository.rql.RqlStatement sFindAll;
  static atg.repository.rql.RqlStatement sFindByEnvironment;
  static atg.repository.rql.RqlStatement sFindByProject;

  /**
   * Create a new instance with a generated key
   **/
  public atg.searchadmin.repository.beans.SyncTaskDefinition create () throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    // No id is passed, so one is generated; the overload below passes the caller's pId instead.
    return (atg.searchadmin.repository.beans.SyncTaskDefinition) 
      atg.repository.tojava.runtime.RJSupport.createNewRepository 
      (
        sRepository, "/atg/searchadmin/SearchAdminRepository", 
        "syncTaskDefinition", sFactory
      );
  }

  /**
   * Create a new instance with the specified key
   **/
  public atg.searchadmin.repository.beans.SyncTaskDefinition create (String pId) throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    return (atg.searchadmin.repository.beans.SyncTaskDefinition) 
      atg.repository.tojava.runtime.RJSupport.createNewRepository 
      (
        sRepository, "/atg/searchadmin/SearchAdminRepository", 
        "syncTaskDefinition", pId, sFactory
      );
  }

  /**
   * findByPrimaryKey
   **/
  public atg.searchadmin.repository.beans.SyncTaskDefinition findByPrimaryKey (java.lang.String primaryKey)
     throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    // The factory wraps the item found under the key.
    return (atg.searchadmin.repository.beans.SyncTaskDefinition)
       atg.repository.tojava.runtime.RJSupport.findByRepositoryId ( primaryKey, sRepository, "syncTaskDefinition", sFactory );
  }

  /**
   * findAll
   **/
  public java.util.Collection findAll () throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    return atg.repository.tojava.runtime.RJSupport.
        executeRqlStatement ( sFindAll, null, sItemDescriptor, sFactory );
  }

  /**
   * findByEnvironment
   **/
  public java.util.Collection findByEnvironment (java.lang.String environment)
    throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    Object[] _args =
      {
        environment
      };
    // Items come back already wrapped by sFactory.
    return atg.repository.tojava.runtime.RJSupport.
        executeRqlStatement ( sFindByEnvironment, _args, sItemDescriptor, sFactory );
  }

  /**
   * findByProject
   **/
  public java.util.Collection findByProject (java.lang.String project)
    throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    Object[] _args =
      {
        project
      };
    return atg.repository.tojava.runtime.RJSupport.
        executeRqlStatement ( sFindByProject, _args, sItemDescriptor, sFactory );
  }

  /**
   * Wrap a collection of repository items.
   **/
  public java.util.Collection wrapRepositoryItems (java.util.Collection pRepositoryItems)
  {
    // Results go into a new ArrayList in the input's iteration order, one entry per input element.
    // A null collection fails at iterator().
    java.util.Collection coll = new java.util.ArrayList ();
    java.util.Iterator it = pRepositoryItems.iterator ();
    while (it.hasNext ())
    {
      coll.add (wrapRepositoryItem ((atg.repository.RepositoryItem)it.next ()));
    }
    return coll;
  }

  
  /**
   * Wrap a repository item.
   **/
  public atg.searchadmin.repository.beans.SyncTaskDefinition wrapRepositoryItem (atg.repository.RepositoryItem pRepositoryItem)
  {
    // The false passed here has no effect, because the factory ignores that argument.
    return((atg.searchadmin.repository.beans.SyncTaskDefinition)sFactory.wrap(pRepositoryItem, false));
  }

  
  /**
   * remove
   **/
  public void remove (Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException
  {
    // Removes by primary key directly, without first wrapping or loading the item.
    atg.repository.tojava.runtime.RJSupport.removeInstance
    (
      sRepository, primaryKey, "syncTaskDefinition", "atg.searchadmin.repository.beans.SyncTaskDefinition" 
    );
  }
} // end of class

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

/**
 * Item-backed implementation of SyncStepOptionHome
 **/
@SuppressWarnings("all")
public class _SyncStepOptionHome_ReposImpl
  extends _SyncStepOptionHome_Impl
{
  private static final long serialVersionUID = 1;

  // static fields

  public static Repository sRepository;
  /**
   * These statics are assigned by every constructor call and are read by _SyncStepOption_ReposImpl
   * when it writes or removes, so a home has to be constructed first.
   */
  public static RepositoryItemDescriptor sItemDescriptor;
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory()
    {
      public Object wrap (RepositoryItem pItem, boolean pNewlyCreated)
      {
        // A null item gives a null wrapper. wrapRepositoryItems therefore keeps nulls in place.
        if (pItem == null)
          return null;
        // Whether the wrapper treats the item as new follows pItem.isTransient(); the
        // pNewlyCreated argument is not consulted.
        return new _SyncStepOption_ReposImpl(pItem, pItem.isTransient());
      }
    };

  // PREPARED STATEMENTS

  static RqlStatement sFindAll;
  static RqlStatement sFindByOptionType;

  // constructor

  _SyncStepOptionHome_ReposImpl ()
    throws DataModelException
  {
    super();
    // The repository and descriptor are looked up before the RQL statements are parsed against
    // them. A DataModelException from either propagates out of the constructor.
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository",
      sRepository, "syncStepOption");
    sFindAll = RJSupport.parseRqlStatement("ALL", "all", "syncStepOption", "/atg/searchadmin/SearchAdminRepository");
    // ?0 is bound to the first element of the argument array built in findByOptionType.
    sFindByOptionType = RJSupport.parseRqlStatement("optionType = ?0", "byOptionType", "syncStepOption", "/atg/searchadmin/SearchAdminRepository");
  }

  //-------------------------------------
  // home methods
  //-------------------------------------

  /**
   * Create method. Delegates to RJSupport.createNewRepository().
   **/
  public SyncStepOption create ()
    throws CreateException, EJBException
  {
    return (SyncStepOption) RJSupport.createNewRepository (sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepOption", sFactory);
  }

  /**
   * Create method. Delegates to RJSupport.createNewRepository().
   **/
  public SyncStepOption create (String pId)
    throws CreateException, EJBException
  {
    return (SyncStepOption) RJSupport.createNewRepository (sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepOption", pId, sFactory);
  }

  /**
   * findByPrimaryKey method. Delegates to RJSupport.findByRepositoryId().
   **/
  public SyncStepOption findByPrimaryKey (String primaryKey)
    throws FinderException, EJBException
  {
    return (SyncStepOption)
      RJSupport.findByRepositoryId(primaryKey, sRepository, "syncStepOption", sFactory);
  }

  /**
   * findAll method. Delegates to RJSupport.executeRqlStatement().
   **/
  public Collection findAll ()
    throws FinderException, EJBException
  {
    return RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor, sFactory);
  }

  /**
   * findByOptionType method. Delegates to RJSupport.executeRqlStatementForOne().
   **/
  public SyncStepOption findByOptionType (String project)
    throws FinderException, EJBException
  {
    // The parameter is the option type value matched by ?0.
    Object[] _args = { project };
    return (SyncStepOption)
      RJSupport.executeRqlStatementForOne(sFindByOptionType, _args, sItemDescriptor, sFactory);
  }

  /**
   * Wrap each repository item of the given collection in a SyncStepOption object.
   *
   * @param pRepositoryItems The collection to wrap
   *
   * @return The collection of wrapped objects
   **/
  @SuppressWarnings("rawtypes")
  public Collection wrapRepositoryItems (Collection pRepositoryItems)
  {
    // The result has the same size and order as the input, with nulls included. pRepositoryItems
    // must be non-null.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
    {
      coll.add (wrapRepositoryItem((RepositoryItem) it.next()));
    }
    return coll;
  }

  /**
   * Wrap a repository item in a SyncStepOption object.
   *
   * @param pRepositoryItem the item to be wrapped
   *
   * @return a wrapped repository item, or null if the item is null
   **/
  public SyncStepOption wrapRepositoryItem (RepositoryItem pRepositoryItem)
  {
    return (SyncStepOption) sFactory.wrap (pRepositoryItem, false);
  }

  /**
   * Remove the SyncStepOption instance with the given primary key.
   *
   * @param primaryKey The primary key of the instance to remove.
   *
   **/
  public void remove (Object primaryKey)
    throws RemoveException, EJBException
  {
    RJSupport.removeInstance(sRepository, primaryKey, "syncStepOption", "atg.searchadmin.repository.beans.SyncStepOption");
  }
}

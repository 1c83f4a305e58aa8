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
 * Implementation of the ExtraConfigHome interface. Instances of ExtraConfig
 * represent repository item adapters.
 **/

public class _ExtraConfigHome_ReposImpl extends _ExtraConfigHome_Impl {

  /**
   * Home for repository-backed ExtraConfig adapters. Like the other repository homes, it keeps its
   * repository, descriptor and query in statics set by the constructor.
   */
  private static final long serialVersionUID = 1;
  // --------------------------------------------------------------
  /** Repository that this object's instances belong to. **/
  public static Repository sRepository;

  /** The repository item type descriptor for extraConfig. **/
  public static RepositoryItemDescriptor sItemDescriptor;

  /**
   * Newness is taken from pItem.isTransient(), and pNewlyCreated is not consulted.
   */
  public static RepositoryItemObjectFactory sFactory =
    new RepositoryItemObjectFactory() {
      /**
       * Wraps the given repository item with the appropriate
       * object wrapper.
       **/
      public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
        // A null item maps to null instead of an adapter.
        if (pItem == null) 
          return null;
        else
          return new _ExtraConfig_ReposImpl(pItem, pItem.isTransient());
      }};

  // --------------------------------------------------------------
  static RqlStatement sFindAll;


  // --------------------------------------------------------------
  /** 
   * Finds the ExtraConfig repository and item descriptor and
   * parses all RQL statements needed by this home.
   **/
  _ExtraConfigHome_ReposImpl() throws DataModelException {
    // The statics stay null until the first construction, and each later construction replaces
    // them for every instance.
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "extraConfig");

    // ALL matches every extraConfig item, so findAll has no bound on its result size.
    sFindAll = RJSupport.parseRqlStatement("ALL", "all", "extraConfig", "/atg/searchadmin/SearchAdminRepository");
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the create() method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * Creates a new instance of <code>atg.searchadmin.repository.beans.ExtraConfig</code> on the
   * <code>extraConfig</code> repository item type descriptor.
   *
   * @return a reference to the newly created atg.searchadmin.repository.beans.ExtraConfig
   *
   * @throws CreateException
   *         if an exception occurs while creating the atg.searchadmin.repository.beans.ExtraConfig
   *
   * @throws EJBException
   *         if an unexpected error occurs
   **/
  public atg.searchadmin.repository.beans.ExtraConfig create()
    throws CreateException,EJBException
  {
    // The repository assigns the id. A transient item makes the adapter add it on its first
    // writeInstance.
    return (atg.searchadmin.repository.beans.ExtraConfig)
      RJSupport.createNewRepository(
        sRepository,
        "/atg/searchadmin/SearchAdminRepository",
        "extraConfig",
        sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the create(String) method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * Creates a new instance of <code>atg.searchadmin.repository.beans.ExtraConfig</code> on the
   * <code>extraConfig</code> repository item type descriptor.
   * 
   * @param pId the id to use for the new repository item
   * 
   * @return a reference to the newly created 
   *         atg.searchadmin.repository.beans.ExtraConfig
   * 
   * @throws CreateException
   *         if an exception occurs while creating the 
   *         atg.searchadmin.repository.beans.ExtraConfig
   * 
   * @throws EJBException
   *         if an unexpected error occurs
   **/
  public atg.searchadmin.repository.beans.ExtraConfig create(String pId)
    throws CreateException,EJBException
  {


    // The caller supplies the id for the new item.
    return (atg.searchadmin.repository.beans.ExtraConfig)
      RJSupport.createNewRepository(
        sRepository,
          "/atg/searchadmin/SearchAdminRepository",
        "extraConfig",
        pId, sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findByPrimaryKey() method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * 
   * <p>
   * Finds the ExtraConfig with the specified primary key.
   *
   * @param primaryKey the primary key of the ExtraConfig to return
   * 
   * @return the ExtraConfig with the given primary key
   * 
   * @throws FinderException
   *         if an exception occurs while finding the ExtraConfig with the
   *         given key
   *
   * @throws EJBException
   *         if an unexpected error occurs
   **/


  public atg.searchadmin.repository.beans.ExtraConfig findByPrimaryKey(java.lang.String primaryKey)
    throws
        FinderException,EJBException
  {
    // A null lookup result becomes null here, not an adapter.
    return (atg.searchadmin.repository.beans.ExtraConfig)(
        atg.searchadmin.repository.beans.ExtraConfig)
      RJSupport.findByRepositoryId(primaryKey, sRepository,
          "extraConfig", sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findAll() method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * @return all ExtraConfig items
   * @throws FinderException if any exception occurs while finding
   * @throws EJBException if any unexpected error occurs
   **/
  public Collection findAll()
      throws FinderException, EJBException {




    // The ALL query has no placeholders, so no argument array is passed.
    return (Collection)
      RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor,
                                    sFactory);
  }
  /**
   * Implementation of the RJHome.wrapRepositoryItems(Collection) 
   * method from the atg.repository.tojava.runtime.RJHome interface.  
   * <p>
   * @param pRepositoryItems a Collection of RepositoryItem's possibly
   *  without the ExtraConfig adapters.
   * @return a Collection of objects that implement ExtraConfig
   **/
  public Collection wrapRepositoryItems(Collection pRepositoryItems){
    // A new ArrayList is returned in the input's iteration order, with null elements kept as null.
    // A null input throws.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while(it.hasNext()){
      coll.add(wrapRepositoryItem( (RepositoryItem)it.next()));
    }
    return coll;
  }

  /**
   * Wraps an adapter object around a single RepositoryItem object.  
   * <p>
   * @param pRepositoryItem the RepositoryItem for which to create the adaptor
   * @return an objects that implements ExtraConfig
   **/
  public ExtraConfig wrapRepositoryItem(RepositoryItem pRepositoryItem){
    // false is passed, but the factory decides newness from isTransient().
    return (ExtraConfig) sFactory.wrap(pRepositoryItem, false);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the remove() method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.  Removes the given repository item.
   * 
   * @param primaryKey
   *        the primary key of the ExtraConfig component to remove
   * 
   * @throws EJBException if any nonapplication exception occurs
   * 
   */
  public void remove(Object primaryKey)
    throws RemoveException,EJBException
  {
    // Removal goes by primary key directly in the repository, without building an adapter.
    RJSupport.removeInstance(sRepository, primaryKey, "extraConfig", "atg.searchadmin.repository.beans.ExtraConfig");
  }

}
